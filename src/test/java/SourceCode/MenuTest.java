/*
 * Checks the menu's touch and key paths between the main screen and help, that Start Game shows
 * the full-screen ad first when one is ready, and how HelpScreen.getTextRows splits text into
 * rows.
 */
package SourceCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class MenuTest {

	@Test
	public void theMenuOpensHelpAndBackAndStartsTheGameAfterTheFullScreenAd() {
		ApplicationMidlet midlet = Phone.start();
		MenuCanvas menu = midlet.menuCanvas;
		midlet.StartMenuScreen();

		// One and a half item heights below MenuTop lie in the second row: with items 30 high, y
		// is MenuTop + 45 and (45) / 30 = 1, which is Help.
		menu.pointerReleased(menu.screenW / 2, menu.MenuTop + menu.MenuItemHeight * 3 / 2);
		assertEquals("a tap on Help", MenuCanvas.HScreen, MenuCanvas.Currentscreen);
		menu.pointerReleased(menu.screenW - 2, menu.screenH - 2);
		assertEquals("the back button", MenuCanvas.MScreen, MenuCanvas.Currentscreen);
		// selectedMenu is still 1 after the tap, so select opens Help again.
		menu.keyPressed(-5);
		assertEquals("select on Help", MenuCanvas.HScreen, MenuCanvas.Currentscreen);
		menu.keyPressed(-7);
		assertEquals("the right soft key", MenuCanvas.MScreen, MenuCanvas.Currentscreen);

		Phone.waitUntil("a full-screen ad is ready", () -> FullScreenAd.addImg != null);
		// Up from 1 wraps to (1 + 3 - 1) % 3 = 0, which is Start Game.
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		Phone.waitUntil("Start Game shows the game", () -> Phone.current() == midlet.gameCanvas);
		assertEquals(GameCanvas.FsaScreen, GameCanvas.CurrentScreen);
		midlet.gameCanvas.Fsa.CancelAd();
		midlet.gameCanvas.keyPressed(-7);
	}

	@Test
	public void helpTextWrapsAtTheWidthAndBreaksAtEachMarkerWithoutShowingIt() {
		Phone.start();
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// A width of exactly "aaa bbb" pushes "ccc" to a new row; each "!" breaks the row and is
		// dropped, a trailing one adds no empty row, and empty text gives no rows.
		assertArrayEquals(new String[] {"aaa bbb", "ccc"}, HelpScreen.getTextRows("aaa bbb ccc", font, font.stringWidth("aaa bbb")));
		assertArrayEquals(new String[] {"one", "two three", "four"}, HelpScreen.getTextRows("one ! two three ! four", font, 1000));
		assertArrayEquals(new String[] {"one two"}, HelpScreen.getTextRows("one two !", font, 1000));
		assertArrayEquals(new String[0], HelpScreen.getTextRows("", font, 1000));
	}
}
