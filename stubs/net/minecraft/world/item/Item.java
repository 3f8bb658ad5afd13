// Stand-in for Minecraft's Item: an item type, known by the id the registry holds for it.
package net.minecraft.world.item;

public class Item {
}
