// Stand-in for Architectury API's ClientPlayerEvent: fired when the client's player joins a world.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.player.LocalPlayer;

public interface ClientPlayerEvent {
    Event<ClientPlayerEvent> CLIENT_PLAYER_JOIN = new Event<>(listeners -> player -> listeners.forEach(l -> l.process(player)));

    void process(LocalPlayer player);
}
