/*
 * Starts the example game once with a config listing dirt and stone and three registered items,
 * then checks the blacklist through the mod's own entry points: the loaded list, JEI key toggles,
 * tooltips, the held override, per-player server pickup checks and the packet codec. Key and mouse
 * input goes through the real GLFW window, so tests tick the game until GLFW reports the change
 * before asserting. The blacklist, the config file and the connected server player are static and
 * shared by all tests, which is why the first one is ordered and the rest undo what they change.
 */
package net.drameto.auto_pickup_filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.drameto.auto_pickup_filter.example.ExampleGame;
import net.drameto.auto_pickup_filter.network.NetworkHandler;
import net.drameto.auto_pickup_filter.network.SyncBlacklistPacket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

/**
 * The mod as the example game loads it, once, with keys and the mouse pressed through xdotool on the display.
 * Each test leaves the blacklist, the keys and the screen as it found them.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AutoPickupFilterTest {
    /**
     * Relative to the working directory; tests read it back to check that toggles are saved.
     */
    private static final Path CONFIG = Path.of("config", "auto_pickup_filter.json");
    private static Item dirt;
    private static Item sand;

    @BeforeAll
    static void startGame() throws Exception {
        // Files.writeString fails if the folder is missing, and the file must exist before start,
        // because the first test expects the list that start loaded from it.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "[\"minecraft:dirt\", \"minecraft:stone\"]");
        ExampleGame.start("minecraft:dirt", "minecraft:stone", "minecraft:sand");
        // The registry lists items in registration order, so index 0 is dirt and index 2 is sand.
        dirt = BuiltInRegistries.ITEM.items().get(0);
        sand = BuiltInRegistries.ITEM.items().get(2);
    }

    @Test
    @Order(1)
    void loadReadsTheConfigAndJoiningSendsItToTheServer() throws Exception {
        assertEquals(Set.of("minecraft:dirt", "minecraft:stone"), PickupFilterManager.getBlacklistedItems());
        assertFalse(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));
        assertTrue(ExampleGame.canPickup(ExampleGame.serverPlayer, sand));

        // The array is cut off before its closing bracket, so init must keep the list it already
        // holds.
        Files.writeString(CONFIG, "[\"minecraft:sand\""); // a broken file is not loaded
        PickupFilterManager.init(CONFIG.getParent());
        assertEquals(Set.of("minecraft:dirt", "minecraft:stone"), PickupFilterManager.getBlacklistedItems());
    }

    @Test
    void pressingIOnAJeiItemTogglesItOnceEverywhere() throws Exception {
        // A container screen makes the JEI list displayed without pressing E.
        ExampleGame.client.screen = new AbstractContainerScreen();
        // 45 / 18 = 2.5, floored to cell 2, the third registered item; y 9 lies inside the row
        // from 0 to 18.
        xdotool("mousemove", "45", "9"); // the third cell: sand
        pressI();
        assertTrue(PickupFilterManager.getBlacklistedItems().contains("minecraft:sand"));
        assertTrue(Files.readString(CONFIG).contains("minecraft:sand"));
        assertFalse(ExampleGame.canPickup(ExampleGame.serverPlayer, sand));

        pressI();
        assertFalse(PickupFilterManager.getBlacklistedItems().contains("minecraft:sand"));
        assertFalse(Files.readString(CONFIG).contains("minecraft:sand"));
        assertTrue(ExampleGame.canPickup(ExampleGame.serverPlayer, sand));

        // y 100 is past the 18-pixel row, so nothing is under the mouse; then with no screen the
        // list is hidden. The final check proves neither press changed the list.
        xdotool("mousemove", "45", "100"); // below the row of cells
        pressI();
        ExampleGame.client.screen = null;
        xdotool("mousemove", "45", "9");
        pressI();
        assertEquals(Set.of("minecraft:dirt", "minecraft:stone"), PickupFilterManager.getBlacklistedItems());
    }

    @Test
    void tooltipMarksOnlyBlacklistedItems() {
        // Dirt is on the loaded list; getString joins the line's text with its bold sibling's
        // text.
        List<Component> lines = ExampleGame.tooltip(dirt);
        assertEquals(1, lines.size());
        assertEquals("⛔ Auto-Pickup: DISABLED", lines.get(0).getString());
        assertTrue(lines.get(0).getStyle().contains(ChatFormatting.RED));
        assertEquals(Set.of(ChatFormatting.BOLD, ChatFormatting.RED), lines.get(0).getSiblings().get(0).getStyle());
        assertTrue(ExampleGame.tooltip(sand).isEmpty());
    }

    @Test
    void shiftIHeldWithNoScreenLetsBlacklistedItemsThrough() throws Exception {
        // Waiting until GLFW reports shift held ensures a tick saw shift alone, which must not
        // turn the override on.
        xdotool("keydown", "shift");
        assertTrue(tickUntil(() -> keyDown(GLFW.GLFW_KEY_LEFT_SHIFT)));
        assertFalse(PickupFilterManager.isTemporaryOverrideActive());
        xdotool("keydown", "i");
        // The override also reaches the server: the server player may now pick up blacklisted
        // dirt.
        assertTrue(tickUntil(PickupFilterManager::isTemporaryOverrideActive));
        assertFalse(PickupFilterManager.isBlacklisted(dirt));
        assertTrue(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));
        xdotool("keyup", "i", "keyup", "shift");
        assertTrue(tickUntil(() -> !PickupFilterManager.isTemporaryOverrideActive()));
        assertFalse(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));

        ExampleGame.client.screen = new AbstractContainerScreen();
        xdotool("mousemove", "45", "100");
        xdotool("keydown", "shift", "keydown", "i");
        assertTrue(tickUntil(() -> keyDown(GLFW.GLFW_KEY_I)));
        assertFalse(PickupFilterManager.isTemporaryOverrideActive());
        assertFalse(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));
        xdotool("keyup", "i", "keyup", "shift");
        // Waits for the release so no key is still held when the screen is cleared and the next
        // test starts.
        assertTrue(tickUntil(() -> !keyDown(GLFW.GLFW_KEY_I)));
        ExampleGame.client.screen = null;
    }

    @Test
    void serverRefusesOnlyItemsOnThatPlayersListUnlessOverridden() {
        assertFalse(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));
        assertTrue(ExampleGame.canPickup(ExampleGame.serverPlayer, sand));
        // A server player the client never sent a list for refuses nothing, so lists are kept per
        // player.
        assertTrue(ExampleGame.canPickup(new ServerPlayer(UUID.randomUUID()), dirt));
        // Delivered at once to the connected server player, so the next check sees it without
        // ticking.
        NetworkHandler.sendOverrideToServer(true);
        assertTrue(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));
        NetworkHandler.sendOverrideToServer(false);
        assertFalse(ExampleGame.canPickup(ExampleGame.serverPlayer, dirt));
    }

    @Test
    void clientSideUsesTheLocalListAndEmptyStacksAreNeverBlacklisted() {
        // A client-side player with another UUID still gets the local list, so client checks
        // ignore which player asks.
        assertTrue(PickupFilterManager.isBlacklistedForPlayer(new LocalPlayer(UUID.randomUUID()), new ItemStack(dirt)));
        assertFalse(PickupFilterManager.isBlacklistedForPlayer(ExampleGame.client.player, ItemStack.EMPTY));
        assertFalse(PickupFilterManager.isBlacklistedForPlayer(ExampleGame.serverPlayer, ItemStack.EMPTY));
    }

    @Test
    void blacklistPacketSurvivesTheWire() {
        // "mod:é" is 5 characters but 6 UTF-8 bytes, and the long id is 204 bytes, over 127, so
        // its length prefix takes two VarInt bytes.
        Set<String> ids = Set.of("minecraft:dirt", "mod:é", "mod:" + "long_".repeat(40));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        SyncBlacklistPacket.CODEC.encode(buf, new SyncBlacklistPacket(ids));
        // Set equality, so the order the ids come back in does not matter.
        assertEquals(ids, SyncBlacklistPacket.CODEC.decode(buf).blacklistedItems());
    }

    /** Holds I over several ticks, then lets it go */
    private static void pressI() throws Exception {
        // xdotool returns before the window has seen the key, so the test waits for GLFW to report
        // it.
        xdotool("keydown", "i");
        assertTrue(tickUntil(() -> keyDown(GLFW.GLFW_KEY_I)));
        for (int i = 0; i < 5; i++) {
            ExampleGame.tick();
        }
        xdotool("keyup", "i");
        assertTrue(tickUntil(() -> !keyDown(GLFW.GLFW_KEY_I)));
    }

    /**
     * GLFW updates key state only when events are polled, which ExampleGame.tick does.
     */
    private static boolean keyDown(int key) {
        return GLFW.glfwGetKey(ExampleGame.client.getWindow().getWindow(), key) == GLFW.GLFW_PRESS;
    }

    /** Ticks the game until the condition holds, for five seconds at most */
    private static boolean tickUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give five seconds plus the time the ticks take.
        for (int i = 0; i < 250; i++) {
            ExampleGame.tick();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static void xdotool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("xdotool"));
        command.addAll(List.of(args));
        // Needs xdotool on the path and a display; inheritIO shows its errors in the test output,
        // and a nonzero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
