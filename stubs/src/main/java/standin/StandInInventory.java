/* Stand-in (stubs/): a chest inventory or a player's own one (then with boots); hands out copies. */
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String title;
	private ItemStack boots;

	StandInInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	private static ItemStack copy(ItemStack item) {
		return item == null ? null : new ItemStack(item);
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int index) {
		return copy(items[index]);
	}

	public void setItem(int index, ItemStack item) {
		items[index] = copy(item);
	}

	/** Compares type, amount, durability and meta. */
	public boolean contains(ItemStack item) {
		for (ItemStack stack : items) {
			if (stack != null && stack.equals(item)) {
				return true;
			}
		}
		return false;
	}

	/** Empties every slot, the armour too. */
	public void clear() {
		java.util.Arrays.fill(items, null);
		boots = null;
	}

	public ItemStack getBoots() {
		return copy(boots);
	}

	public void setBoots(ItemStack boots) {
		this.boots = copy(boots);
	}
}
