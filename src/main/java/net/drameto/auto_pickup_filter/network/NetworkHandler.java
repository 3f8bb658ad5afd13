/*
 * Sets up two client-to-server messages, the item blacklist and an override flag. Server receivers
 * registered by init store each value in PickupFilterManager under the sending player's UUID. The
 * send methods build packets from client state and pass them to Architectury.
 */
package net.drameto.auto_pickup_filter.network;

import dev.architectury.networking.NetworkManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.drameto.auto_pickup_filter.PickupFilterManager;

public class NetworkHandler {
    public static void init() {
        // Register c2s packets using Architectury's networking API.

        NetworkManager.registerReceiver(NetworkManager.c2s(), SyncBlacklistPacket.TYPE, SyncBlacklistPacket.CODEC, (packet, context) -> {
            // Queued onto the game thread rather than handled on the network thread, so
            // PickupFilterManager is updated from the game thread.
            context.queue(() -> {
                Player player = context.getPlayer();
                // If the sender is not a ServerPlayer, the update is skipped.
                if (player instanceof ServerPlayer sp) {
                    PickupFilterManager.setServerBlacklist(sp.getUUID(), packet.blacklistedItems());
                }
            });
        });

        NetworkManager.registerReceiver(NetworkManager.c2s(), SyncOverridePacket.TYPE, SyncOverridePacket.CODEC, (packet, context) -> {
            context.queue(() -> {
                Player player = context.getPlayer();
                if (player instanceof ServerPlayer sp) {
                    PickupFilterManager.setServerOverride(sp.getUUID(), packet.override());
                }
            });
        });
    }

    public static void sendBlacklistToServer() {
        // Sends a snapshot of the current client blacklist; the same set arrives in the server
        // receiver registered by init.
        SyncBlacklistPacket packet = new SyncBlacklistPacket(PickupFilterManager.getBlacklistedItems());
        NetworkManager.sendToServer(packet);
    }

    public static void sendOverrideToServer(boolean override) {
        SyncOverridePacket packet = new SyncOverridePacket(override);
        NetworkManager.sendToServer(packet);
    }
}
