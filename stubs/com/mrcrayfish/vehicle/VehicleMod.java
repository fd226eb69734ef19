// Stand-in for the vehicle mod (mod id "vehicle"): its creative tab.
package com.mrcrayfish.vehicle;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.fml.common.Mod;

@Mod(modid = "vehicle")
public class VehicleMod {

	public static final CreativeTabs CREATIVE_TAB = new CreativeTabs("vehicle");
}
