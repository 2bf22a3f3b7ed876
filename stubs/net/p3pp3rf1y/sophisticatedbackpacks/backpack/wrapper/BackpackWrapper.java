package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

/** Replacement for Sophisticated Backpacks' BackpackWrapper. */
public record BackpackWrapper(InventoryHandler inventoryHandler) {
    private static final Map<class_1799, class_1799[]> STORAGE = new WeakHashMap<>();

    public static class_1799 create(String name, int slots) {
        class_1799 stack = new class_1799(name, 1);
        STORAGE.put(stack, new class_1277(slots).stacks);
        return stack;
    }

    public static boolean isBackpack(class_1799 stack) {
        // Stacks are looked up by identity, so a copy of a backpack stack counts as no backpack
        // here.
        return STORAGE.containsKey(stack);
    }

    public static BackpackWrapper fromStack(class_1799 stack) {
        return new BackpackWrapper(new InventoryHandler(STORAGE.get(stack)));
    }

    public InventoryHandler getInventoryHandler() {
        return inventoryHandler;
    }
}
