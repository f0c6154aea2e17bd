/* Stand-in for the Minecraft server: an inventory (a row of item slots). */
package standin;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

	private final InventoryHolder holder;
	private final InventoryType type;
	private final String title;
	protected final ItemStack[] slots;

	public StandInInventory(InventoryHolder holder, InventoryType type, int size, String title) {
		this.holder = holder;
		this.type = type;
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public String getTitle() {
		return title;
	}

	public InventoryType getType() {
		return type;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public synchronized ItemStack getItem(int slot) {
		return slots[slot];
	}

	public synchronized void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Fills similar stacks up to their maximum, then empty slots; what does not fit comes back by argument index. */
	public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			// A null element throws NullPointerException here, while Bukkit's inventory rejects
			// null items up front with IllegalArgumentException.
			int amount = items[i].getAmount();
			int max = items[i].getMaxStackSize();
			for (int slot = 0; slot < storageSize() && amount > 0; slot++) {
				if (slots[slot] != null && slots[slot].isSimilar(items[i]) && slots[slot].getAmount() < max) {
					int moved = Math.min(amount, max - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < storageSize() && amount > 0; slot++) {
				if (slots[slot] == null || slots[slot].getType() == org.bukkit.Material.AIR) {
					ItemStack stack = items[i].clone();
					stack.setAmount(Math.min(amount, max));
					slots[slot] = stack;
					amount -= stack.getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(amount);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	/** The slots that addItem may fill. */
	protected int storageSize() {
		return slots.length;
	}

	public synchronized ItemStack[] getContents() {
		return slots.clone();
	}
}
