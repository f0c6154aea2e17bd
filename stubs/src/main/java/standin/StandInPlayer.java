/*
 * Stand-in for the Minecraft server: a joined player. It keeps what the player was sent (chat,
 * particles, sounds, titles) so a run or a test can show it.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public class StandInPlayer {

	private final List<String> chat = new ArrayList<String>();
	private final List<String> particles = new ArrayList<String>();
	private final List<String> sounds = new ArrayList<String>();
	private final List<String> titles = new ArrayList<String>();

	/** A chat line, as plain text without colour codes. */
	public void receiveChat(String text) {
		chat.add(text);
	}

	/** A particle, recorded as "NAME count x y z". */
	public void receiveParticle(String name, int count, double x, double y, double z) {
		particles.add(name + " " + count + " " + x + " " + y + " " + z);
	}

	/** A sound, recorded as "name x y z". */
	public void receiveSound(String name, double x, double y, double z) {
		sounds.add(name + " " + x + " " + y + " " + z);
	}

	/** A title, subtitle or other screen text, recorded as "kind: text". */
	public void receiveTitle(String kind, String text) {
		titles.add(kind + ": " + text);
	}

	public List<String> getReceivedChat() {
		return chat;
	}

	public List<String> getReceivedParticles() {
		return particles;
	}

	public List<String> getReceivedSounds() {
		return sounds;
	}

	public List<String> getReceivedTitles() {
		return titles;
	}
}
