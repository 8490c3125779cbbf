/*
 * Stand-in for the ad network's client library, not the ad service itself: no server is asked.
 * Each request is answered on a new thread with a plain one-colour banner of the size asked and
 * a link on this machine.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

	// The size of the banner when the caller asks for 0 x 0
	static final int DEFAULT_WIDTH = 120;
	static final int DEFAULT_HEIGHT = 120;
	static final String AD_URL = "http://localhost/";

	int width, height;
	AddsResponce responce;

	public GetAddsData(MIDlet midlet, String id, int width, int height, AddsResponce responce, String adType, String fullScreen) {
		this.width = (width > 0) ? width : DEFAULT_WIDTH;
		this.height = (height > 0) ? height : DEFAULT_HEIGHT;
		this.responce = responce;
	}

	public void getAdsBannerInThread() {
		new Thread(new Runnable() {
			public void run() {
				Image banner = Image.createImage(width, height);
				Graphics g = banner.getGraphics();
				g.setColor(70, 70, 200);
				g.fillRect(0, 0, width, height);
				Vector adsData = new Vector();
				adsData.addElement(banner);
				adsData.addElement(AD_URL);
				responce.adsReceived(adsData);
			}
		}).start();
	}
}
