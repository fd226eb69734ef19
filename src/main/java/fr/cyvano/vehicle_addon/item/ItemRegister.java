/*
 * Holds the one part item instance and adds it to Forge's item registry when init is called.
 */
package fr.cyvano.vehicle_addon.item;

import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ItemRegister
{
    public static final ItemTaxi406Part PEUGEOT_PART = new ItemTaxi406Part();

    public static void init()
    {
        ForgeRegistries.ITEMS.register(PEUGEOT_PART);
    }
}
