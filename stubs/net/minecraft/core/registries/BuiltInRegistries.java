// Stand-in for Minecraft's BuiltInRegistries: the item registry, filled by the host.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();

    /** Items under the ids they were registered with, in the order of registration */
    public static final class ItemRegistry {
        private final Map<Item, ResourceLocation> keys = new LinkedHashMap<>();

        public void register(ResourceLocation id, Item item) {
            keys.put(item, id);
        }

        public ResourceLocation getKey(Item item) {
            // Null for unknown items, unlike Minecraft's default key.
            return keys.get(item);
        }

        public List<Item> items() {
            return new ArrayList<>(keys.keySet());
        }
    }
}
