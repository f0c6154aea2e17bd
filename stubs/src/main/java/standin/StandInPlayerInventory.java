/*
 * Stand-in for the Minecraft server: a player's inventory, which is also what a living entity
 * holds and wears (slots 0-35 storage with the held item in 0, 36-39 boots to helmet, 40 off hand).
 */
package standin;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {

	private static final int HELD = 0;
	private static final int BOOTS = 36;
	private static final int LEGGINGS = 37;
	private static final int CHESTPLATE = 38;
	private static final int HELMET = 39;
	private static final int OFF_HAND = 40;

	public StandInPlayerInventory(InventoryHolder holder) {
		super(holder, InventoryType.PLAYER, 41, "Inventory");
	}

	@Override
	protected int storageSize() {
		return 36;
	}

	private ItemStack hand(int slot) {
		ItemStack item = getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	/**
	 * The held item is always slot 0 here; on the server it is the hotbar slot the player has
	 * selected.
	 */
	public ItemStack getItemInHand() {
		return hand(HELD);
	}

	public void setItemInHand(ItemStack item) {
		setItem(HELD, item);
	}

	public ItemStack getItemInMainHand() {
		return hand(HELD);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(HELD, item);
	}

	public ItemStack getItemInOffHand() {
		return hand(OFF_HAND);
	}

	public void setItemInOffHand(ItemStack item) {
		setItem(OFF_HAND, item);
	}

	public ItemStack getHelmet() {
		return getItem(HELMET);
	}

	public void setHelmet(ItemStack item) {
		setItem(HELMET, item);
	}

	public ItemStack getChestplate() {
		return getItem(CHESTPLATE);
	}

	public void setChestplate(ItemStack item) {
		setItem(CHESTPLATE, item);
	}

	public ItemStack getLeggings() {
		return getItem(LEGGINGS);
	}

	public void setLeggings(ItemStack item) {
		setItem(LEGGINGS, item);
	}

	public ItemStack getBoots() {
		return getItem(BOOTS);
	}

	public void setBoots(ItemStack item) {
		setItem(BOOTS, item);
	}
}
