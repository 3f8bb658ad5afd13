// Stand-in for Minecraft's ItemEntity: an item lying in the world, to be picked up.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
