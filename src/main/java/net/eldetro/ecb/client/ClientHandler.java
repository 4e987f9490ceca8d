/*
 * Sends the stack under the cursor to the server when the player middle-clicks a slot in a
 * container screen. The click is rate-limited to three shares per rolling two-minute window.
 * canShareItem prunes old timestamps and records the new one, and sendItemToServer wraps the stack
 * in a ClientToServerItemSharePacket.
 */
package net.eldetro.ecb.client;

import java.time.Instant;
import java.util.LinkedList;
import java.util.Queue;

import net.eldetro.ecb.Ecb;
import net.eldetro.ecb.network.ClientToServerItemSharePacket;
import net.eldetro.ecb.network.ModNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Ecb.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientHandler {

    private static final int MAX_SHARES_PER_PERIOD = 3;
    private static final long PERIOD_MILLISECONDS = 2 * 60 * 1000;
    /**
     * Holds the times of accepted shares, oldest first; denied clicks are never added.
     */
    private static final Queue<Long> requestTimestamps = new LinkedList<>();

    @SubscribeEvent
    public static void onMouseClickedEvent(ScreenEvent.MouseButtonPressed.Pre event) {
        // Button 2 is the middle mouse button in GLFW numbering.
        if (event.getButton() == 2) {
            Minecraft mc = Minecraft.m_91087_();

            if (mc.f_91080_ instanceof AbstractContainerScreen<?> screen) {
                Slot slot = screen.getSlotUnderMouse();

                if (slot != null && slot.m_6657_()) {
                    ItemStack stack = slot.m_7993_();

                    if (canShareItem()) {
                        sendItemToServer(stack);
                        // Only a successful share cancels the event; a throttled click still
                        // reaches the screen after the wait message is shown.
                        event.setCanceled(true);
                    } else {
                        mc.f_91074_.m_213846_(Component.m_130674_("Пожалуйста, подождите."));
                    }
                }
            }
        }
    }

    /**
     * Works as a sliding window. For example, with shares at 0 s, 10 s and 20 s, a click at 30 s
     * finds three entries and is refused. At 120 000 ms the 0 ms entry satisfies 0 <= 120000 -
     * 120000, is dropped, and the click is allowed.
     */
    private static boolean canShareItem() {
        long now = Instant.now().toEpochMilli();

        while (!requestTimestamps.isEmpty() &&
                requestTimestamps.peek() <= now - PERIOD_MILLISECONDS) {
            requestTimestamps.poll();
        }

        if (requestTimestamps.size() >= MAX_SHARES_PER_PERIOD) {
            return false;
        }

        requestTimestamps.add(now);
        return true;
    }

    private static void sendItemToServer(ItemStack stack) {
        ModNetworking.getInstance().sendToServer(new ClientToServerItemSharePacket(stack));
    }
}
