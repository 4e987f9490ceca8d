/*
 * Checks the text that the mod draws for the debug_text overlay. render posts a
 * RenderGuiOverlayEvent.Pre with a fresh GuiGraphics, asserts whether a listener cancelled it and
 * returns the recorded "x,y text" lines. tick posts an end-of-tick event. Both tests change the
 * one shared Minecraft, so each sets every field it depends on and restores the local player it
 * clears.
 */
package net.eldetro.ecb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;

class DebugOverlayTest {
    /**
     * Reading EcbTest.mc runs EcbTest's static block, so the mod is loaded before any test here
     * runs.
     */
    private static final Minecraft mc = EcbTest.mc;

    private static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static List<String> render(String overlay, boolean cancelled) {
        GuiGraphics gui = new GuiGraphics();
        NamedGuiOverlay named = new NamedGuiOverlay(new ResourceLocation("minecraft", overlay));
        // post returns true when a listener cancelled the event. The mod cancels debug_text and
        // draws its own lines, but it leaves other overlays alone.
        assertEquals(cancelled, MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(gui, named)));
        return gui.drawn;
    }

    @Test
    void f3ShowsTheWorldAroundThePlayerRefreshedAtMostEveryThreeSeconds() {
        LocalPlayer steve = mc.f_91074_;
        steve.x = 10.5;
        steve.y = 1.5;
        steve.z = -3.5;
        steve.facing = Direction.EAST;
        // The biome map is keyed by exact block position. m_20183_ floors each coordinate, so
        // (10.5, 1.5, -3.5) becomes (10, 1, -4), the key the overlay later looks up.
        mc.f_91073_.biomes.put(steve.m_20183_(), new ResourceKey<>(new ResourceLocation("minecraft", "dark_forest")));
        new Entity(mc.f_91073_).x = 20;
        new Entity(mc.f_91073_).x = 40;
        new Player(mc.f_91073_, "Alex").x = 11;
        // The ping line reads the latency stored under Steve's UUID, here 42.
        mc.m_91403_().playerInfos.put(steve.m_20148_(), new PlayerInfo(42));
        mc.fps = 60;
        mc.f_91066_.f_92063_ = true;

        tick();
        List<String> drawn = new ArrayList<>(render("debug_text", true));
        // The memory line (index 2, y 35) varies from run to run, so it is matched by pattern and
        // removed before the exact comparison.
        assertTrue(drawn.remove(2).matches("5,35 §8§lПамять: [\\d.,]+% [\\d.,]+/[\\d.,]+ MB"));
        String title = "§c§lДобро пожаловать на лучший хардкор сервер TFC Russia§r";
        // The title is centred on the 427-wide window. The font strips the § codes and counts 6
        // per character, so 52 characters give 312, and (427 - 312) / 2 = 57. Rows step by 10 from
        // y 5, with gaps at 15 and 65, and EAST is shown as "Восток".
        assertEquals(List.of((427 - mc.f_91062_.m_92895_(title)) / 2 + ",5 " + title,
                "5,25 §3§lFPS: §b§l60 §3§lPing: §b§l42",
                "5,45 §7§lПозиция: §f§lX: 10.5 Y: 1.5 Z: -3.5",
                "5,55 §2§lСущности: §a§l1",
                "5,75 §6§lНаправление: §e§lВосток",
                "5,85 §6§lБиом: §e§lDark Forest"), drawn);

        // An entity placed right beside Steve, followed by a tick straight away, must still leave
        // the count at 1. This shows that the tick right after the first one does not refresh the
        // figures.
        new Entity(mc.f_91073_).x = 10;
        tick();
        // Index 4 is the entity line, because the memory line is not removed here: title, FPS,
        // memory, position, entities.
        assertEquals("5,55 §2§lСущности: §a§l1", render("debug_text", true).get(4));
    }

    @Test
    void f3OffOtherOverlaysAndNoPlayerYet() {
        mc.f_91066_.f_92063_ = false;
        // With the flag off, debug_text is still cancelled, but nothing is drawn in its place.
        assertEquals(List.of(), render("debug_text", true));
        mc.f_91066_.f_92063_ = true;
        assertEquals(List.of(), render("hotbar", false));

        LocalPlayer steve = mc.f_91074_;
        // With no local player, only three lines are drawn and the ping falls back to 0.
        mc.f_91074_ = null;
        try {
            List<String> after = render("debug_text", true);
            assertEquals(3, after.size());
            assertTrue(after.get(1).endsWith("Ping: §b§l0"));
        } finally {
            // The player is restored even if an assertion fails, because the other tests share
            // this Minecraft.
            mc.f_91074_ = steve;
        }
    }
}
