package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerType. */
public final class class_3917 {
    public static final class_3917 field_17327 = new class_3917();
}
