package com.ixbenia.adminbackpack;

import net.minecraft.class_1657;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContext;

/**
 * Context for another player's backpack that lets any player interact with it,
 * while keeping the normal AnotherPlayer behavior otherwise.
 */
public class AdminBackpackContext extends BackpackContext.AnotherPlayer {
    /**
     * Arguments pass straight through to AnotherPlayer, so the backpack is located the same way as
     * for that context.
     */
    public AdminBackpackContext(String handlerName, String identifier, int backpackSlotIndex, class_1657 targetPlayer) {
        super(handlerName, identifier, backpackSlotIndex, targetPlayer);
    }

    @Override
    public boolean canInteractWith(class_1657 player) {
        // Any player passes this check, whatever their distance from or relation to the target.
        return true;
    }
}
