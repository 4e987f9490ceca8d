/*
 * Entry point of the mod. The constructor attaches the common-setup and creative-tab handlers to
 * the mod event bus and registers the instance on the Forge bus. The nested client-only subscriber
 * makes client setup fail unless a call into the companion EldetroAuthClientApi succeeds. The
 * common-setup handler only logs, and the creative-tab handler does nothing.
 */
package net.eldetro.ecb;

import com.mojang.logging.LogUtils;

import net.eldetro.bojarskyauthclient.client.EldetroAuthClientApi;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Ecb.MOD_ID)
public class Ecb {
    public static final String MOD_ID = "ecb";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Ecb() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        // Registers this instance on the Forge game bus, which is a different bus from the mod bus
        // the two listeners above were added to.
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("ECB Mod Initializing...");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("ECB: Common Setup");
    }

    /**
     * Receives creative tab build events but adds nothing to any tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @Mod.EventBusSubscriber(modid = Ecb.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            LOGGER.info("ECB: Client Setup Starting... Performing presence check for bojarskyauthclient.");

            // The work is deferred rather than run inline, so the "task enqueued" log below prints
            // before the presence check actually happens.
            event.enqueueWork(() -> {
                try {
                    // If the companion classes or this method are absent or a mismatched build is
                    // loaded, the JVM raises NoClassDefFoundError or NoSuchMethodError here, which
                    // the first catch turns into a fatal RuntimeException.
                    EldetroAuthClientApi.ensurePresence();

                    LOGGER.info("ECB: EldetroAuthClient presence confirmed. Proceeding with client setup.");

                    // Failures while reading the user name are caught as Exception and only
                    // logged, so they never abort setup.
                    try {
                        LOGGER.info("MINECRAFT NAME (ECB Client Setup) >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
                    } catch (Exception e) {
                        LOGGER.warn("Could not get Minecraft user name during ECB client setup", e);
                    }

                    LOGGER.info("ECB: Client-specific logic executed successfully.");

                } catch (NoClassDefFoundError | NoSuchMethodError e) {
                    LOGGER.error("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    LOGGER.error("!!! CRITICAL ECB ERROR: Required companion mod 'bojarskyauthclient' is MISSING or incompatible! ");
                    LOGGER.error("!!! Mod '{}' cannot function without it. Please install the correct version.    !!!", MOD_ID);
                    LOGGER.error("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!", e);
                    throw new RuntimeException("ECB failed to initialize: Missing or incompatible 'bojarskyauthclient'.", e);
                } catch (Throwable t) {
                    // Catches any other throwable from the block. The RuntimeException thrown by
                    // the sibling catch above is not caught again here.
                    LOGGER.error("!!! CRITICAL ECB ERROR: Unexpected error during client setup while checking for bojarskyauthclient. !!!", t);
                    throw new RuntimeException("ECB failed to initialize due to an unexpected error during client setup.", t);
                }
            });

            LOGGER.info("ECB: Client Setup task enqueued.");
        }
    }
}
