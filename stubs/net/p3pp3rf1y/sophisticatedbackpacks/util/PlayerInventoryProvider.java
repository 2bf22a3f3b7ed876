package net.p3pp3rf1y.sophisticatedbackpacks.util;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

/** Replacement for Sophisticated Backpacks' PlayerInventoryProvider. */
public class PlayerInventoryProvider {
    public static PlayerInventoryProvider get() {
        return new PlayerInventoryProvider();
    }

    public void runOnBackpacks(class_1657 player, BackpackInventorySlotConsumer callback, boolean mainInventoryOnly) {
        // Ignores mainInventoryOnly and scans only the main slots, while the real provider also
        // checks other handlers.
        class_1799[] stacks = player.inventory.stacks;
        for (int slot = 0; slot < stacks.length; slot++) {
            if (BackpackWrapper.isBackpack(stacks[slot]) && callback.accept(stacks[slot], "main", "", slot)) {
                return;
            }
        }
    }

    public interface BackpackInventorySlotConsumer {
        boolean accept(class_1799 backpack, String handlerName, String identifier, int slotIndex);
    }
}
