/*
 * Starts the single game session and the single mod load that all the test classes reuse, and
 * checks that loading fails without the companion mod. Static initialisers run in order: the
 * session as Steve, then a second server player, Alex, then FMLModContainer.load. The failure test
 * loads a second copy of the mod through its own class loader, which refuses the companion's
 * classes.
 */
package net.eldetro.ecb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.eldetro.ecb.network.ModNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

import org.junit.jupiter.api.Test;

/** Loads the mod once for the whole run, as the Forge bus and the mod's fields are static. */
class EcbTest {
    static final Minecraft mc = Minecraft.m_91087_();
    static final MinecraftServer server = mc.startSingleplayer("Steve");

    static {
        // Starting the session makes Steve server player 0, so Alex comes second. The share tests
        // rely on that order when they use players.get(0) and players.get(1).
        server.m_6846_().players.add(new ServerPlayer(server, "Alex"));
        try {
            FMLModContainer.load(Ecb.class);
        } catch (Exception e) {
            // A static initialiser cannot throw checked exceptions, so a failed load is wrapped.
            // This fails the initialisation of EcbTest and of every test class that reads its
            // fields.
            throw new IllegalStateException(e);
        }
    }

    @Test
    void modLoadsWithItsCompanionAndSetsUpTheShareChannel() {
        assertNotNull(ModNetworking.getInstance());
    }

    @Test
    void loadFailsWhenTheCompanionModIsMissing() throws Exception {
        List<URL> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(Path.of(entry).toUri().toURL());
        }
        // The platform loader is the parent, so this loader loads the application classes again
        // itself instead of handing them to the test's loader. The result is a separate Ecb, a
        // separate FMLModContainer and a separate static bus.
        ClassLoader withoutCompanion = new URLClassLoader(classPath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Refusing the companion's package makes its classes look absent to this copy of
                // the mod.
                if (name.startsWith("net.eldetro.bojarskyauthclient.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        // load is fetched by reflection because this FMLModContainer is a different class from the
        // one the test imports.
        Method load = withoutCompanion.loadClass(FMLModContainer.class.getName()).getMethod("load", Class.class);
        Class<?> mod = withoutCompanion.loadClass(Ecb.class.getName());

        // Method.invoke wraps whatever load throws in an InvocationTargetException, so getCause
        // gives the mod's own error.
        Throwable failure = assertThrows(InvocationTargetException.class, () -> load.invoke(null, mod)).getCause();
        assertEquals("ECB failed to initialize: Missing or incompatible 'bojarskyauthclient'.", failure.getMessage());
    }
}
