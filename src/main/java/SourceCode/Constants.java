package SourceCode;

/**
 *
 * This class holds the values shared by the screens
 */
public class Constants {

	// The ad service's id for this program
	public static final String MLID = "fruitgame";

	// The screen size, measured once by LoadingCanvas at start
	public static int CANVAS_WIDTH;
	/**
	 * Screens that read these before LoadingCanvas is made get 0.
	 */
	public static int CANVAS_HEIGHT;

}//end class Constants
