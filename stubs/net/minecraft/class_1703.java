package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ScreenHandler. */
public abstract class class_1703 {
    public final List<class_1735> slots = new ArrayList<>();

    /**
     * Type and sync id are dropped here, unlike in Minecraft.
     */
    protected class_1703(class_3917 type, int syncId) {
    }

    protected void method_7621(class_1735 slot) {
        slots.add(slot);
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    public void method_7595(class_1657 player) {
    }
}
