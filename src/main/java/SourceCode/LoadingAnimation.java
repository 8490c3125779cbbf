package SourceCode;

import java.util.TimerTask;

/**
 *
 * This is a class for handling animation timer for the LoadingCanvas screen.
 */
class LoadingAnimation extends TimerTask{
	LoadingCanvas lc;
	/**
	 * This is the constructor of the LoadingAnimation
	 * @param lc
	 */
	public LoadingAnimation(LoadingCanvas lc) {
		this.lc = lc;
	}//end constructor

	/**
	 * This is the overridden run method
	 */
	public void run() {
		lc.mypaint();
	}//end run method
}//end class LoadingAnimation
