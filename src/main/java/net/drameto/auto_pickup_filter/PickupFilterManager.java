package net.drameto.auto_pickup_filter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.drameto.auto_pickup_filter.network.NetworkHandler;

/**
 * Manages the item blacklist for auto-pickup filtering
 */
public class PickupFilterManager {

    /**
     * Pretty printing keeps the saved JSON readable if edited by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Item registry IDs as strings, for example minecraft:stone. This is the local list that is
     * saved to disk and sent to the server.
     */
    private static final Set<String> blacklistedItems = new HashSet<>();

    // Server-side: stores each player's synced blacklist and override state
    private static final ConcurrentHashMap<UUID, Set<String>> serverBlacklists = new ConcurrentHashMap<>();
    /**
     * Only true values are stored, so a missing entry means no override.
     */
    private static final ConcurrentHashMap<UUID, Boolean> serverOverrides = new ConcurrentHashMap<>();

    private static Path configPath;
    /**
     * volatile so a value written from the tick handler is seen by any thread that reads it.
     */
    private static volatile boolean temporaryOverride = false;

    /**
     * Set temporary override state - when true, allows picking up blacklisted items
     */
    public static void setTemporaryOverride(boolean override) {
        // The local flag changes even if sending to the server fails.
        temporaryOverride = override;
        try {
            NetworkHandler.sendOverrideToServer(override);
        } catch (Exception e) {
            // Sending to the server is best-effort
        }
    }

    /**
     * Check if temporary override is currently active
     */
    public static boolean isTemporaryOverrideActive() {
        return temporaryOverride;
    }

    /**
     * Internal check if blacklist should be bypassed
     */
    private static boolean shouldBypassBlacklist() {
        return temporaryOverride;
    }

    /**
     * Initialize the manager with the config directory
     */
    public static void init(Path configDir) {
        try {
            // If this throws, configPath is not set, so load and save do nothing.
            Files.createDirectories(configDir);
            configPath = configDir.resolve("auto_pickup_filter.json");
            load();
        } catch (IOException e) {
            // Silently handle file system errors
        }
    }

    /**
     * Reload blacklist from disk
     */
    public static void reload() {
        load();
    }

    /**
     * Check if an item is blacklisted
     * Automatically respects temporary override state
     */
    public static boolean isBlacklisted(ItemStack stack) {
        // The override is checked first, so while it is held every stack reports as not
        // blacklisted.
        if (shouldBypassBlacklist()) {
            return false;
        }
        if (stack.isEmpty())
            return false;

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return blacklistedItems.contains(itemId.toString());
    }

    /**
     * Check if an item is blacklisted (by Item object)
     * Automatically respects temporary override state
     */
    public static boolean isBlacklisted(Item item) {
        if (shouldBypassBlacklist()) {
            return false;
        }
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        return blacklistedItems.contains(itemId.toString());
    }

    /**
     * Add an item to the blacklist
     */
    public static void addToBlacklist(Item item) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        // Set.add returns false for a duplicate, so there is no save or sync when nothing changed.
        if (blacklistedItems.add(itemId.toString())) {
            save();
            syncToServer();
        }
    }

    /**
     * Remove an item from the blacklist
     */
    public static void removeFromBlacklist(Item item) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        if (blacklistedItems.remove(itemId.toString())) {
            save();
            syncToServer();
        }
    }

    /**
     * Sync current blacklist to server
     */
    private static void syncToServer() {
        try {
            NetworkHandler.sendBlacklistToServer();
        } catch (Exception e) {
            // Sending to the server is best-effort
        }
    }

    /**
     * Toggle an item's blacklist status
     */
    public static void toggleBlacklist(Item item) {
        // isBlacklisted returns false while the temporary override is on, so this then always
        // takes the add branch.
        if (isBlacklisted(item)) {
            removeFromBlacklist(item);
        } else {
            addToBlacklist(item);
        }
    }

    /**
     * Get all blacklisted items
     */
    public static Set<String> getBlacklistedItems() {
        // Returns a copy, so callers cannot change the live set through it.
        return new HashSet<>(blacklistedItems);
    }

    /**
     * Load blacklist from disk
     */
    private static void load() {
        // With no config path or no file, the current list stays as it is.
        if (configPath == null || !Files.exists(configPath)) {
            return;
        }

        try (FileReader reader = new FileReader(configPath.toFile())) {
            Type setType = new TypeToken<Set<String>>() {
            }.getType();
            Set<String> loaded = GSON.fromJson(reader, setType);
            // Gson returns null for an empty file, and the current list is kept in that case.
            // Otherwise the file replaces the list rather than merging into it.
            if (loaded != null) {
                blacklistedItems.clear();
                blacklistedItems.addAll(loaded);
            }
        } catch (IOException | JsonParseException e) {
            // Silently handle load errors
        }
    }

    /**
     * Save blacklist to disk
     */
    private static void save() {
        if (configPath == null) {
            return;
        }

        // Overwrites the whole file with the current set each time.
        try (FileWriter writer = new FileWriter(configPath.toFile())) {
            GSON.toJson(blacklistedItems, writer);
        } catch (IOException e) {
            // Silently handle save errors
        }
    }

    // ===== Server-side per-player methods =====

    /**
     * Set a player's synced blacklist (server-side)
     */
    public static void setServerBlacklist(UUID playerUUID, Set<String> items) {
        // Stores a copy, so later changes to the passed set do not affect it.
        serverBlacklists.put(playerUUID, new HashSet<>(items));
    }

    /**
     * Set a player's override state (server-side)
     */
    public static void setServerOverride(UUID playerUUID, boolean override) {
        // Storing only true keeps the map limited to players with an active override.
        if (override) {
            serverOverrides.put(playerUUID, true);
        } else {
            serverOverrides.remove(playerUUID);
        }
    }

    /**
     * Check if an item is blacklisted for a specific player
     * On client: uses global blacklistedItems
     * On server: uses per-player synced blacklist
     */
    public static boolean isBlacklistedForPlayer(Player player, ItemStack stack) {
        // Client-side: use the local blacklist
        if (player.level().isClientSide) {
            // The client side uses the local list, including the local temporary override.
            return isBlacklisted(stack);
        }

        // Server-side: check override first
        Boolean playerOverride = serverOverrides.get(player.getUUID());
        // The server looks up overrides by player UUID. The client's own flag is not consulted
        // here.
        if (playerOverride != null && playerOverride) {
            return false; // Override active
        }

        // Use per-player blacklist
        Set<String> playerBlacklist = serverBlacklists.get(player.getUUID());
        if (playerBlacklist == null) {
            // Until the client sends a list, the server filters nothing for that player.
            return false; // No blacklist synced yet
        }

        if (stack.isEmpty())
            return false;

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return playerBlacklist.contains(itemId.toString());
    }
}
