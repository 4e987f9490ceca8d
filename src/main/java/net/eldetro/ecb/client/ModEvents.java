/*
 * A client-only mod-bus subscriber whose client setup listener is empty, so it adds no behaviour
 * of its own.
 */
package net.eldetro.ecb.client;

import net.eldetro.ecb.Ecb;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = Ecb.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEvents {

    @SubscribeEvent
    public static void setup(final FMLClientSetupEvent event) {
    }

}
