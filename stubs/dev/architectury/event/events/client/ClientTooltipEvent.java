// Stand-in for Architectury API's ClientTooltipEvent: fired while an item's tooltip is built.
package dev.architectury.event.events.client;

import java.util.List;

import dev.architectury.event.Event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface ClientTooltipEvent {
    Event<Item> ITEM = new Event<>(listeners -> (stack, lines, flag, context) -> listeners.forEach(l -> l.append(stack, lines, flag, context)));

    interface Item {
        /** flag and context: the host's tooltip flag and context, which the mod does not read */
        void append(ItemStack stack, List<Component> lines, Object flag, Object context);
    }
}
