/*
 * Stand-in for the ad network's client library, not the ad service itself: only the members
 * this MIDlet calls. The screens that show ads implement it to take the answers.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/**
	 * An ad has come: element 0 is its Image and element 1 its link
	 * @param adsData
	 */
	void adsReceived(Vector adsData);

	void adsReceivedError(int errorCode);
}
