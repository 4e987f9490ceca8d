/*
 * Sends one ItemStack from a client to the server and announces it in chat to every player. The
 * channel uses toBytes as the encoder and the buffer constructor as the decoder. handle then
 * queues the broadcast to run on the server. A stack the sender does not hold in one of the
 * checked slots produces no message.
 */
package net.eldetro.ecb.network;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ClientToServerItemSharePacket {

    /**
     * The shared stack, set once by either constructor and read by toBytes and handle.
     */
    private final ItemStack stack;

    public ClientToServerItemSharePacket(ItemStack stack) {
        this.stack = stack;
    }

    public ClientToServerItemSharePacket(FriendlyByteBuf buf) {
        // Rebuilds the stack from the format that toBytes writes, so the two must stay symmetric.
        this.stack = buf.m_130267_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130055_(this.stack);
    }

    public ItemStack getItemStack() {
        return stack;
    }

    /**
     * Handle received ItemStack packet: formats a message and sends it as chat to all players.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // A null sender means the packet did not come from a player, so nothing is sent.
            // Otherwise some slot must hold a stack that ItemStack.m_41728_ reports as matching
            // the received one.
            if (sender != null && sender.f_36096_.f_38839_.stream()
                    .anyMatch(slot -> ItemStack.m_41728_(slot.m_7993_(), this.stack))) {
                // Get item info from received stack
                int count = this.stack.m_41613_();
                Component itemNameComponent = this.stack.m_41786_();
                // Hovering over the name in chat shows the whole shared stack.
                Component nameComponentWithHover = itemNameComponent.m_6881_().m_130938_(
                        style -> style.m_131144_(
                                new HoverEvent(HoverEvent.Action.f_130832_, new HoverEvent.ItemStackInfo(this.stack))
                        )
                );
                // A count above one adds a gray suffix, so a stack of 3 renders as [Name x3]. A
                // count of one or less adds an empty component and shows just [Name].
                Component quantityComponent = count > 1
                        ? Component.m_237113_(" x" + count).m_130940_(ChatFormatting.GRAY)
                        : Component.m_237119_();

                // Construct full item display text
                Component itemComponent = Component.m_237113_("[").m_130940_(ChatFormatting.WHITE)
                        .m_7220_(nameComponentWithHover)
                        .m_7220_(quantityComponent)
                        .m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.WHITE));

                // Prepare player name style
                Component senderNameComponent = sender.m_5446_().m_6881_().m_130940_(ChatFormatting.WHITE);

                // Combine into final chat message
                Component message = Component.m_237113_(" × ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(senderNameComponent)
                        .m_130946_(" ")
                        .m_7220_(Component.m_237113_("показал ").m_130940_(ChatFormatting.GRAY))
                        .m_7220_(itemComponent);

                // Send to all players
                sender.m_20194_().m_6846_().m_240416_(message, false);
            }
        });
        // Marks the packet handled as soon as the work is queued, before the broadcast itself
        // runs.
        ctx.get().setPacketHandled(true);
    }
}
