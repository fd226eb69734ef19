/*
 * Empty startup hooks for preInit, init and postInit that ClientProxy overrides.
 */
package fr.cyvano.vehicle_addon.net.proxy;

public class CommonProxy {
	
	public void preInit()
	{

	}
	
	public void init()
	{

	}
	
	public void postInit()
	{

	}

}
