package SourceCode;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 *
 * This is the MIDlet that the phone starts; it joins the loading, menu and game screens
 */
public class ApplicationMidlet extends MIDlet {

	Display display;
	LoadingCanvas loadingCanvas;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;

	/**
	 * The first call shows the loading screen, which makes the other screens; later calls
	 * resume with the screen that was shown
	 */
	public void startApp() {
		// The phone calls startApp again after a pause, so the screens are made only on the first
		// call and the shown screen is kept.
		if (display == null) {
			display = Display.getDisplay(this);
			loadingCanvas = new LoadingCanvas(this);
			display.setCurrent(loadingCanvas);
		}
	}//end startApp method

	public void pauseApp() {
	}//end pauseApp method

	public void destroyApp(boolean unconditional) {
	}//end destroyApp method

	/**
	 * This method shows the main screen of the menu
	 */
	public void StartMenuScreen() {
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;
		display.setCurrent(menuCanvas);
	}//end StartMenuScreen method

	/**
	 * This method starts a new game, after the full screen ad when one is ready
	 */
	public void StartGameScreen() {
		gameCanvas.SetIninitalValues();
		// With no full-screen ad ready, CurrentScreen keeps the value it already had.
		if (FullScreenAd.addImg != null) {
			GameCanvas.CurrentScreen = GameCanvas.FsaScreen;
		}
		// gameCanvas is made in loading step 2, before the menu can be reached, so it is never
		// null here.
		display.setCurrent(gameCanvas);
	}//end StartGameScreen method

	/**
	 * This method ends the MIDlet
	 */
	public void ExitMidlet() {
		destroyApp(true);
		notifyDestroyed();
	}//end ExitMidlet method

}//end class ApplicationMidlet
