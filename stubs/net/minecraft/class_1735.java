package net.minecraft;

/** Stand-in for Minecraft's Slot. */
public record class_1735(class_1277 inventory, int index, int x, int y) {
    public class_1799 getStack() {
        return inventory.method_5438(index);
    }

    public void setStack(class_1799 stack) {
        // Skips the markDirty call that the real Slot makes.
        inventory.method_5447(index, stack);
    }
}
