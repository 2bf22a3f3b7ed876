package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.minecraft.class_1799;

/** Replacement for Sophisticated Core's InventoryHandler. */
public class InventoryHandler {
    private final class_1799[] stored;
    private final class_1799[] stacks;

    public InventoryHandler(class_1799[] stored) {
        this.stored = stored;
        this.stacks = stored.clone();
    }

    public int getSlots() {
        return stacks.length;
    }

    public class_1799 getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public void saveInventory() {
        System.arraycopy(stacks, 0, stored, 0, stacks.length);
    }
}
