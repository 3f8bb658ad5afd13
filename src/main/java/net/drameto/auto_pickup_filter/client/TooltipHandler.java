/*
 * Appends a red tooltip line ending in a bold "DISABLED" to every item the local filter currently
 * blocks from automatic pickup.
 */
package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTooltipEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.drameto.auto_pickup_filter.PickupFilterManager;

/**
 * Handles adding tooltips to blacklisted items
 */
public class TooltipHandler {

    /**
     * Register tooltip event handler
     */
    public static void init() {
        ClientTooltipEvent.ITEM.register((stack, lines, flag, context) -> {
            // While the temporary override is held, or for an empty stack, isBlacklisted returns
            // false, so the line is hidden then.
            if (PickupFilterManager.isBlacklisted(stack)) {
                lines.add(Component.literal("⛔ Auto-Pickup: ")
                        .withStyle(ChatFormatting.RED)
                        .append(Component.literal("DISABLED")
                                .withStyle(ChatFormatting.BOLD, ChatFormatting.RED)));
            }
        });
    }
}
