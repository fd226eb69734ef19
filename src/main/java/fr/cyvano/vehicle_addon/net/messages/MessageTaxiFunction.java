/*
 * Carries one taxi function toggle and its on/off value to the server, and the same class acts as
 * its own handler. On the wire it is two ints: the function's ordinal, then 1 or 0. On receipt the
 * handler finds the entity the sending player rides. If that entity is an EntityTaxi406, it calls
 * the setter matching the function. Unknown ordinals, non-taxi vehicles and unhandled keys are
 * silently ignored.
 */
package fr.cyvano.vehicle_addon.net.messages;

import fr.cyvano.vehicle_addon.entity.EntityTaxi406;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageTaxiFunction implements IMessage, IMessageHandler<MessageTaxiFunction, IMessage>
{
    private EnumFunction key;
    private boolean value;

    /**
     * No-argument form, needed so the network code can create an instance before filling it
     * through fromBytes.
     */
    public MessageTaxiFunction()
    {
    }

    public MessageTaxiFunction(EnumFunction key, boolean value)
    {
        this.key = key;
        this.value = value;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // An out-of-range ordinal leaves key null, which onMessage then skips.
        this.key = EnumFunction.fromOrdinal(buf.readInt());
        // Any int other than exactly 1 reads as false.
        this.value = buf.readInt() == 1;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // key must be set before sending, since its ordinal is written unguarded.
        buf.writeInt(this.key.ordinal());
        buf.writeInt(this.value ? 1 : 0);
    }

    @Override
    public IMessage onMessage(MessageTaxiFunction message, MessageContext ctx)
    {
        // The player whose connection delivered this message, so only that player's own vehicle
        // can be changed.
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // Entity state is changed on the server thread, at its next tick.
        player.func_71121_q().func_152344_a(() -> {
            Entity riding = player.func_184187_bx();
            // Players riding nothing or another vehicle type are ignored.
            if (riding instanceof EntityTaxi406)
            {
                EntityTaxi406 taxi = (EntityTaxi406) riding;
                if (message.key != null)
                {
                    switch(message.key)
                    {
                        case RACE_MODE:
                            taxi.setRaceMode(message.value);
                            break;
                        case SKI_DRIVING:
                            taxi.setSkiDriving(message.value);
                            break;
                        case SNOW_MODE:
                            taxi.setSnowMode(message.value);
                            break;
                        case WINGS:
                            taxi.setWings(message.value);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Returning null sends no reply.
        return null;
    }

    /**
     * Both sides must agree on this order, since only the ordinal is sent. For example, WINGS goes
     * out as 3.
     */
    public enum EnumFunction
    {
        RACE_MODE,
        SKI_DRIVING,
        SNOW_MODE,
        WINGS;

        public static EnumFunction fromOrdinal(int ordinal)
        {
            if (ordinal >= 0 && ordinal < values().length)
            {
                return values()[ordinal];
            }
            return null;
        }
    }
}
