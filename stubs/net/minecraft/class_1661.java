package net.minecraft;

import java.util.stream.IntStream;

/** Stand-in for Minecraft's PlayerInventory: 36 slots. */
public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }

    /** Fills the first empty slot; with no world here, nothing is dropped. */
    public void method_7398(class_1799 stack) {
        // Stacks are never merged into matching ones, unlike the game.
        IntStream.range(0, stacks.length).filter(i -> stacks[i].isEmpty()).findFirst().ifPresent(i -> stacks[i] = stack);
    }
}
