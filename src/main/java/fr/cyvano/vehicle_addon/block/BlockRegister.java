package fr.cyvano.vehicle_addon.block;

public class BlockRegister {
	
	/**
	 * Called once during pre-initialisation alongside the other registers.
	 */
	public static void init() {
	}
}
