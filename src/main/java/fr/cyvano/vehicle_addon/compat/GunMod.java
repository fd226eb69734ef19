package fr.cyvano.vehicle_addon.compat;

import com.mrcrayfish.guns.entity.EntityProjectile;
import com.mrcrayfish.guns.item.ItemAmmo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class GunMod {

    /**
     * Missiles already turned upward. This static list is shared by every vehicle and only shrinks
     * in onServerTick.
     */
    private static final List<EntityProjectile> UP_MISSILES = new ArrayList<>();

    // Sends nearby missiles straight up; they are removed once they start falling
    public static void deflectMissiles(Entity entity) {
        float inflate = 1.5F;
        // The entity's box grown by 1.5 on each side. At width 2.6 that is -2.8 to 2.8 on x and z.
        List<EntityProjectile> list = entity.field_70170_p.func_175647_a(EntityProjectile.class,
                new AxisAlignedBB(-entity.field_70130_N / 2 - inflate, -inflate, -entity.field_70130_N / 2 - inflate, entity.field_70130_N / 2 + inflate, entity.field_70131_O + inflate, entity.field_70130_N / 2 + inflate)
                        .func_72317_d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v),
                input -> input.getProjectile().type == ItemAmmo.Type.MISSILE);
        for (EntityProjectile missile : list) {
            // Horizontal speed becomes vertical speed, so the missile keeps its pace but turns
            // straight up. For example, 3 and 4 give 5.
            double speed = Math.sqrt(Math.pow(missile.field_70159_w, 2) + Math.pow(missile.field_70179_y, 2));
            missile.field_70181_x = speed;
            missile.field_70159_w = missile.field_70179_y = 0;
            // A missile can stay in the box for several ticks, so this check keeps it from being
            // listed twice. Only server missiles are listed, for onServerTick to remove.
            if (!missile.field_70170_p.field_72995_K && !UP_MISSILES.contains(missile)) {
                UP_MISSILES.add(missile);
            }
        }
    }


    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent e) {
        Iterator<EntityProjectile> iterator = UP_MISSILES.iterator();
        while (iterator.hasNext()) {
            EntityProjectile projectile = iterator.next();
            // A missile leaves the list once it is dead, or is killed once field_70181_x turns
            // negative.
            if (projectile.field_70128_L || projectile.field_70181_x < 0) {
                projectile.func_70106_y();
                iterator.remove();
            }
        }
    }

}
