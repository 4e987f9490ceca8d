/*
 * Replaces the overlay whose id path is "debug_text" with a custom panel. The panel shows a
 * centred title, then FPS and ping, memory, player position, nearby entity count, facing and
 * biome. Memory, biome and entity lines are costly to compute, so onClientTick refreshes these
 * cached strings at most every three seconds. renderCustomDebug then draws them each frame next to
 * values it reads live. The strings use § formatting codes for colour and bold.
 */
package net.eldetro.ecb.client;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.eldetro.ecb.Ecb;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Ecb.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CustomDebugHandler {
    /**
     * Captured once when the class loads and reused by every method.
     */
    private static final Minecraft mc = Minecraft.m_91087_();
    /**
     * "#.#" keeps at most one decimal and drops a trailing zero, so 1536.0 prints as "1536".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.#");
    /**
     * Starts at 0, so the first tick with a player present refreshes immediately.
     */
    private static long lastUpdateTime = 0;
    private static String cachedMemoryInfo = "§8§lПамять: Загрузка...";
    private static String cachedBiomeInfo = "§6§lБиом: §e§lЗагрузка...";
    private static String cachedEntitiesInfo = "§2§lСущности: §a§lЗагрузка...";

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && mc.f_91074_ != null) {
            long currentTime = System.currentTimeMillis();

            // Strictly greater than 3000 ms, so refreshes are spaced at least just over three
            // seconds apart.
            if (currentTime - lastUpdateTime > 3000) {
                updateMemoryInfo();
                updateBiomeInfo();
                updateEntitiesInfo();
                lastUpdateTime = currentTime;
            }
        }
    }

    private static void updateMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        // Used memory is total minus free heap. For example, total 2048 MB and free 512 MB give
        // 1536 MB, and with a 4096 MB max the line reads "37.5% 1536/4096 MB".
        double usedMB = (double) (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
        double maxMB = (double) runtime.maxMemory() / (1024 * 1024);
        double percentage = (double) (runtime.totalMemory() - runtime.freeMemory()) * 100 / runtime.maxMemory();

        // %% yields a literal percent sign after the formatted number.
        cachedMemoryInfo = String.format("§8§lПамять: %s%% %s/%s MB",
                DECIMAL_FORMAT.format(percentage),
                DECIMAL_FORMAT.format(usedMB),
                DECIMAL_FORMAT.format(maxMB));
    }

    private static void updateBiomeInfo() {
        if (mc.f_91074_ == null || mc.f_91074_.m_9236_() == null) {
            return;
        }
        var biomeHolder = mc.f_91074_.m_9236_().m_204166_(mc.f_91074_.m_20183_());
        // Takes the path of the biome's resource key, or "unknown" when the holder has no key.
        String biomeName = biomeHolder.m_203543_()
                .map(ResourceKey::m_135782_)
                .map(ResourceLocation::m_135815_)
                .orElse("unknown");
        // Capitalises each underscore-separated word and joins them with spaces, e.g.
        // "dark_forest" becomes "Dark Forest" and "unknown" becomes "Unknown".
        biomeName = Arrays.stream(biomeName.split("_"))
                .map(word -> word.substring(0, 1).toUpperCase() + word.substring(1))
                .collect(Collectors.joining(" "));
        cachedBiomeInfo = "§6§lБиом: §e§l" + biomeName;
    }

    private static void updateEntitiesInfo() {
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            return;
        }
        // Radius 16 is passed to m_82400_ to build the area searched.
        int radius = 16;
        // Only the list's size is kept, and entities that are Player instances are filtered out of
        // it.
        int entityCount = mc.f_91073_.m_6249_(mc.f_91074_, mc.f_91074_.m_20191_().m_82400_(radius),
                entity -> !(entity instanceof Player)).size();
        cachedEntitiesInfo = "§2§lСущности: §a§l" + entityCount;
    }

    @SubscribeEvent
    public static void onDebugRender(RenderGuiOverlayEvent.Pre event) {
        // Matches on the id path alone, so any overlay whose path is "debug_text", whatever its
        // namespace, gets replaced.
        if (event.getOverlay().id().m_135815_().equals("debug_text")) {
            event.setCanceled(true);
            renderCustomDebug(event.getGuiGraphics());
        }
    }

    private static void renderCustomDebug(GuiGraphics gui) {
        // When this option flag is false, the vanilla overlay has already been cancelled above, so
        // nothing is drawn at all.
        if (!mc.f_91066_.f_92063_) {
            return;
        }

        int screenWidth = mc.m_91268_().m_85445_();
        int y = 5;
        int lineHeight = 10;

        String title = "§c§lДобро пожаловать на лучший хардкор сервер TFC Russia§r";
        int titleWidth = mc.f_91062_.m_92895_(title);
        // Centres the title, e.g. a screen width of 854 and a title 300 wide give x = 277.
        int titleX = (screenWidth - titleWidth) / 2;

        gui.m_280488_(mc.f_91062_, title, titleX, y, 0xFFFFFF);
        // Two line heights leave a blank row under the title, so the left column starts at y = 25.
        y += lineHeight * 2;

        int x = 5;

        gui.m_280488_(mc.f_91062_,
                String.format("§3§lFPS: §b§l%d §3§lPing: §b§l%d",
                        mc.m_260875_(),
                        getPing()),
                x, y, 0xFFFFFF);
        y += lineHeight;

        gui.m_280488_(mc.f_91062_, cachedMemoryInfo, x, y, 0xFFFFFF);
        y += lineHeight;

        // Position, entity, facing and biome lines need the player, so without one only the title,
        // FPS/ping and memory rows appear.
        if(mc.f_91074_ != null) {
            gui.m_280488_(mc.f_91062_,
                    String.format("§7§lПозиция: §f§lX: %.1f Y: %.1f Z: %.1f",
                            mc.f_91074_.m_20185_(),
                            mc.f_91074_.m_20186_(),
                            mc.f_91074_.m_20189_()),
                    x, y, 0xFFFFFF);
            y += lineHeight;

            gui.m_280488_(mc.f_91062_, cachedEntitiesInfo, x, y, 0xFFFFFF);
            // Another blank row separates the entity count from facing and biome, placing them at
            // y = 75 and 85.
            y += lineHeight * 2;

            Direction direction = mc.f_91074_.m_6350_();
            gui.m_280488_(mc.f_91062_,
                    "§6§lНаправление: §e§l" + getFacingName(direction),
                    x, y, 0xFFFFFF);
            y += lineHeight;
            gui.m_280488_(mc.f_91062_, cachedBiomeInfo, x, y, 0xFFFFFF);
        }
    }

    /**
     * Returns 0 when the connection or this player's entry from m_104949_ is missing; otherwise it
     * looks the entry up again and returns its m_105330_ value.
     */
    private static int getPing() {
        if (mc.f_91074_ == null || mc.m_91403_() == null ||
                mc.m_91403_().m_104949_(mc.f_91074_.m_20148_()) == null) {
            return 0;
        }
        return mc.m_91403_().m_104949_(mc.f_91074_.m_20148_()).m_105330_();
    }

    private static String getFacingName(Direction direction) {
        // Covers all six Direction constants, so the switch expression needs no default branch.
        return switch (direction) {
            case NORTH -> "Север";
            case SOUTH -> "Юг";
            case EAST -> "Восток";
            case WEST -> "Запад";
            case UP -> "Вверх";
            case DOWN -> "Вниз";
        };
    }
}
