/*
 * Stand-in for the Minecraft server: a joined player. It keeps what the player was sent (chat,
 * particles, sounds, titles) so a run or a test can show it, and its permissions and op state.
 * Each version's CraftPlayer extends it.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class StandInPlayer extends StandInLivingEntity implements Player {

	private final List<String> chat = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> particles = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> sounds = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> titles = Collections.synchronizedList(new ArrayList<String>());

	private final String name;
	private final Set<String> permissions = Collections.synchronizedSet(new LinkedHashSet<String>());
	private volatile boolean op;
	private volatile boolean online;
	private volatile Inventory openInventory;

	public StandInPlayer(String name, Location location) {
		super(EntityType.PLAYER, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.name = name;
	}

	/** A chat line, as plain text without colour codes. */
	public void receiveChat(String text) {
		chat.add(text);
		System.out.println("[chat " + name + "] " + text);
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

	/** Gives the player a permission node. */
	public void addPermission(String permission) {
		permissions.add(permission);
	}

	void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permission) {
		// An op holds every node here; on the server, op alone does not grant nodes whose default
		// is false or not-op.
		return op || permissions.contains(permission);
	}

	/** Records the text without colour codes and prints it as "[chat name] text". */
	@Override
	public void sendMessage(String message) {
		String text = ChatColor.stripColor(message);
		receiveChat(text);
	}

	public boolean performCommand(String commandLine) {
		return getServer().dispatchCommand(this, commandLine);
	}

	public StandInPlayerInventory getInventory() {
		return getEquipment();
	}

	/**
	 * Does nothing here; the server resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
	}

	public void playSound(Location location, String sound, float volume, float pitch) {
		receiveSound(sound, location.getX(), location.getY(), location.getZ());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receiveSound(sound.name(), location.getX(), location.getY(), location.getZ());
	}
}
