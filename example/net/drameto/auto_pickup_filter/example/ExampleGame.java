package net.drameto.auto_pickup_filter.example;

import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.drameto.auto_pickup_filter.PickupFilterManager;
import net.drameto.auto_pickup_filter.jei.PickupFilterJeiPlugin;
import net.drameto.auto_pickup_filter.neoforge.Auto_pickup_filterNeoForge;
import net.drameto.auto_pickup_filter.neoforge.client.Auto_pickup_filterNeoForgeClient;

import org.lwjgl.glfw.GLFW;

/**
 * Does the host's part for the mod: NeoForge constructs its @Mod classes, Minecraft opens the window,
 * joins a player and runs the client loop, JEI calls the plug-in. Prints a report whenever it changes.
 * Arguments: the ids of the items to register, such as minecraft:dirt minecraft:stone.
 */
public final class ExampleGame {
    public static Minecraft client;
    public static ServerPlayer serverPlayer;
    public static JeiRuntime jei;

    public static void main(String[] args) throws InterruptedException {
        start(args);
        String last = "";
        while (!GLFW.glfwWindowShouldClose(client.getWindow().getWindow())) {
            tick();
            String report = report();
            if (!report.equals(last)) {
                System.out.println(last = report);
            }
            // 50 ms a loop gives about 20 ticks a second, Minecraft's tick rate, less the time
            // each tick takes.
            Thread.sleep(50);
        }
    }

    /**
     * Registers the items, constructs the mod, opens the window, joins a player and hands JEI's runtime to the plug-in
     */
    public static void start(String... itemIds) {
        for (String id : itemIds) {
            // Limit 2 keeps later colons in the path: "a:b:c" gives namespace a and path b:c. An
            // id without a colon has no second part and throws.
            String[] parts = id.split(":", 2);
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]), new Item());
        }
        // Items are registered first because the JeiRuntime made below lists only the items
        // registered by then.
        new Auto_pickup_filterNeoForge();
        new Auto_pickup_filterNeoForgeClient();

        client = new Minecraft();
        UUID uuid = UUID.randomUUID();
        // Client and server player share one UUID, so they stand for the same player on both
        // sides.
        client.player = new LocalPlayer(uuid);
        serverPlayer = new ServerPlayer(uuid);
        // Bound before the join event fires, since sendToServer throws while no server player is
        // bound.
        NetworkManager.connect(serverPlayer);
        ClientPlayerEvent.CLIENT_PLAYER_JOIN.invoker().process(client.player);

        jei = new JeiRuntime(client);
        PickupFilterJeiPlugin plugin = new PickupFilterJeiPlugin();
        // IRecipeRegistration has one method, so this lambda hands the runtime over as the
        // ingredient manager.
        plugin.registerRecipes(() -> jei);
        plugin.onRuntimeAvailable(jei);

        // E opens the inventory or closes it, as Minecraft's inventory key does
        GLFW.glfwSetKeyCallback(client.getWindow().getWindow(), (window, key, scancode, action, mods) -> {
            if (key == GLFW.GLFW_KEY_E && action == GLFW.GLFW_PRESS) {
                // JEI's list shows only while a container screen is open, so this also shows and
                // hides the list.
                client.screen = client.screen == null ? new AbstractContainerScreen() : null;
            }
        });
    }

    /**
     * One client tick: read the window's events, then fire the tick event
     */
    public static void tick() {
        // Polled first so listeners of the tick see this tick's key state and cursor.
        GLFW.glfwPollEvents();
        ClientTickEvent.CLIENT_POST.invoker().tick(client);
    }

    /**
     * The tooltip lines that listeners add to the item's tooltip
     */
    public static List<Component> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        ClientTooltipEvent.ITEM.invoker().append(new ItemStack(item), lines, null, null);
        return lines;
    }

    /**
     * Whether the player may pick the item up
     */
    public static boolean canPickup(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        // A pass has a null value, so only an explicit false refuses.
        return PlayerEvent.PICKUP_ITEM_PRE.invoker().canPickup(player, new ItemEntity(), stack).value() != Boolean.FALSE;
    }

    private static String report() {
        ItemStack hovered = jei.isListDisplayed() ? jei.getIngredientUnderMouse(VanillaTypes.ITEM_STACK) : null;
        StringBuilder report = new StringBuilder("screen: ").append(client.screen == null ? "none" : "inventory")
                .append(", under the mouse in JEI: ").append(hovered == null ? "none" : BuiltInRegistries.ITEM.getKey(hovered.getItem()))
                .append(", blacklist: ").append(new TreeSet<>(PickupFilterManager.getBlacklistedItems()))
                .append(", override: ").append(PickupFilterManager.isTemporaryOverrideActive() ? "on" : "off");
        for (Item item : BuiltInRegistries.ITEM.items()) {
            report.append("\n  ").append(BuiltInRegistries.ITEM.getKey(item))
                    .append(": tooltip ").append(tooltip(item).stream().map(Component::getString).toList())
                    .append(", server pickup ").append(canPickup(serverPlayer, item) ? "allowed" : "refused");
        }
        return report.toString();
    }
}
