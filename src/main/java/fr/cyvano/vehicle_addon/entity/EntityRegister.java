/*
 * Registers the taxi entity class under this mod's id with the entity registry, numbering entries
 * from 0, with tracking range 64, update frequency 1 and velocity updates on.
 */
package fr.cyvano.vehicle_addon.entity;

import fr.cyvano.vehicle_addon.Main;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityRegister {

    public static void init() {
        int id = 0;

        EntityRegistry.registerModEntity(new ResourceLocation(Main.MODID, "taxi_406"), EntityTaxi406.class, "peugeot_406", id++, Main.INSTANCE, 64, 1, true);
    }

}
