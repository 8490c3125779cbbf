package SourceCode;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 *
 * This is the loading screen, shown while the menu and game screens are made
 */
public class LoadingCanvas extends Canvas {

	public static Image back;
	ApplicationMidlet AppMidlet;
	Timer AnimationTimer;
	int screenW, screenH;
	int LoadingStep = 0;
	int MaxLoadingStep = 3;

	/**
	 * This is the constructor of the LoadingCanvas
	 * @param AppMidlet
	 */
	public LoadingCanvas(ApplicationMidlet AppMidlet) {
		setFullScreenMode(true);
		this.AppMidlet = AppMidlet;
		// The size is stored before the timer steps make MenuCanvas and GameCanvas, which read it
		// from Constants.
		screenW = Constants.CANVAS_WIDTH = getWidth();
		screenH = Constants.CANVAS_HEIGHT = getHeight();
		try {
			// The same size as GameCanvas's back button, which is hit-tested with this image
			back = scaleImage(Image.createImage("/res/back.png"),(int)(screenW*0.20833333333333337),(int)(screenH*0.09375));
		} catch (Exception e) {
			System.out.println("Exception= "+e);
		}
		AnimationTimer = new Timer();
		// The first run comes after 100 ms and then one every 100 ms, until mypaint cancels the
		// timer at the last step.
		AnimationTimer.schedule(new LoadingAnimation(this), 100, 100);
	}//end LoadingCanvas Constructor

	public void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		g.drawString("Loading...", screenW / 2, screenH / 2 - 20, Graphics.HCENTER | Graphics.TOP);
		g.drawRect(screenW / 4, screenH / 2, screenW / 2, 6);
		// The width is multiplied before it is divided, so the bar grows in steps: at 240 px wide,
		// step 1 fills 120 * 1 / 3 = 40 px.
		g.fillRect(screenW / 4, screenH / 2, screenW / 2 * LoadingStep / MaxLoadingStep, 6);
	}//end paint method

	/**
	 * This method repaints the loading screen and makes one screen at each step; after the last
	 * step it stops the timer and opens the menu
	 */
	public void mypaint() {
		repaint();
		// serviceRepaints waits until the bar is drawn, so the new step shows before the slow
		// making of a screen on this thread.
		serviceRepaints();
		LoadingStep++;
		// Both screens exist before the menu opens, so Start Game always finds gameCanvas set.
		if (LoadingStep == 1) {
			AppMidlet.menuCanvas = new MenuCanvas(AppMidlet);
		} else if (LoadingStep == 2) {
			AppMidlet.gameCanvas = new GameCanvas(AppMidlet);
		} else if (LoadingStep == MaxLoadingStep) {
			AnimationTimer.cancel();
			AppMidlet.StartMenuScreen();
		}
	}//end mypaint method

	/**
	 * This method returns an image of exactly w x h, resampled from the source with its
	 * transparency kept
	 */
	public static Image scaleImage(Image source, int w, int h) {
		int sourceW = source.getWidth();
		int sourceH = source.getHeight();
		int[] sourcePixels = new int[sourceW * sourceH];
		source.getRGB(sourcePixels, 0, sourceW, 0, 0, sourceW, sourceH);
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Each target pixel takes the nearest source pixel at or before its place: scaling
				// 100 px to 50 px, x 7 reads source x 14. Multiplying first keeps the index below
				// sourceW.
				pixels[y * w + x] = sourcePixels[(y * sourceH / h) * sourceW + x * sourceW / w];
			}
		}
		// A w or h of 0 or less makes createRGBImage throw.
		return Image.createRGBImage(pixels, w, h, true);
	}//end scaleImage method

}//end class LoadingCanvas
