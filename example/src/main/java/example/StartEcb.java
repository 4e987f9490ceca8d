/*
 * Drives the mod once from a plain main method and prints what it draws and sends to chat. It
 * starts a single-player session as Steve, records dark forest as the biome at Steve's block, sets
 * the options flag f_92063_ and loads Ecb so that its listeners join the Forge bus. It then
 * renders the debug_text overlay and prints each line. Last, it middle-clicks a slot holding five
 * diamonds in a container screen.
 */
package example;

import net.eldetro.ecb.Ecb;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

public class StartEcb {
    public static void main(String[] args) throws Exception {
        // Set before anything logs, because slf4j-simple reads this property when it first
        // initialises.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        Minecraft mc = Minecraft.m_91087_();
        mc.startSingleplayer("Steve");
        mc.f_91073_.biomes.put(mc.f_91074_.m_20183_(), new ResourceKey<>(new ResourceLocation("minecraft", "dark_forest")));
        mc.f_91066_.f_92063_ = true;
        FMLModContainer.load(Ecb.class);

        // One end-of-tick event goes out before the render, so the mod's client tick handling has
        // run first, in the same order the overlay tests use.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        GuiGraphics gui = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(gui, new NamedGuiOverlay(new ResourceLocation("minecraft", "debug_text"))));
        // Each entry reads as "x,y text", for example "5,25 §3§lFPS: ...".
        gui.drawn.forEach(System.out::println);

        AbstractContainerScreen<?> chest = new AbstractContainerScreen<>();
        chest.hoveredSlot = new Slot(new ItemStack("Diamond", 5));
        mc.f_91080_ = chest;
        // The server side posts nothing for a stack that matches no slot in the sender's menu (in
        // the share tests a 64-diamond click is consumed but adds no chat line), so the hovered
        // slot is also added to Steve's server menu.
        mc.singleplayerServer.m_6846_().players.get(0).f_36096_.f_38839_.add(chest.hoveredSlot);
        // Button 2 is the middle mouse button, which starts a share.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(2));
    }
}
