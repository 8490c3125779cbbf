package SourceCode;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 *
 * This is the main menu, with an ad strip at the top and the bottom; it also shows the help
 * screen
 */
public class MenuCanvas extends Canvas implements AddsResponce {

	/**
	 * These are static, so the game screen draws and opens the same banners as the menu.
	 */
	public static Image addImg, addImg1; //first for top add and bottom add
	public static String addURL = "", addURL1 = "";
	public static int MScreen = 1;
	public static int HScreen = 2;
	/**
	 * This is static, so it keeps its value between visits; StartMenuScreen sets it back to
	 * MScreen.
	 */
	public static int Currentscreen = MScreen;
	public int AdsHeightDisplacement;
	public ApplicationMidlet AppMidlet;
	HelpScreen help;
	GetAddsData getAds;
	String[] MenuItems = {"Start Game", "Help", "Exit"};
	public int selectedMenu = 0;
	int screenW, screenH;
	int MenuItemHeight, MenuTop;
	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * This is the constructor of the MenuCanvas
	 * @param AppMidlet
	 */
	public MenuCanvas(ApplicationMidlet AppMidlet) {
		setFullScreenMode(true);
		this.AppMidlet = AppMidlet;
		screenW = Constants.CANVAS_WIDTH;
		screenH = Constants.CANVAS_HEIGHT;
		// The same rule as GameCanvas's AdsHeightAdjustment
		if (screenH < 240) {
			AdsHeightDisplacement = 5;
		}
		else {
			AdsHeightDisplacement = 0;
		}
		MenuItemHeight = MenuFont.getHeight() * 2;
		// This centres the list: with a 15 px font each entry is 30 px, three take 90, and on a
		// 320 px screen the list starts at 115.
		MenuTop = (screenH - MenuItemHeight * MenuItems.length) / 2;
		help = new HelpScreen(this);
		// One banner for each strip
		getAds = new GetAddsData(AppMidlet, Constants.MLID, screenW, 30 - AdsHeightDisplacement, this, "other", "true");
		getAds.getAdsBannerInThread();
		// The answers come on their own threads, and the one that arrives first fills the top
		// strip.
		getAds.getAdsBannerInThread();
	}//end MenuCanvas Constructor

	public void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		drawAdd(g);
		if (Currentscreen == MScreen) {
			drawMenu(g);
		} else {
			help.draw(g);
		}
	}//end paint method

	void drawMenu(Graphics g) {
		g.setFont(MenuFont);
		for (int i = 0; i < MenuItems.length; i++) {
			int y = MenuTop + i * MenuItemHeight;
			if (i == selectedMenu) {
				g.setColor(0, 255, 0);
				g.fillRect(0, y, screenW, MenuItemHeight);
				g.setColor(0, 0, 0);
			} else {
				g.setColor(255, 255, 255);
			}
			g.drawString(MenuItems[i], screenW / 2, y + (MenuItemHeight - MenuFont.getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}//end drawMenu method

	/**
	 * This method draws the top and bottom ads as GameCanvas does
	 */
	void drawAdd(Graphics g) {
		if (addImg != null) {
			// With the BOTTOM anchor the banner ends at the strip's lower edge, so a taller banner
			// runs off the top of the screen rather than over the menu.
			g.drawImage(addImg, 0, (30 - AdsHeightDisplacement), Graphics.BOTTOM | Graphics.LEFT);
		}
		if (addImg1 != null) {
			g.drawImage(addImg1, 0, screenH - 30 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
		}
	}//end drawAdd method

	protected void keyPressed(int keyCode) {
		if (Currentscreen != MScreen) {
			help.keyPressed(keyCode);
		} else {
			switch (keyCode) {
			case -1: // up key
				// Adding the length first keeps the value from going negative: up from entry 0
				// goes to entry 2.
				selectedMenu = (selectedMenu + MenuItems.length - 1) % MenuItems.length;
				break;
			case -2: // down key
				selectedMenu = (selectedMenu + 1) % MenuItems.length;
				break;
			case -5: // select key
				HandelOKKey();
				break;
			default:
				break;
			}
		}
		repaint();
	}//end keyPressed method

	void HandelOKKey() {
		if (selectedMenu == 0) {
			AppMidlet.StartGameScreen();
		} else if (selectedMenu == 1) {
			Currentscreen = HScreen;
		} else {
			AppMidlet.ExitMidlet();
		}
	}//end HandelOKKey method

	protected void pointerPressed(int x, int y) {
		// On the menu a press alone does nothing; an entry opens on release.
		if (Currentscreen != MScreen) {
			help.pointerPressed(x, y);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (Currentscreen != MScreen) {
			help.pointerReleased(x, y);
		} else if (y >= MenuTop && y < MenuTop + MenuItemHeight * MenuItems.length) {
			// A tap on an entry selects and opens it
			selectedMenu = (y - MenuTop) / MenuItemHeight;
			HandelOKKey();
		}
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		if (Currentscreen != MScreen) {
			help.pointerDragged(x, y);
		}
	}

	/**
	 * The first banner fills the top strip and the second the bottom strip
	 */
	public synchronized void adsReceived(Vector adsData) {
		// Both answers can arrive at once; the lock makes the second see the first image and fill
		// the bottom strip. Any later answer replaces the bottom banner.
		if (addImg == null) {
			addImg = (Image) adsData.elementAt(0);
			addURL = (String) adsData.elementAt(1);
		} else {
			addImg1 = (Image) adsData.elementAt(0);
			addURL1 = (String) adsData.elementAt(1);
		}
		repaint();
	}//end adsReceived method

	/**
	 * On an error the strip stays empty, since a null image is not drawn.
	 */
	public void adsReceivedError(int errorCode) {
	}

}//end class MenuCanvas
