// Stand-in of the companion mod bojarskyauthclient, for this mod.
package net.eldetro.bojarskyauthclient.client;

public class EldetroAuthClientApi {
    public static void ensurePresence() {
    }
}
