package net.minecraft;

/** Stand-in for Minecraft's ItemStack. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("Air", 0);

    public final String name;
    public final int count;

    public class_1799(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }

    public class_1799 method_7972() {
        return new class_1799(name, count);
    }

    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left.name.equals(right.name) && left.count == right.count;
    }

    public boolean isEmpty() {
        // Only the count decides here; Minecraft also treats an air item as empty.
        return count <= 0;
    }
}
