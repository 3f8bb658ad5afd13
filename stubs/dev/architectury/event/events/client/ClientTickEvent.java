// Stand-in for Architectury API's ClientTickEvent: fired by the client each tick.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;

public interface ClientTickEvent {
    Event<ClientTickEvent> CLIENT_POST = new Event<>(listeners -> client -> listeners.forEach(l -> l.tick(client)));

    void tick(Minecraft client);
}
