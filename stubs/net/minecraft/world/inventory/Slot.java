// Stand-in for Minecraft's Slot: one slot of a container screen.
package net.minecraft.world.inventory;

public class Slot {
}
