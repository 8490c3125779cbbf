package SourceCode;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 *
 *This class is used to show various instruction related to this game
 */
public class HelpScreen{
	
	public MenuCanvas menuCanvas;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int Helpj, Helpy;
	int ReduceHieghtBy = 0;
	String HelpText ="How to use application : !1. Launch" +
	" application by clicking the app icon." +
	" ! 2. Select Start Game to begin." +
	" ! 3. Press Swap screen to keep cut the" +
	" fruit. ! 4. Beware of bombs either you" +
	" will loose your life."+
	" !";
	String [] Helparray ;
	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	

	/**
	 * This is the constructor of HelpScreen
	 * @param menuCanvas
	 */
	public HelpScreen(MenuCanvas menuCanvas) {
		this.menuCanvas = menuCanvas;
	}//end Constructor
	
	void draw(Graphics g) {
		g.setColor(255, 255, 255);
		// Rows are split again on every draw, using the fixed canvas width, not the measured one.
		Helparray = getTextRows(HelpText, HelpFont, screenW);
		// Text starts 10 pixels below the top ad.
		Helpy = (MenuCanvas.addImg.getHeight())+10;
		Helpj = 0; 
		g.setFont(HelpFont);
		while ((Helpj<Helparray.length)) {	
				g.drawString(Helparray[Helpj], 2, Helpy, 0);
				Helpy += HelpFont.getHeight();
				Helpj++;
			}
		drawBack(g);
		drawAdd(g);
		}
	private void drawAdd(Graphics g) {
		try { 
			if(MenuCanvas.addImg != null) {
				//Yellow Color
				g.setColor(246, 234, 46);
				// Yellow lines mark the inner edges of the top and bottom ad strips, moved by the
				// menu's height adjustment.
				g.fillRect(0, MenuCanvas.addImg.getHeight() - menuCanvas.AdsHeightDisplacement, screenW, 2);
			}
			if(MenuCanvas.addImg1 != null) {
				//Yellow Color
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2  + menuCanvas.AdsHeightDisplacement, screenW, 2);
			}
		} catch (Exception e) {
			
		}
		
	}
	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
	}
	void loadImage() {
				
				
	}
	protected void keyPressed(int keyCode) {

		switch (keyCode) {

		case -7: // right soft key
			HandleRight();
			break;

		case -6: // left soft key
			HandleLeft();
			break;
		
		case -5: // select key
			HandelOKKey();
			break;
		
		case -2: // down key
			HandleDown();
			break;

		case -1: // up key
			HandleUp();
			break;

		default:
			break;
		
		}// End of switch

	}// End of keyPressed

	private void HandleUp() {
				
	}
	private void HandleDown() {
			
	}

	private void HandelOKKey() {
		try {
			menuCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
		} catch (Exception ee) { 
			System.out.println("Add");
		}
	}
	
	private void HandleLeft() {
		
	}

	private void HandleRight() {
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;
	}
	
	void calculateSelectionitem(int x,int y) {
		if (y < MenuCanvas.addImg.getHeight()) {
			System.out.println("Top ADS");
		}
		else if (  (y >= screenH - MenuCanvas.addImg.getHeight())){
			System.out.println("Bottum ADS");
		}
	}

	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);
	}
	protected void pointerReleased(int x, int y) {
		// These three checks run in order: the first two cover the bottom strip and the third the
		// top strip, and each opens the ad link through the select-key handler; the back-button
		// corner is checked last.
		if((x > 0 && x < screenW) && (y > screenH - MenuCanvas.addImg.getHeight() && y<screenH - LoadingCanvas.back.getHeight()) )
		{
			keyPressed(-5);
			return;
		}
		if((x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - MenuCanvas.addImg.getHeight() && y<screenH) )
		{
			keyPressed(-5);
			return;
		}
		if((x > 0 && x < screenW) && (y > 0 && y <MenuCanvas.addImg.getHeight()) )
		{
			keyPressed(-5);
			return;
		}	
		// A tap on the back button returns to the main menu, the same as the right soft key.
		if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight() ){
			MenuCanvas.Currentscreen = MenuCanvas.MScreen;
		}
	}
	protected void pointerDragged(int x, int y) {
	}
	
	/**
	 * Splits the text into rows that fit the given width; a "!" after a space forces a new row
	 */
	public static String[] getTextRows(String inputText, Font font, int width) {

		final char space = ' ';
		String afterSpace = "";
		String breakMarker ="!" ;
		
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();

		int lastIndex = 0;
		// Words are split on single spaces; when there are none, the whole text is one token.
		int index = inputText.indexOf(space);
		if (index == -1) {
			index = inputText.length();
		}

		int currentWidth = 0;
		int tokenWidth = 0;
		int spaceWidth = font.stringWidth(" ");

		String currentToken = null;
		while (index != -1) {

			//get the next token (word)
			currentToken = inputText.substring(lastIndex, index);
			// afterSpace holds the character after the space; a "!" there forces a line break. The
			// last word has none.
			if(index<inputText.length()-1)
				afterSpace = inputText.substring(index+1, index+2);
			else
				afterSpace = "";
			tokenWidth = font.stringWidth(currentToken);
			currentWidth = currentWidth + tokenWidth;

			//check if there are any words in the current row
			if (currentRowText.length() > 0) {
				// Every word after the first in a row also counts one space width.
				currentWidth = currentWidth + spaceWidth;
			}

			//check if it is time for a new line				
			if (currentRowText.length() > 0 && currentWidth > width || (breakMarker.equalsIgnoreCase(afterSpace))) {
				
				// For a forced break the word ends the current row; for an overflow break the word
				// starts the next row.
				if (breakMarker.equalsIgnoreCase(afterSpace)) {
					if (currentRowText.length() > 0) {
						currentRowText.append(space);
					}
					currentRowText.append(currentToken);
				}
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if (!breakMarker.equalsIgnoreCase(afterSpace)) {
					currentRowText.append(currentToken);
				}
				// The new row's width begins at the width of the word that starts it, or at 0 after a
				// forced break, where the word ended the row before.
				currentWidth = breakMarker.equalsIgnoreCase(afterSpace) ? 0 : tokenWidth;
			} else {
				if (currentRowText.length() > 0) {
					currentRowText.append(space);
				}
				currentRowText.append(currentToken);
			}				

			if (index == inputText.length()) {
				break;
			}
			// Skipping two characters steps over the "!" marker so it never shows in the output.
			if(breakMarker.equalsIgnoreCase(afterSpace)){
				lastIndex = index + 2;
			}
			else
				lastIndex = index + 1;

			index = inputText.indexOf(space, lastIndex);
			if (index == -1) {
				index = inputText.length();
			}
		}			

		// The last, unfinished row is added here; empty text gives no rows.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}
		String[] rows = new String[rowsVector.size()];
		rowsVector.copyInto(rows);
		return rows;
	}	
}
