package net.minecraft;

/** Stand-in for Minecraft's PlayerInventory: 36 slots. */
public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }
}
