/*
 * Creates the mod's network channel during common setup and registers the item share packet on it.
 * INSTANCE is only assigned when onCommonSetup runs, so it and getInstance return null before
 * then. register must follow channel creation because it uses INSTANCE.
 */
package net.eldetro.ecb.network;

import net.eldetro.ecb.Ecb;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class for registering networking packets
 */
@Mod.EventBusSubscriber(modid = Ecb.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModNetworking {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Serves as the announced version and as the accept test on both client and server, so a peer
     * reporting any other string is refused.
     */
    private static final String PROTOCOL_VERSION = "1.0";
    public static SimpleChannel INSTANCE;
    private static ModNetworking instance;

    private static int ID = 0;
    /**
     * Returns the current value, then increments it, giving discriminators 0, 1, 2 in registration
     * order.
     */
    private static int nextID() {
        return ID++;
    }

    public static SimpleChannel getInstance() {
        return INSTANCE;
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(Ecb.MOD_ID, "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );
        instance = new ModNetworking();
        register();
        LOGGER.debug("Registered networking messages");
    }

    public static void register() {
        // The item share packet takes discriminator 0 as the first registration.
        INSTANCE.registerMessage(
                nextID(),
                ClientToServerItemSharePacket.class,
                ClientToServerItemSharePacket::toBytes,
                ClientToServerItemSharePacket::new,
                (msg, ctx) -> msg.handle(ctx)
        );
    }

}
