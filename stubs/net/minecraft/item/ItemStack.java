// Stand-in for the game's item stack: an item, a count and a metadata.
package net.minecraft.item;

public class ItemStack {

	public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);

	private final Item item;
	private final int count, metadata;

	public ItemStack(Item item, int count, int metadata) {
		this.item = item;
		this.count = count;
		this.metadata = metadata;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return metadata;
	}

	public boolean func_190926_b() {
		return item == null || count <= 0;
	}
}
