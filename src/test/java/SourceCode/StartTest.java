/*
 * Checks the state after start-up: the menu on its main screen, every loading step run, and the
 * game canvas sized to the measured screen.
 */
package SourceCode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void theMidletLoadsThenShowsTheMenuAndTheGameFillsTheScreen() {
		ApplicationMidlet midlet = Phone.start();
		assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
		// LoadingStep stops at MaxLoadingStep because the timer is cancelled on that step.
		assertEquals(midlet.loadingCanvas.MaxLoadingStep, midlet.loadingCanvas.LoadingStep);
		assertEquals(Constants.CANVAS_WIDTH, midlet.gameCanvas.screenW);
		assertEquals(Constants.CANVAS_HEIGHT, midlet.gameCanvas.screenH);
		assertEquals(midlet.gameCanvas.getHeight(), midlet.gameCanvas.screenH);
	}
}
