// Stand-in for the game's item: its settings (taken and not kept, as nothing here reads them), subitems, names and tooltip.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * The subitem hook adds nothing; the game adds the item's stack for its tab or search.
 */
public class Item extends IForgeRegistryEntry.Impl<Item> {

	private String unlocalizedName;

	public Item setUnlocalizedName(String name) {
		unlocalizedName = name;
		return this;
	}

	public Item func_77625_d(int size) {
		return this;
	}

	public Item func_77656_e(int damage) {
		return this;
	}

	public Item func_77627_a(boolean subtypes) {
		return this;
	}

	public Item func_77637_a(CreativeTabs tab) {
		return this;
	}

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
	}

	public String func_77667_c(ItemStack stack) {
		return "item." + unlocalizedName;
	}

	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
	}
}
