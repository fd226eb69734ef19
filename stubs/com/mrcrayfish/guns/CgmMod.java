// Stand-in for the gun mod (mod id "cgm").
package com.mrcrayfish.guns;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "cgm")
public class CgmMod {
}
