package example;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/** The example: plays the host that loads and runs the mod, as the README shows. */
public class ExampleServer {
    public final Map<String, class_3222> players = new HashMap<>();
    private final Set<String> ops = new HashSet<>(Set.of("console"));
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Consumer<String> out;

    public ExampleServer(Consumer<String> out) throws Exception {
        this.out = out;
        String json = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        String main = json.split("\"main\": \\[\"")[1].split("\"")[0];
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);
    }

    public static void main(String[] args) throws Exception {
        ExampleServer server = new ExampleServer(System.out::println);
        new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank()).forEach(server::run);
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        Consumer<String> say = text -> out.accept("[" + words[0] + "] " + text);
        class_3222 player = players.get(words[0]);
        try {
            if (words[0].equals("join")) {
                player = new class_3222(words[1]);
                for (String word : List.of(words).subList(2, words.length)) {
                    if (word.equals("op")) {
                        ops.add(words[1]);
                    } else {
                        player.inventory.method_7398(BackpackWrapper.create("Backpack", Integer.parseInt(word)));
                    }
                }
                players.put(words[1], player);
            } else if (player == null && !words[0].equals("console")) {
                say.accept("error: no such player");
            } else if (words[1].equals("set")) {
                player.screen.slots.get(Integer.parseInt(words[2])).setStack(new class_1799(words[4], Integer.parseInt(words[3])));
            } else if (words[1].equals("close")) {
                player.closeScreen();
            } else {
                var before = player == null ? null : player.screen;
                // Ops get level 4 and everyone else 0, while a Minecraft server reads each op's
                // level from its op list.
                dispatcher.execute(line.replaceFirst(" *\\S+ +/?", ""), new class_2168(ops.contains(words[0]) ? 4 : 0, player, players.values(), say));
                if (player != null && player.screen != before) {
                    say.accept("screen: " + player.screenTitle.getString());
                    for (int i = 0; i < 54; i++) {
                        class_1799 stack = player.screen.slots.get(i).getStack();
                        if (!stack.isEmpty()) {
                            say.accept("slot " + i + ": " + stack.count + " " + stack.name);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            say.accept("error: " + ex.getMessage());
        }
    }
}
