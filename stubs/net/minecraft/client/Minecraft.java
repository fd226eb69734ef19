// Stand-in for the game client and its integrated server: a world, a player and the tick and frame on each side.
package net.minecraft.client;

import com.mrcrayfish.obfuscate.client.event.ModelPlayerEvent;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {

	private static Minecraft instance;

	public final World world = new World(true);
	public final WorldServer serverWorld = new WorldServer();
	public final EntityPlayer field_71439_g = new EntityPlayer(world);
	public final EntityPlayerMP serverPlayer = new EntityPlayerMP(serverWorld);
	public final RenderManager renderManager = new RenderManager();
	public boolean paused;
	private final SoundHandler soundHandler = new SoundHandler();
	private final RenderItem renderItem = new RenderItem();

	private Minecraft() {
		world.spawnEntity(field_71439_g);
		serverWorld.spawnEntity(serverPlayer);
	}

	/**
	 * Starts a new game, with no key held over from the last, and makes it the current one.
	 */
	public static Minecraft start() {
		KeyBinding.unpressAll();
		return instance = new Minecraft();
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public boolean func_147113_T() {
		return paused;
	}

	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}

	public void pressKey(int keyCode) {
		KeyBinding.press(keyCode);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
	}

	/**
	 * One tick of the client, then of the server.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		world.tick();
		soundHandler.update();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		serverWorld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/**
	 * One frame: each client entity with a renderer, then the models of its riding players.
	 */
	public void render(float partialTicks) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
		for(Entity entity : world.entities) {
			Render<Entity> render = renderManager.getEntityRenderObject(entity);
			if(render == null) continue;
			render.doRender(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, partialTicks);
			for(Entity rider : entity.func_184188_bt()) {
				if(!(rider instanceof EntityPlayer)) continue;
				GlStateManager.func_179094_E();
				MinecraftForge.EVENT_BUS.post(new ModelPlayerEvent.Render.Pre((EntityPlayer)rider));
				GlStateManager.func_179121_F();
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
	}
}
