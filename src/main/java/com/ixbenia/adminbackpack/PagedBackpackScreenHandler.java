package com.ixbenia.adminbackpack;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

/**
 * 54 virtual slots mirrored to BackpackWrapper.getInventoryHandler().
 * The client opens a normal 9x6 chest GUI, so no Sophisticated Backpacks screen is used.
 */
public class PagedBackpackScreenHandler extends class_1703 {
    /**
     * Must stay equal to the command's PAGE_SIZE and to the 6x9 chest layout below.
     */
    private static final int PAGE_SIZE = 54;

    /**
     * Edits happen on copies in this container and reach the backpack only when the screen closes.
     */
    private final class_1277 mirror = new class_1277(PAGE_SIZE);
    // The page as opened, so that only slots edited here are written back.
    private final class_1799[] original = new class_1799[PAGE_SIZE];
    private final class_1799 backpackStack;
    private final int startSlot;
    @SuppressWarnings("unused")
    private final int page;
    @SuppressWarnings("unused")
    private final int pages;
    public PagedBackpackScreenHandler(int syncId, class_1661 playerInventory, class_3222 targetUnused, class_1799 backpackStack, int startSlot, int page, int pages) {
        super(class_3917.field_17327, syncId);
        this.backpackStack = backpackStack;
        this.startSlot = startSlot;
        this.page = page;
        this.pages = pages;

        InventoryHandler handler = BackpackWrapper.fromStack(backpackStack).getInventoryHandler();
        int totalSlots = handler.getSlots();
        // On the last page, slots past the backpack's size stay empty and are never written back.
        for (int i = 0; i < PAGE_SIZE; i++) {
            int realSlot = startSlot + i;
            if (realSlot < totalSlots) {
                mirror.method_5447(i, handler.getStackInSlot(realSlot).method_7972());
                original[i] = handler.getStackInSlot(realSlot).method_7972();
            }
        }

        for (int row = 0; row < 6; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.method_7621(new class_1735(mirror, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The y offsets add 37 to the standard chest layout to make room for the six
                // container rows.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + 37 + row * 18));
            }
        }

        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 161 + 37));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Shift-click moves nothing, so items cannot be sent between the mirror and the player
        // inventory that way.
        return class_1799.field_8037;
    }

    // Writes the mirrored page back into the backpack when the screen closes.
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Runs after super so the page is saved once closing handling is done; anything placed in
        // padding slots past the backpack's size goes back to the player.
        saveBackpackPage(player);
    }

    private void saveBackpackPage(class_1657 player) {
        InventoryHandler handler = BackpackWrapper.fromStack(backpackStack).getInventoryHandler();
        int totalSlots = handler.getSlots();
        for (int i = 0; i < PAGE_SIZE; i++) {
            int realSlot = startSlot + i;
            if (realSlot < totalSlots) {
                // Unedited slots keep what the target or another view put there meanwhile.
                if (!class_1799.method_7973(mirror.method_5438(i), original[i])) {
                    // A copy is written so the backpack does not share stack objects with the
                    // discarded mirror.
                    handler.setStackInSlot(realSlot, mirror.method_5438(i).method_7972());
                }
            } else {
                player.method_31548().method_7398(mirror.method_5438(i));
            }
        }
        handler.saveInventory();
    }
}
