/*
 * Plays real rounds on the shared MIDlet by feeding pointer and key events to the game canvas and
 * waiting on its fields. The first test hits a fruit, then the bomb, then the bomb again with no
 * lives left, and checks that a new round starts from fresh values. The second test checks how the
 * best score is kept in the record store. The third checks the key controls.
 */
package SourceCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameTest {

	/** Starts a round from the menu and closes the full-screen ad, if one shows */
	static GameCanvas startRound() {
		ApplicationMidlet midlet = Phone.start();
		GameCanvas game = midlet.gameCanvas;
		midlet.StartMenuScreen();
		midlet.menuCanvas.selectedMenu = 0;
		midlet.menuCanvas.keyPressed(-5);
		Phone.waitUntil("the game shows", () -> Phone.current() == game);
		if (GameCanvas.CurrentScreen == GameCanvas.FsaScreen) {
			game.Fsa.CancelAd();
		}
		return game;
	}

	/** Presses on the object and follows it with the pointer until it is hit */
	static void slice(GameCanvas game, Supplier<int[]> box, BooleanSupplier hit) {
		// The loop stops early once hit reports true; after 20 seconds the final assertion fails
		// instead.
		long end = System.currentTimeMillis() + 20000;
		boolean pressed = false;
		while (!hit.getAsBoolean() && System.currentTimeMillis() < end) {
			int[] b = box.get();
			int x = b[0] + b[2] / 2;
			int y = b[1] + b[3] / 2;
			// The object's centre is touched only while it is on screen and more than 50 pixels
			// from the top and bottom, clear of the banner strips; when it leaves that area the
			// press is released so a later pass starts a new press.
			if (x > 0 && x < game.screenW && y > 50 && y < game.screenH - 50) {
				if (pressed) {
					game.pointerDragged(x, y);
				} else {
					game.pointerPressed(x, y);
				}
				pressed = true;
			} else if (pressed) {
				game.pointerReleased(x, y);
				pressed = false;
			}
			Phone.sleep(5);
		}
		// Ends any press still held when the loop stops.
		game.pointerReleased(0, 0);
		assertTrue("the object was hit", hit.getAsBoolean());
	}

	@Test
	public void aRoundScoresFruitCostsLivesOnTheBombAndEndsOnTheResultScreen() {
		final GameCanvas game = startRound();
		assertEquals(0, game.score);
		assertEquals(5, game.lifes);
		Phone.waitUntil("play starts after the ready panel", () -> GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.ready);

		slice(game, () -> box(game.fruits[0].showX, game.fruits[0].showY, game.fruits[0].Fruit_Sprite), () -> game.fruits[0].collision);
		assertTrue("a hit fruit scores 10", game.score >= 10);
		assertTrue("and shows the 10 popup", game.fruits[0].draw);

		int lives = game.lifes;
		slice(game, () -> box(game.bomb.showX, game.bomb.showY, game.bomb.Bomb_Sprite), () -> game.bomb.collision);
		assertEquals(lives - 1, game.lifes);
		assertTrue(game.LifeMinus);
		Phone.waitUntil("the life-loss pause ends and new throws come", () -> !game.LifeMinus && !game.bomb.collision);

		// With no lives left, the next bomb hit must end the game rather than cost a life.
		game.lifes = 0;
		slice(game, () -> box(game.bomb.showX, game.bomb.showY, game.bomb.Bomb_Sprite), () -> game.bomb.collision);
		assertTrue("with no lives left the bomb ends the game", game.gameOver);
		Phone.waitUntil("the result screen", () -> GameCanvas.CurrentScreen == GameCanvas.RScreen);

		// The bottom-right corner is inside the back button, whose image LoadingCanvas sizes to
		// about a fifth of the width and a tenth of the height.
		game.pointerPressed(game.screenW - 2, game.screenH - 2);
		Phone.waitUntil("the back button leads to the menu", () -> Phone.current() == Phone.midlet.menuCanvas);
		startRound();
		assertEquals(0, game.score);
		assertEquals(5, game.lifes);
		assertFalse(game.gameOver);
		// The right soft key returns to the menu, so the shared MIDlet is left there for later
		// tests.
		game.keyPressed(-7);
	}

	/**
	 * Returns x, y, width and height in the order slice reads them, so the centre is b[0] + b[2] /
	 * 2.
	 */
	static int[] box(int x, int y, Sprite sprite) {
		return new int[] {x, y, sprite.getWidth(), sprite.getHeight()};
	}

	@Test
	public void theBestScoreIsStoredWhenReachedAndKeptWhenNot() throws Exception {
		GameCanvas game = Phone.start().gameCanvas;
		// Without the store, rms_counter.Get creates it empty and returns "".
		try {
			RecordStore.deleteRecordStore("HighScore");
		} catch (Exception nothingStored) {
		}
		assertEquals("", rms_counter.Get("HighScore"));
		// 30 becomes the best; 20 is lower, so both MAXscore and the store keep 30; 40 then
		// replaces it.
		game.score = 30;
		game.setScore();
		assertEquals(30, game.MAXscore);
		game.score = 20;
		game.setScore();
		assertEquals(30, game.MAXscore);
		assertEquals("30", rms_counter.Get("HighScore"));
		game.score = 40;
		game.setScore();
		assertEquals("40", rms_counter.Get("HighScore"));
	}

	@Test
	public void keysPauseResumeOpenTheSelectedBannerAndGoBackToTheMenu() {
		final GameCanvas game = startRound();
		Phone.waitUntil("play starts after the ready panel", () -> GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.ready);
		MenuCanvas.addURL = "http://localhost/top";
		MenuCanvas.addURL1 = "http://localhost/bottom";
		int mark = Phone.requests.size();

		// The asserts expect that moving the selection pauses play, select on the top banner opens
		// its link, and select after one more step down resumes play.
		game.keyPressed(-1);
		assertFalse("moving the selection pauses play", GameCanvas.adds);
		game.keyPressed(-5);
		Phone.waitUntil("the top banner opens", () -> Phone.requested("/top", mark));
		game.keyPressed(-2);
		game.keyPressed(-5);
		assertTrue("select resumes play", GameCanvas.adds && GameCanvas.beginGame);
		game.keyPressed(-2);
		game.keyPressed(-5);
		Phone.waitUntil("the bottom banner opens", () -> Phone.requested("/bottom", mark));

		game.keyPressed(-7);
		Phone.waitUntil("the right soft key leads to the menu", () -> Phone.current() == Phone.midlet.menuCanvas);
	}
}
