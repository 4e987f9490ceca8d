// Stand-in of Forge, for this mod.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> senders = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Unlike Forge, nothing is sent: the handler runs at once, with the integrated server's
        // player of the client's UUID as sender.
        senders.put(messageType, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(messageType.cast(message), buf);
            Minecraft mc = Minecraft.m_91087_();
            NetworkEvent.Context context = new NetworkEvent.Context(mc.singleplayerServer.m_6846_().players.stream()
                    .filter(player -> player.m_20148_().equals(mc.f_91074_.m_20148_())).findFirst().orElse(null));
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToServer(Object message) {
        senders.get(message.getClass()).accept(message);
    }
}
