// Stand-in for Minecraft's AbstractContainerScreen: a screen of item slots, such as the inventory.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen extends Screen {
    protected Slot hoveredSlot;
}
