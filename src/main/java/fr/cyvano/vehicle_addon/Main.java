package fr.cyvano.vehicle_addon;

import fr.cyvano.vehicle_addon.block.BlockRegister;
import fr.cyvano.vehicle_addon.client.SoundRegister;
import fr.cyvano.vehicle_addon.compat.GunMod;
import fr.cyvano.vehicle_addon.entity.EntityRegister;
import fr.cyvano.vehicle_addon.item.ItemRegister;
import fr.cyvano.vehicle_addon.net.messages.MessageTaxiFunction;
import fr.cyvano.vehicle_addon.net.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod requires the "vehicle" mod to be present and loads after it.
 */
@Mod(modid=Main.MODID, name=Main.NAME, version=Main.VERSION, dependencies=Main.DEPS, acceptedMinecraftVersions="[1.12.2]")
public class Main {
	
	public static final String MODID = "dbrown_vehicles";
	public static final String NAME = "Cyvano's Vehicles Mod Addon";
	public static final String VERSION = "0.2";
	public static final String DEPS = "required-after:vehicle";
	
	/**
	 * Forge sets this field before any handler below runs, so proxy calls here are never null.
	 */
	@SidedProxy(clientSide = "fr.cyvano.vehicle_addon.net.proxy.ClientProxy", serverSide = "fr.cyvano.vehicle_addon.net.proxy.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.Instance
	public static Main INSTANCE;
	
	public static final SimpleNetworkWrapper wrapper = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
	
	
	/**
	 * Sound events register themselves when constructed, so SoundRegister.init must run here
	 * during pre-init.
	 */
	@Mod.EventHandler
	public static void onPreInit(FMLPreInitializationEvent e) {
		//Register the blocks
		BlockRegister.init();
		//Register the items
		ItemRegister.init();
		//Register the entities
		EntityRegister.init();
		//Register the sounds
		SoundRegister.init();
		//Run the proxy's method related to this phase
		proxy.preInit();
		//Register the event handler, client-side only as it refers to client classes
		if(e.getSide().isClient()) MinecraftForge.EVENT_BUS.register(new Events());
		//Register the compatibility if Gun Mod is loaded
		if(Loader.isModLoaded("cgm")) MinecraftForge.EVENT_BUS.register(GunMod.class);
		//Register the client to server messages
		wrapper.registerMessage(MessageTaxiFunction.class, MessageTaxiFunction.class, 0, Side.SERVER);
	}
	
	@Mod.EventHandler
	public static void onInit(FMLInitializationEvent e) {
		//Run the proxy's method related to this phase
		proxy.init();
	}
	
	@Mod.EventHandler
	public static void onPostInit(FMLPostInitializationEvent e) {
		//Run the proxy's method related to this phase
		proxy.postInit();
	}
}
