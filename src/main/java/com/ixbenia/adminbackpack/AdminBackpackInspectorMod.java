/*
 * Adds an operator-only /adminbackpack command whose list and open subcommands inspect the
 * Sophisticated Backpacks carried by a chosen player. Both subcommands rebuild the target's
 * backpack list through findBackpacks on each call, so the 1-based index that list prints only
 * points at the same backpack while the target's backpacks are visited in the same order. Open
 * checks that the caller is a player and checks index and page against that list and the
 * backpack's slot count. It then opens a 9x6 chest menu, built by PagedBackpackScreenHandler, over
 * one 54-slot window of the backpack. On success, list returns the number of backpacks and open
 * returns 1; every error path returns 0.
 */
package com.ixbenia.adminbackpack;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1270;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

public class AdminBackpackInspectorMod implements ModInitializer {
    public static final String MOD_ID = "ixbenia_admin_backpack";
    /**
     * One page fills a 9x6 chest grid, and the page count is ceil(slots / 54), at least 1. For
     * example, 120 slots gives (120 + 53) / 54 = 3 pages, and page 3 starts at slot 108.
     */
    private static final int PAGE_SIZE = 54;

    @Override
    public void onInitialize() {
        // Only the dispatcher is used, so registration is the same whatever environment the
        // callback reports.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
    }

    private static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("adminbackpack")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("list")
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(AdminBackpackInspectorMod::runList)))
                        .then(class_2170.method_9247("open")
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(ctx -> openBackpack(ctx.getSource(), class_2186.method_9315(ctx, "player"), 1, 1))
                                        .then(class_2170.method_9244("index", IntegerArgumentType.integer(1))
                                                .executes(ctx -> openBackpack(ctx.getSource(), class_2186.method_9315(ctx, "player"), IntegerArgumentType.getInteger(ctx, "index"), 1))
                                                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                                        .executes(ctx -> openBackpack(
                                                                ctx.getSource(),
                                                                class_2186.method_9315(ctx, "player"),
                                                                IntegerArgumentType.getInteger(ctx, "index"),
                                                                IntegerArgumentType.getInteger(ctx, "page")
                                                        ))))))
        );
    }

    private static int runList(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        return listBackpacks(ctx.getSource(), class_2186.method_9315(ctx, "player"));
    }

    private static int listBackpacks(class_2168 source, class_3222 target) {
        List<BackpackRef> backpacks = findBackpacks(target);
        if (backpacks.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470(target.method_5477().getString() + " has no Sophisticated Backpacks."), false);
            return 0;
        }

        source.method_9226(() -> class_2561.method_43470("Backpacks for " + target.method_5477().getString() + ":"), false);
        for (int i = 0; i < backpacks.size(); i++) {
            // The fresh local is effectively final for the message lambda and gives the 1-based
            // number that open expects.
            int index = i + 1;
            BackpackRef ref = backpacks.get(i);
            int slots = getSlotCount(ref.stack);
            // getSlotCount yields 0 for an unreadable backpack, which still shows as 1 page.
            int pages = Math.max(1, (slots + PAGE_SIZE - 1) / PAGE_SIZE);
            source.method_9226(() -> class_2561.method_43470(index + ": " + ref.stack.method_7964().getString() + " - " + slots + " slots, " + pages + " page(s). Use /adminbackpack open " + target.method_5477().getString() + " " + index + " <page>"), false);
        }
        return backpacks.size();
    }

    private static int openBackpack(class_2168 source, class_3222 target, int backpackIndex, int page) {
        final class_3222 opener;
        try {
            // This fails for sources that are not players, such as the console, and the error is
            // turned into a reply instead of a thrown exception.
            opener = source.method_9207();
        } catch (Exception ex) {
            source.method_9213(class_2561.method_43470("This command must be run by an in-game player."));
            return 0;
        }

        // The list is rebuilt here instead of cached, so the index is checked against the target's
        // current backpacks.
        List<BackpackRef> backpacks = findBackpacks(target);
        if (backpacks.isEmpty()) {
            source.method_9213(class_2561.method_43470(target.method_5477().getString() + " has no Sophisticated Backpacks."));
            return 0;
        }

        // Converts from the 1-based index shown by list, so index 1 maps to position 0.
        int position = backpackIndex - 1;
        if (position < 0 || position >= backpacks.size()) {
            source.method_9213(class_2561.method_43470("Invalid backpack index. Use /adminbackpack list " + target.method_5477().getString()));
            return 0;
        }

        BackpackRef ref = backpacks.get(position);
        int slots = BackpackWrapper.fromStack(ref.stack).getInventoryHandler().getSlots();
        int pages = Math.max(1, (slots + PAGE_SIZE - 1) / PAGE_SIZE);
        // For example, a 60-slot backpack has 2 pages, so page 3 is refused here before any menu
        // opens.
        if (page < 1 || page > pages) {
            source.method_9213(class_2561.method_43470("Invalid page. This backpack has " + pages + " page(s)."));
            return 0;
        }

        // For example, page 2 gives (2 - 1) * 54 = slot 54 as the first mirrored slot.
        int startSlot = (page - 1) * PAGE_SIZE;
        // The handler is only built when the menu opens and receives its sync id. It captures the
        // stack, the first slot and the page numbers computed above.
        class_1270 provider = (syncId, playerInventory, player) -> new PagedBackpackScreenHandler(
                syncId, playerInventory, target, ref.stack, startSlot, page, pages
        );

        opener.method_17355(new class_747(provider, class_2561.method_43470("Backpack " + backpackIndex + " Page " + page + "/" + pages)));
        source.method_9226(() -> class_2561.method_43470("Opened backpack " + backpackIndex + " page " + page + "/" + pages + " for " + target.method_5477().getString() + "."), false);
        return 1;
    }

    /**
     * Any failure while reading the stack counts as 0 slots, so one bad backpack does not stop the
     * listing.
     */
    private static int getSlotCount(class_1799 stack) {
        try {
            return BackpackWrapper.fromStack(stack).getInventoryHandler().getSlots();
        } catch (Exception ex) {
            return 0;
        }
    }

    private static List<BackpackRef> findBackpacks(class_3222 target) {
        List<BackpackRef> result = new ArrayList<>();
        // Each backpack that runOnBackpacks visits is added in visiting order, and that order
        // defines the indexes.
        PlayerInventoryProvider.get().runOnBackpacks(target, (stack, handlerName, identifier, slotIndex) -> {
            result.add(new BackpackRef(stack, handlerName, identifier, slotIndex));
            return false;
        }, false);
        return result;
    }

    /**
     * Pairs a backpack stack with the handler name, identifier and slot index it was reported
     * under.
     */
    static final class BackpackRef {
        final class_1799 stack;
        final String handlerName;
        final String identifier;
        final int slotIndex;

        BackpackRef(class_1799 stack, String handlerName, String identifier, int slotIndex) {
            this.stack = stack;
            this.handlerName = handlerName;
            this.identifier = identifier;
            this.slotIndex = slotIndex;
        }
    }
}
