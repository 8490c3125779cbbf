/*
 * Checks how ads react to arrival, keys and taps, using the one MIDlet that Phone starts. The
 * first test feeds ads into the game's FullScreenAd through adsReceived, then checks the two
 * slots, the up and down toggle, and that opening or cancelling empties the shown slot and returns
 * to the game screen. The second test checks that taps at the game's top and bottom edges open the
 * menu's two banner links.
 */
package SourceCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AdsTest {

	/**
	 * Builds the Vector that adsReceived reads: the image at index 0 and the link at index 1.
	 */
	static Vector ad(Image image, String url) {
		Vector adsData = new Vector();
		adsData.addElement(image);
		adsData.addElement(url);
		return adsData;
	}

	@Test
	public void aReceivedAdFillsTheShownSlotThenTheReserveAndOpenOrCancelClearsTheShownOne() {
		GameCanvas game = Phone.start().gameCanvas;
		FullScreenAd fsa = game.Fsa;
		Image first = Image.createImage(10, 10), second = Image.createImage(10, 10);
		// The slots are static and may already hold banners delivered to the running MIDlet, so
		// both are cleared first.
		FullScreenAd.addImg = null;
		FullScreenAd.addImg1 = null;
		fsa.adsReceived(ad(first, "http://localhost/first"));
		fsa.adsReceived(ad(second, "http://localhost/second"));
		assertSame(first, FullScreenAd.addImg);
		assertSame(second, FullScreenAd.addImg1);

		// Keys reach the ad through the game canvas: up and down toggle click and close
		GameCanvas.CurrentScreen = GameCanvas.FsaScreen;
		fsa.SelectedMenu = 1;
		game.keyPressed(-2);
		assertEquals(2, fsa.SelectedMenu);
		game.keyPressed(-1);
		assertEquals(1, fsa.SelectedMenu);
		// Only requests recorded after this index count, so links opened earlier on the shared
		// phone cannot satisfy the waits below.
		int mark = Phone.requests.size();
		game.keyPressed(-5);
		assertNull(FullScreenAd.addImg);
		assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);
		Phone.waitUntil("the ad's link opens", () -> Phone.requested("/first", mark));

		// With the shown slot empty, the assertion expects the reserved second banner to move up
		// rather than the new one to show.
		fsa.adsReceived(ad(Image.createImage(10, 10), "http://localhost/third"));
		assertSame("the reserve is shown next", second, FullScreenAd.addImg);
		GameCanvas.CurrentScreen = GameCanvas.FsaScreen;
		game.keyPressed(-2);
		game.keyPressed(-5);
		assertNull(FullScreenAd.addImg);
		assertEquals(GameCanvas.Gscreen, GameCanvas.CurrentScreen);

		// A tap on the lower half of the click icon, drawn from its top down, opens the ad
		fsa.adsReceived(ad(Image.createImage(10, 10), "http://localhost/fourth"));
		GameCanvas.CurrentScreen = GameCanvas.FsaScreen;
		// For example, with ScreenH 320, an ad 10 high and an icon 40 high, the icon top is (320 +
		// 10 - 40) / 2 = 145, so the tap lands at 145 + 30 = 175, in the icon's lower half.
		int iconTop = (fsa.ScreenH + FullScreenAd.addImg.getHeight() - FullScreenAd.click.getHeight()) / 2;
		game.pointerPressed(fsa.ScreenW - 2, iconTop + FullScreenAd.click.getHeight() * 3 / 4);
		assertNull(FullScreenAd.addImg);
		Phone.waitUntil("the ad's link opens", () -> Phone.requested("/fourth", mark));
	}

	@Test
	public void aTapOnABannerStripOfTheGameOpensItsOwnLink() {
		GameCanvas game = Phone.start().gameCanvas;
		MenuCanvas.addURL = "http://localhost/top";
		MenuCanvas.addURL1 = "http://localhost/bottom";
		GameCanvas.CurrentScreen = GameCanvas.Gscreen;
		int mark = Phone.requests.size();
		// Two pixels from the top and from the bottom edge fall inside the banner strips, which
		// MenuCanvas makes 25 or 30 pixels high.
		game.pointerPressed(10, 2);
		Phone.waitUntil("the top banner opens", () -> Phone.requested("/top", mark));
		game.pointerPressed(10, game.screenH - 2);
		Phone.waitUntil("the bottom banner opens", () -> Phone.requested("/bottom", mark));
	}
}
