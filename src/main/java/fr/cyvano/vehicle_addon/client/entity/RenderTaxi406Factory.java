/*
 * Creates a new RenderTaxi406 for the given RenderManager whenever Forge asks for the taxi
 * entity's renderer, keeping no state of its own.
 */
package fr.cyvano.vehicle_addon.client.entity;

import fr.cyvano.vehicle_addon.entity.EntityTaxi406;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class RenderTaxi406Factory implements IRenderFactory<EntityTaxi406>
{
    @Override
    public Render<? super EntityTaxi406> createRenderFor(RenderManager manager)
    {
        return new RenderTaxi406(manager);
    }
}
