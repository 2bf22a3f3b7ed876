package net.p3pp3rf1y.sophisticatedbackpacks.common.gui;

import net.minecraft.class_1657;

/** Replacement for Sophisticated Backpacks' BackpackContext; AnotherPlayer lets only that player in. */
public abstract class BackpackContext {
    public abstract boolean canInteractWith(class_1657 player);

    public static class AnotherPlayer extends BackpackContext {
        private final class_1657 otherPlayer;

        public AnotherPlayer(String handlerName, String identifier, int backpackSlotIndex, class_1657 otherPlayer) {
            // Drops the handler name, identifier and slot, which the real context stores.
            this.otherPlayer = otherPlayer;
        }

        @Override
        public boolean canInteractWith(class_1657 player) {
            return player == otherPlayer;
        }
    }
}
