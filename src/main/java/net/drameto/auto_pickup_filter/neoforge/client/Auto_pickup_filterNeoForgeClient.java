/*
 * Client-only NeoForge entry point that loads the pickup filter from the config directory and then
 * initialises the JEI, keybind and tooltip handlers. Each time the client player joins, it reloads
 * the filter and sends the blacklist to the server.
 */
package net.drameto.auto_pickup_filter.neoforge.client;

import dev.architectury.event.events.client.ClientPlayerEvent;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.client.JeiInputHandler;
import net.drameto.auto_pickup_filter.client.KeybindHandler;
import net.drameto.auto_pickup_filter.client.TooltipHandler;
import net.drameto.auto_pickup_filter.network.NetworkHandler;

@Mod(value = "auto_pickup_filter", dist = Dist.CLIENT)
public class Auto_pickup_filterNeoForgeClient {
    public Auto_pickup_filterNeoForgeClient() {
        // Runs before the handler inits and the join listener, so the manager has its config
        // directory before they use it.
        PickupFilterManager.init(FMLPaths.CONFIGDIR.get());
        JeiInputHandler.init();
        KeybindHandler.init();
        TooltipHandler.init();

        ClientPlayerEvent.CLIENT_PLAYER_JOIN.register(player -> {
            // Reloading before the send means the packet carries the list as stored on disk at
            // join time.
            PickupFilterManager.reload();
            // Send the current blacklist to the server on join.
            NetworkHandler.sendBlacklistToServer();
        });
    }
}
