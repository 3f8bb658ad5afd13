// Stand-in for Minecraft's LocalPlayer: the player of this client.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(UUID uuid) {
        super(new Level(true), uuid);
    }
}
