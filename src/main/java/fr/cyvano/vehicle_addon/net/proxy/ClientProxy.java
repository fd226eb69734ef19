/*
 * Client-side startup. preInit binds an item model to each part's damage value, registers the taxi
 * renderer, adds four key bindings with numeric default codes under the vehicle category, and puts
 * the vehicle library's ClientEvents on the Forge event bus. init and postInit do nothing here. A
 * static float, fullPTicks, is shared through static setter, reset and getter methods and keeps
 * its value until one of them changes it.
 */
package fr.cyvano.vehicle_addon.net.proxy;

import com.mrcrayfish.vehicle.client.ClientEvents;

import fr.cyvano.vehicle_addon.client.entity.RenderTaxi406Factory;
import fr.cyvano.vehicle_addon.entity.EntityTaxi406;
import fr.cyvano.vehicle_addon.item.ItemRegister;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientProxy extends CommonProxy {
	
	public static final KeyBinding KEY_RACE_MODE = new KeyBinding("key.taxi.race", 19, "key.categories.vehicle");
	public static final KeyBinding KEY_WINGS = new KeyBinding("key.taxi.wings", 21, "key.categories.vehicle");
	public static final KeyBinding KEY_SNOW_MODE = new KeyBinding("key.taxi.snow", 22, "key.categories.vehicle");
	public static final KeyBinding KEY_SKIDRIVE_MODE = new KeyBinding("key.taxi.skidrive", 23, "key.categories.vehicle");

	@Override
	public void preInit()
	{
        // This loop registers the correct model resource location for each part
        for (ItemTaxi406Part.EnumPart part : ItemTaxi406Part.EnumPart.values())
        {
            // For WHEEL, damage 1 maps to "example_vehicles:<registry path>/wheel" in the
            // "inventory" variant. getRegistryName must already return a name here, as its path is
            // read.
            registerItemModel(ItemRegister.PEUGEOT_PART, part.ordinal(), new ModelResourceLocation(new ResourceLocation("example_vehicles", ItemRegister.PEUGEOT_PART.getRegistryName().func_110623_a() + "/" + part.getName()), "inventory"));
        }
        
        RenderingRegistry.registerEntityRenderingHandler(EntityTaxi406.class, new RenderTaxi406Factory());

        ClientRegistry.registerKeyBinding(KEY_RACE_MODE);
        ClientRegistry.registerKeyBinding(KEY_WINGS);
        ClientRegistry.registerKeyBinding(KEY_SNOW_MODE);
        ClientRegistry.registerKeyBinding(KEY_SKIDRIVE_MODE);

        MinecraftForge.EVENT_BUS.register(new ClientEvents());
	}
	
	@Override
	public void init()
	{
		
	}
	
	@Override
	public void postInit()
	{

	}
	
	
	/**
	 * Shorthand for damage 0 with the item's own registry name as model location.
	 */
	private void registerItemModel(Item i)
    {
        registerItemModel(i, 0, new ModelResourceLocation(i.getRegistryName(), "inventory"));
    }

    private void registerItemModel(Item i, int damage, ModelResourceLocation mrl)
    {
        ModelLoader.setCustomModelResourceLocation(i, damage, mrl);
    }
	

    /**
     * Starts at 0 and holds whatever setFullPTicks last stored until resetFullPTicks sets it back
     * to 0.
     */
    private static float fullPTicks = 0f;
    public static void setFullPTicks(float pticks)
    {
        fullPTicks = pticks;
    }

    public static void resetFullPTicks()
    {
        fullPTicks = 0;
    }

    public static float getFullPTicks()
    {
        return fullPTicks;
    }
	
}
