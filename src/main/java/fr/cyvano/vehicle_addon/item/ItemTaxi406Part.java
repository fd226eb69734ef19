/*
 * Defines one item whose damage value picks a taxi part from EnumPart, so a single registered item
 * stands for nine parts. The damage value goes through EnumPart.fromOrdinal to build the per-part
 * translation key and tooltip. ClientProxy uses the same ordinals to bind a model to each part.
 * Each EnumPart constant keeps a ready stack of the shared ItemRegister instance with its own
 * ordinal as damage.
 */
package fr.cyvano.vehicle_addon.item;

import com.mrcrayfish.vehicle.VehicleMod;
import com.mrcrayfish.vehicle.item.ItemPart;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemTaxi406Part extends ItemPart
{
    public ItemTaxi406Part()
    {
        super("taxi_406_part");
        this.func_77625_d(1);
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_77637_a(VehicleMod.CREATIVE_TAB);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        // Only the parachute stack is listed, and only for the vehicle tab or the tab held in
        // field_78027_g.
        if (tab == VehicleMod.CREATIVE_TAB || tab == CreativeTabs.field_78027_g)
        {
            items.add(EnumPart.PARACHUTE.getStack());
        }
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        // For example, damage 1 maps to WHEEL and gives "item.taxi_406_part.wheel". Any damage
        // outside 0 to 8 gives the fixed "null" suffix.
        EnumPart part = EnumPart.fromOrdinal(stack.func_77960_j());
        return String.format("item.taxi_406_part.%s", part == null ? "null" : part.getName());
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        EnumPart part = EnumPart.fromOrdinal(stack.func_77960_j());
        // Unknown damage values get no tooltip lines.
        if (part == null)
        {
            return;
        }

        // Parts declared without arguments have an empty array, so only PARACHUTE adds its two
        // translated lines here.
        for (String tooltipLine : part.getTooltip())
        {
            tooltip.add(I18n.func_135052_a(tooltipLine));
        }
    }



    /**
     * Constant order fixes each part's damage value and model binding, so inserting or reordering
     * constants changes existing stacks' meaning.
     */
    public enum EnumPart
    {
        BODY,
        WHEEL,
        STEERING_WHEEL,
        SNOW_WHEEL,
        FRONT_BUMPER,
        ROOF_VENTS,
        SPOILER,
        WING,
        PARACHUTE("tooltip.parachute.place", "tooltip.parachute.remove");

        /**
         * Built once per constant with count 1 and the ordinal as damage. getStack hands out this
         * same instance on every call.
         */
        private final ItemStack stack = new ItemStack(ItemRegister.PEUGEOT_PART, 1, this.ordinal());
        private final String[] tooltip;

        EnumPart(String... tooltip)
        {
            this.tooltip = tooltip;
        }

        public ItemStack getStack()
        {
            return this.stack;
        }

        public String getName()
        {
            // For example, STEERING_WHEEL becomes "steering_wheel", the suffix used both in the
            // translation key and the model path.
            return this.name().toLowerCase();
        }

        public String[] getTooltip()
        {
            return this.tooltip;
        }

        public static EnumPart fromOrdinal(int ordinal)
        {
            // Returns null for negatives or anything at or beyond the nine constants, which
            // callers treat as an unknown part.
            if (ordinal >= 0 && ordinal < values().length)
            {
                return values()[ordinal];
            }
            return null;
        }
    }
}
