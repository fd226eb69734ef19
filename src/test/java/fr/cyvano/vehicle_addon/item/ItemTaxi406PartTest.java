/*
 * Checks the taxi part item: which creative tabs list it, how each metadata value is named, and
 * which stacks get a tooltip. stack builds a single stack for a metadata value, and tooltip
 * collects its lines with a null world.
 */
package fr.cyvano.vehicle_addon.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.vehicle.VehicleMod;

import fr.cyvano.vehicle_addon.TestGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemTaxi406PartTest {

	static final ItemTaxi406Part PART = ItemRegister.PEUGEOT_PART;

	@BeforeAll
	static void load() throws Exception {
		TestGame.load();
	}

	@Test
	void onlyTheVehicleAndSearchTabsListTheParachute() {
		// The vehicle mod's tab and the search tab list only the parachute, metadata 8; a new misc
		// tab lists nothing.
		for(CreativeTabs tab : Arrays.asList(VehicleMod.CREATIVE_TAB, CreativeTabs.field_78027_g, new CreativeTabs("misc"))) {
			NonNullList<ItemStack> items = new NonNullList<>();
			PART.func_150895_a(tab, items);
			assertEquals(tab.label.equals("misc") ? Arrays.asList() : Arrays.asList(ItemTaxi406Part.EnumPart.PARACHUTE.getStack()), items, tab.label);
		}
		assertEquals(8, ItemTaxi406Part.EnumPart.PARACHUTE.getStack().func_77960_j());
	}

	@Test
	void partsAreNamedAndTheParachuteDescribed() {
		assertEquals("item.taxi_406_part.parachute", PART.func_77667_c(stack(8)));
		assertEquals("Taxi Parachute", I18n.func_135052_a(PART.func_77667_c(stack(8)) + ".name"));
		// Metadata 99 matches no part, so its name ends in null.
		assertEquals("item.taxi_406_part.null", PART.func_77667_c(stack(99)));
		assertEquals(Arrays.asList(I18n.func_135052_a("tooltip.parachute.place"), I18n.func_135052_a("tooltip.parachute.remove")), tooltip(8));
		assertNotEquals("tooltip.parachute.place", tooltip(8).get(0), "translated");
		// Only the parachute gets tooltip lines; metadata 0 and the unknown 99 get none.
		assertEquals(Arrays.asList(), tooltip(0));
		assertEquals(Arrays.asList(), tooltip(99));
	}

	static ItemStack stack(int metadata) {
		return new ItemStack(PART, 1, metadata);
	}

	static List<String> tooltip(int metadata) {
		List<String> tooltip = new ArrayList<>();
		PART.func_77624_a(stack(metadata), null, tooltip, null);
		return tooltip;
	}
}
