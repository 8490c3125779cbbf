package SourceCode;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 *
 * This class plays the music of the game and the sound of a bomb hit
 */
public class Sounds {

	Player music;
	Player fire;

	public Sounds() {
		// The music loops until it is stopped; the bomb sound plays once
		music = createPlayer("/res/sound/music.wav", -1);
		fire = createPlayer("/res/sound/fire.wav", 1);
	}//end Sounds Constructor

	Player createPlayer(String path, int loopCount) {
		try {
			// Realizing here moves the loading delay out of the first play.
			Player player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/x-wav");
			player.realize();
			player.setLoopCount(loopCount);
			return player;
		} catch (Exception e) {
			System.out.println("Sound " + path + ": " + e);
			// A null player is skipped by start and stop, so a missing sound leaves the game
			// silent and running.
			return null;
		}
	}//end createPlayer method

	public void playMusic() {
		start(music);
	}

	public void stopMusic() {
		stop(music);
	}

	public void playMusicFire() {
		start(fire);
	}

	public void stopMusicplayMusicFire() {
		stop(fire);
	}

	/**
	 * This method plays the clip from its beginning; a clip that could not be loaded is skipped
	 */
	void start(Player player) {
		if (player == null) {
			return;
		}
		try {
			// Stopping and rewinding first makes a clip that is still playing start again from its
			// beginning.
			player.stop();
			player.setMediaTime(0);
			player.start();
		} catch (Exception e) {
			System.out.println("Sound: " + e);
		}
	}//end start method

	void stop(Player player) {
		if (player == null) {
			return;
		}
		try {
			player.stop();
		} catch (Exception e) {
			System.out.println("Sound: " + e);
		}
	}//end stop method

}//end class Sounds
