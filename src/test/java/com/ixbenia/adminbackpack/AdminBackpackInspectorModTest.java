/*
 * Runs the mod inside ExampleServer and checks its replies to typed commands, plus the screens and
 * inventories those commands leave behind; each test starts with Steve holding a 120-slot and a
 * 27-slot backpack and Alex as an op with none.
 */
package com.ixbenia.adminbackpack;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleServer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdminBackpackInspectorModTest {
    private final List<String> out = new ArrayList<>();
    private ExampleServer server;

    @BeforeEach
    void start() throws Exception {
        server = new ExampleServer(out::add);
        run("join Steve 120 27", "join Alex op");
    }

    private String run(String... lines) {
        out.clear();
        List.of(lines).forEach(server::run);
        // Drops the "[speaker] " tag that ExampleServer adds to each line, so "[Alex] error: x"
        // compares as "error: x".
        return String.join("\n", out).replaceAll("\\[\\w+] ", "");
    }

    @Test
    void list() {
        // At 54 slots a page, 120 slots make 3 pages (54, 54, 12) and 27 slots fit on 1.
        assertTrue(run("Alex /adminbackpack list Steve").matches("(?s).*1: Backpack - 120 slots, 3 page.*2: Backpack - 27 slots, 1 page.*"));
    }

    @Test
    void open() {
        var backpack = BackpackWrapper.fromStack(server.players.get("Steve").inventory.stacks[0]).getInventoryHandler();
        backpack.setStackInSlot(54, new class_1799("Stone", 2));
        backpack.setStackInSlot(107, new class_1799("Sand", 3));
        // Needed because the handler edits a copy of the contents until it is saved.
        backpack.saveInventory();
        // Backpack slot 54 is page 2 slot 0, and slot 107 is its slot 53 (107 - 54).
        assertTrue(run("Alex adminbackpack open Steve 1 2").endsWith("Backpack 1 Page 2/3\nslot 0: 2 Stone\nslot 53: 3 Sand"));
        // With no index or page, backpack 1 page 1 opens, and the empty page prints no slot lines.
        assertTrue(run("Alex adminbackpack open Steve").endsWith("Backpack 1 Page 1/3"));
    }

    @Test
    void edit() {
        // Bob's later close keeps Alex's edit.
        assertTrue(run("join Bob op", "Bob adminbackpack open Steve 1 2", "Alex adminbackpack open Steve 1 2", "Alex set 0 16 Diamond", "Alex close", "Bob close",
                "Alex adminbackpack open Steve 1 2").endsWith("slot 0: 16 Diamond"));
        // Page 3 holds slots 108-119, so its slot 12 lies past the end and goes back to Alex.
        assertFalse(run("Alex adminbackpack open Steve 1 3", "Alex set 12 1 Gold", "Alex close", "Alex adminbackpack open Steve 1 3")
                .matches("(?s).*(Gold|error).*"));
        class_3222 alex = server.players.get("Alex");
        run("Alex set 0 5 Iron");
        // Page 3 is still open; method_7601 on its slot 0 must return an empty stack and leave
        // Alex holding only the returned Gold.
        assertTrue(alex.screen.method_7601(alex, 0).isEmpty() && List.of(alex.inventory.stacks).stream().filter(s -> !s.isEmpty()).map(s -> s.name).toList().equals(List.of("Gold")));
    }

    @Test
    void adminContextLetsAnyPlayerInteract() {
        // The viewer is not the owner's player object, yet is still allowed in.
        assertTrue(new AdminBackpackContext("main", "", 0, new class_3222("Steve")).canInteractWith(new class_3222("Alex")));
    }

    @Test
    void errors() {
        // In order: a non-op is refused, an empty list is plain feedback rather than an error,
        // Steve has only 2 backpacks, the 27-slot one has 1 page, the console has no player, and
        // an unknown name fails lookup.
        assertTrue(run("Steve adminbackpack list Steve", "Alex adminbackpack list Alex", "Alex adminbackpack open Alex",
                "Alex adminbackpack open Steve 3", "Alex adminbackpack open Steve 2 2", "console adminbackpack open Steve",
                "Alex adminbackpack list Herobrine").matches("error: Unknown.*\nAlex has no Sophisticated Backpacks.\nerror: Alex has no .*\nerror: Invalid backpack index.*"
                + "\nerror: Invalid page.*\nerror: .*in-game player.\nerror: No player was found: Herobrine"));
    }
}
