/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	@Deprecated
	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount, damage);
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		this.meta = stack.meta == null ? null : new Meta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the meta; null for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new Meta() : new Meta(meta);
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.equals(new Meta());
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// This accepts any meta for any item type and always returns true, whereas Bukkit checks
		// that the meta fits the item's type and returns false otherwise.
		meta = itemMeta == null ? null : new Meta((Meta) itemMeta);
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ItemStack)) {
			return false;
		}
		ItemStack o = (ItemStack) obj;
		return type == o.type && amount == o.amount && durability == o.durability
				&& (hasItemMeta() ? o.hasItemMeta() && meta.equals(o.meta) : !o.hasItemMeta());
	}

	@Override
	public int hashCode() {
		// Meta is left out of the hash here, so stacks differing only in name or lore share a
		// hash, unlike Bukkit, which mixes the meta's hash in.
		return Objects.hash(type, amount, durability);
	}

	@Override
	public String toString() {
		String name = meta == null || meta.name == null ? "" : " \"" + meta.name + "\"";
		return type + (amount == 1 ? "" : " x" + amount) + (durability == 0 ? "" : ":" + durability) + name;
	}

	/** Display name, lore and leather colour. */
	private static final class Meta implements LeatherArmorMeta {
		private String name;
		private List<String> lore;
		private Color color;

		Meta() {
		}

		Meta(Meta other) {
			name = other.name;
			lore = other.lore == null ? null : new ArrayList<String>(other.lore);
			color = other.color;
		}

		public boolean hasDisplayName() {
			return name != null;
		}

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		public void setColor(Color color) {
			this.color = color;
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof Meta)) {
				return false;
			}
			Meta o = (Meta) obj;
			return Objects.equals(name, o.name) && Objects.equals(lore, o.lore) && Objects.equals(color, o.color);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, lore, color);
		}
	}
}
