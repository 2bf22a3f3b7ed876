package net.minecraft;

/** Stand-in for Minecraft's SimpleNamedScreenHandlerFactory. */
public record class_747(class_1270 factory, class_2561 title) {
}
