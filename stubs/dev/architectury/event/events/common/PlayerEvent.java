// Stand-in for Architectury API's PlayerEvent: asked before a player picks up an item.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface PlayerEvent {
    /** The first result that is not pass wins */
    Event<PlayerEvent> PICKUP_ITEM_PRE = new Event<>(listeners -> (player, entity, stack) -> {
        for (PlayerEvent listener : listeners) {
            EventResult result = listener.canPickup(player, entity, stack);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return EventResult.pass();
    });

    EventResult canPickup(Player player, ItemEntity entity, ItemStack stack);
}
