package SourceCode;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.fail;

/**
 * Starts the real MIDlet once in MicroEmulator with no window, as the phone does, and waits
 * on what it shows.
 */
class Phone {

	// What the phone was asked to show: the links that platformRequest opened
	static final Vector requests = new Vector();
	static ApplicationMidlet midlet;

	static synchronized ApplicationMidlet start() {
		// One emulator runs per test run; later calls reuse it, so static state carries from test
		// to test.
		if (midlet == null) {
			// The listener is added before the start so that no opened link is missed.
			Message.addListener((level, title, text, throwable) -> requests.addElement(text));
			Headless.main(new String[] {"--usesystemclassloader", "SourceCode.ApplicationMidlet"});
			waitUntil("the MIDlet starts", () -> MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
			midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
			// The menu is made on the loading timer's thread, so this waits for it.
			waitUntil("the menu shows", () -> midlet.menuCanvas != null && current() == midlet.menuCanvas);
		}
		return midlet;
	}

	static Displayable current() {
		// display stays null until startApp has run.
		return midlet.display == null ? null : midlet.display.getCurrent();
	}

	static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			// fail throws, which ends the loop.
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting until " + what);
			}
			sleep(5);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrowing unchecked lets the lambdas call sleep without a throws clause.
			throw new RuntimeException(e);
		}
	}

	/** Whether a request to open the link came since the mark */
	static boolean requested(String url, int mark) {
		for (int i = mark; i < requests.size(); i++) {
			// Matching the end lets a short path such as "/first" find the full link.
			if (((String) requests.elementAt(i)).endsWith(url)) {
				return true;
			}
		}
		return false;
	}
}
