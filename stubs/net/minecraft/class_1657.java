package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity. */
public class class_1657 {
    public final class_1661 inventory = new class_1661();
    public class_1703 screen;
    public class_2561 screenTitle;
    private final String name;

    public class_1657(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_17355(class_747 factory) {
        closeScreen();
        // Uses a fixed sync id of 1, while the server player increments its id for each screen.
        screen = factory.factory().createMenu(1, inventory, this);
        screenTitle = factory.title();
    }

    public void closeScreen() {
        if (screen != null) {
            screen.method_7595(this);
            screen = null;
        }
    }
}
