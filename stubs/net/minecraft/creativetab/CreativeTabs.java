// Stand-in for the game's creative tabs: a label, and the search tab.
package net.minecraft.creativetab;

public class CreativeTabs {

	public static final CreativeTabs field_78027_g = new CreativeTabs("search");

	public final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}
}
