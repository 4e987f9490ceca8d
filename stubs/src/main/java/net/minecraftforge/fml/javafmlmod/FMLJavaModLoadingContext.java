// Stand-in of Forge, for this mod.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    /**
     * One shared context here; Forge gives each mod its own.
     */
    private static final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
    IEventBus modEventBus;

    public static FMLJavaModLoadingContext get() {
        return context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
