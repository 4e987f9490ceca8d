/*
 * Checks item sharing by middle-click in a container screen. click shows a container screen with
 * the given slot under the mouse, posts a mouse-button event and returns whether a listener
 * cancelled it. An accepted share reaches every server player's chat, while a refused one sends a
 * wait notice to the local player only. Before each test, the mod's queue of share times and every
 * chat list are emptied, so limits and messages do not carry over between tests.
 */
package net.eldetro.ecb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Queue;

import net.eldetro.ecb.client.ClientHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemShareTest {
    private static final Minecraft mc = EcbTest.mc;
    private static final List<ServerPlayer> players = EcbTest.server.m_6846_().players;

    static {
        // Steve's server menu holds five diamonds and one stick, the stacks the tests share. A
        // clicked stack that is not among these, such as 64 diamonds, gets no chat line.
        players.get(0).f_36096_.f_38839_.addAll(List.of(new Slot(new ItemStack("Diamond", 5)), new Slot(new ItemStack("Stick", 1))));
    }

    @BeforeEach
    void clearSharesAndChat() throws ReflectiveOperationException {
        // requestTimestamps is a private static queue in ClientHandler and would otherwise keep
        // earlier tests' shares. It is cleared by reflection.
        Field shares = ClientHandler.class.getDeclaredField("requestTimestamps");
        shares.setAccessible(true);
        ((Queue<?>) shares.get(null)).clear();
        players.forEach(player -> player.chat.clear());
        mc.f_91074_.chat.clear();
    }

    private static boolean click(int button, Slot slotUnderMouse) {
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>();
        screen.hoveredSlot = slotUnderMouse;
        mc.f_91080_ = screen;
        return MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(button));
    }

    private static List<String> chatOf(Player player) {
        return player.chat.stream().map(Component::getString).toList();
    }

    @Test
    void middleClickSharesTheItemInEveryPlayersChatWithItsHover() {
        ItemStack diamonds = new ItemStack("Diamond", 5);
        // true means the mod consumed the click.
        assertTrue(click(2, new Slot(diamonds)));

        for (ServerPlayer player : players) {
            // Steve and Alex both receive the same line, with the count shown as "x5".
            assertEquals(List.of(" × Steve показал [Diamond x5]"), chatOf(player));
            // Inside the message, the first sibling of the fourth sibling carries a hover of
            // action f_130832_ whose ItemStackInfo equals the clicked stack. Record equality
            // compares only the name and the count.
            assertEquals(new HoverEvent(HoverEvent.Action.f_130832_, new HoverEvent.ItemStackInfo(diamonds)),
                    player.chat.get(0).siblings.get(3).siblings.get(0).style.hoverEvent());
        }
    }

    @Test
    void aSingleItemShowsNoCountAndAFourthShareWithinTwoMinutesAsksToWait() {
        Slot stick = new Slot(new ItemStack("Stick", 1));
        for (int share = 0; share < 3; share++) {
            assertTrue(click(2, stick));
        }
        // Three shares go through, and the fourth within the limit is refused. That click is not
        // cancelled.
        assertFalse(click(2, stick));

        // players.get(1) is Alex. A count of 1 prints the name alone, with no " x1".
        assertEquals(List.of(" × Steve показал [Stick]", " × Steve показал [Stick]", " × Steve показал [Stick]"),
                chatOf(players.get(1)));
        // The wait notice reaches only the local player and is not broadcast.
        assertEquals(List.of("Пожалуйста, подождите."), chatOf(mc.f_91074_));
    }

    @Test
    void otherClicksShareNothing() {
        // Button 0 is ignored and the event is not cancelled.
        assertFalse(click(0, new Slot(new ItemStack("Diamond", 5))));
        // 64 diamonds match no slot in Steve's menu. The click is still consumed, but the checks
        // below show that no chat line results.
        assertTrue(click(2, new Slot(new ItemStack("Diamond", 64))));
        // A stack with count 0 makes the slot count as empty, so nothing is consumed.
        assertFalse(click(2, new Slot(new ItemStack("Air", 0))));
        assertFalse(click(2, null));
        // A plain Screen is not a container screen, so there is no slot to share.
        mc.f_91080_ = new Screen();
        assertFalse(MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(2)));

        assertEquals(List.of(), chatOf(mc.f_91074_));
        players.forEach(player -> assertEquals(List.of(), chatOf(player)));
    }
}
