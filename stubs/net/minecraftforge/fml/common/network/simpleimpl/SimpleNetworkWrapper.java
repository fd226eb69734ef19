// Stand-in for FML's simple channel: a message reaches the server as bytes in a netty buffer.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

	public final String name;
	public final List<Registration> registrations = new ArrayList<>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		registrations.add(new Registration(handler, type, discriminator, side));
	}

	/**
	 * Writes the discriminator and the message, then the server reads them back into a new message
	 * for its handler, with the sender's server-side player.
	 */
	@SuppressWarnings("unchecked")
	public void sendToServer(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		for(Registration registration : registrations) {
			if(registration.type == message.getClass() && registration.side == Side.SERVER) buf.writeByte(registration.discriminator);
		}
		message.toBytes(buf);
		byte discriminator = buf.readByte();
		for(Registration registration : registrations) {
			// The handler runs at once on the sending thread, and its reply is dropped, whereas
			// FML runs server handlers on a network thread and sends a non-null reply back to the
			// sender.
			if(registration.discriminator == discriminator && registration.side == Side.SERVER) {
				try {
					IMessage received = registration.type.newInstance();
					received.fromBytes(buf);
					((IMessageHandler<IMessage, ?>)registration.handler.newInstance()).onMessage(received, new MessageContext(new NetHandlerPlayServer(Minecraft.func_71410_x().serverPlayer)));
				} catch(ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public static class Registration {

		public final Class<?> handler;
		public final Class<? extends IMessage> type;
		public final int discriminator;
		public final Side side;

		Registration(Class<?> handler, Class<? extends IMessage> type, int discriminator, Side side) {
			this.handler = handler;
			this.type = type;
			this.discriminator = discriminator;
			this.side = side;
		}
	}
}
