/*
 * Sets up the mod's shared side. It initialises the networking first, then hooks the pre-pickup
 * player event: a stack the filter rejects for that player makes the event end with false, and any
 * other stack passes on to default handling.
 */
package net.drameto.auto_pickup_filter;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.PlayerEvent;

import net.drameto.auto_pickup_filter.network.NetworkHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Auto_pickup_filter {
    public static final String MOD_ID = "auto_pickup_filter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        NetworkHandler.init();

        // Refuse the pickup of an item on the player's blacklist
        PlayerEvent.PICKUP_ITEM_PRE.register((player, entity, stack) ->
                PickupFilterManager.isBlacklistedForPlayer(player, stack) ? EventResult.interruptFalse() : EventResult.pass());
    }
}
