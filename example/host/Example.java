// The host's part (what Forge and the game do): loads the mod, lays a small world and answers typed lines.
package host;

import com.evbefen.universalveinminer.UniversalVeinminer;
import com.evbefen.universalveinminer.event.VeinminerEvents;
import com.mojang.brigadier.CommandDispatcher;

import java.io.*;
import java.util.*;

import net.minecraft.client.KeyMapping;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Wires the mod onto fresh event buses, lays the world from KINDS and WORLD, and turns each typed
 * line into printed text.
 */
public class Example {
    /** Block kinds (id, tool tier, experience, ore tag) and where each lies. */
    static final Block[] KINDS = {new Block("minecraft:iron_ore", 2, 1, true), new Block("minecraft:coal_ore", 1, 2, true), Blocks.f_50722_, new Block("minecraft:stone", 1, 0, false)};
    /**
     * Row k holds x, y, z triples for KINDS[k]; iron ore lies at (0,64,0), (1,64,0), (1,65,0) and
     * (2,66,1), and the last touches its neighbour only at a corner.
     */
    static final int[][] WORLD = {{0, 64, 0, 1, 64, 0, 1, 65, 0, 2, 66, 1}, {0, 65, 0, -1, 65, 0}, {5, 64, 0, 6, 64, 0}, {0, 63, 0, 1, 63, 0, 2, 63, 0}};
    /**
     * A name's index is both its tool tier and its DURABILITY index; the hand is tier 0 with no
     * durability.
     */
    static final List<String> ITEMS = List.of("hand", "wooden_pickaxe", "stone_pickaxe", "iron_pickaxe", "diamond_pickaxe");
    static final int[] DURABILITY = {0, 59, 131, 250, 1561};

    public final ServerLevel level = new ServerLevel(0);
    public final Player player = new Player();
    public final CommandSourceStack operator = new CommandSourceStack(2, new ArrayList<>());
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Example() {
        // Both buses are replaced before the mod is built, so no listener from an earlier Example
        // carries over.
        IEventBus modEventBus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        MinecraftForge.EVENT_BUS = new IEventBus();
        new UniversalVeinminer();
        MinecraftForge.EVENT_BUS.register(VeinminerEvents.class);
        modEventBus.post(new FMLClientSetupEvent());
        modEventBus.post(new RegisterKeyMappingsEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (int k = 0; k < KINDS.length; k++) {
            for (int i = 0; i < WORLD[k].length; i += 3) level.m_46597_(new BlockPos(WORLD[k][i], WORLD[k][i + 1], WORLD[k][i + 2]), KINDS[k].m_49966_());
        }
        run("hold iron_pickaxe");
    }

    public String run(String line) {
        String[] words = line.trim().split(" +");
        // Any exception, such as a missing word, a bad number or a failed command, comes back as
        // an error line.
        try {
            switch (words[0]) {
                case "tab":
                    // Cuts four characters from the raw line, so 'tab' needs exactly one space
                    // after it; a trailing space lists the options for the next word.
                    return String.join("\n", dispatcher.complete(line.substring(4), operator));
                case "crouch", "stand":
                    return "crouching: " + (player.crouching = words[0].equals("crouch"));
                case "hold":
                    int tier = ITEMS.indexOf(words[1]);
                    // An unknown name gives index -1 and an error, and the held stack stays as it
                    // was; the bare hand gets count 0, so it counts as empty.
                    ItemStack held = player.mainHand = new ItemStack(new Item("minecraft:" + words[1], tier, DURABILITY[tier]), tier > 0 ? 1 : 0);
                    for (int i = 2; i < words.length; i++) {
                        if (words[i].equals("silk_touch")) held.enchantments.put(Enchantments.f_44985_, 1);
                        // fortune and damage take the next word as their number and skip it via
                        // ++i.
                        if (words[i].equals("fortune")) held.enchantments.put(Enchantments.f_44987_, Integer.parseInt(words[++i]));
                        if (words[i].equals("damage")) held.damage = Integer.parseInt(words[++i]);
                    }
                    return "holding: " + words[1];
                case "break":
                    return breakBlock(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                case "press":
                    // The letter's upper-case character code is used as the key code, so 'press v'
                    // and 'press V' both match code 86.
                    KeyMapping.click(Character.toUpperCase(words[1].charAt(0)));
                    // One client tick follows the click, so tick listeners see it within this
                    // call.
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
                    return "pressed " + words[1];
                default:
                    // Replies are cleared first, so the output shows only this command's messages
                    // and its return value.
                    operator.messages().clear();
                    int result = dispatcher.execute(line.replaceFirst("^/", ""), operator);
                    return String.join("\n", operator.messages()) + "\n(returned " + result + ")";
            }
        } catch (Exception e) {
            return "error: " + e.getMessage();
        }
    }

    /** Posts the BreakEvent; if nothing cancels it, the game breaks the block. */
    private String breakBlock(BlockPos pos) {
        // Copied before the event, so already placed blocks that change, whether the hit one or
        // others, can be found afterwards.
        var before = new LinkedHashMap<>(level.blocks);
        var state = level.m_8055_(pos);
        var tool = player.mainHand;
        level.drops.clear();
        level.experience = 0;
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
        if (!cancelled) {
            // Without a strong enough tool, the block is still removed but gives no drops or
            // experience.
            if (tool.m_41735_(state)) {
                Block.m_49874_(state, level, pos, null, player, tool).forEach(drop -> Block.m_49840_(level, pos, drop));
                // Fortune is passed as 0, and any silk touch level makes the experience 0.
                level.experience += state.getExpDrop(level, level.f_46441_, pos, 0, EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool));
            }
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            tool.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            player.m_36399_(0.005f);
        }
        // Sorted by item id with counts summed, so two single iron ore stacks print as
        // minecraft:iron_ore=2.
        Map<String, Integer> drops = new TreeMap<>();
        level.drops.forEach(drop -> drops.merge(drop.item.id(), drop.count, Integer::sum));
        // Keeps the positions whose state changed, such as ore turned to air; comparing by
        // identity works because each block has one default state.
        before.keySet().removeIf(at -> before.get(at) == level.m_8055_(at));
        // A tool count of 0, from the bare hand or a broken tool, prints as empty hand.
        return "cancelled: " + cancelled + "\nbroken: " + before.keySet() + "\ndrops: " + drops + "\nexperience: " + level.experience
                + "\ntool: " + (tool.count == 0 ? "empty hand" : tool.damage + "/" + tool.m_41776_()) + String.format("%nexhaustion: %.3f", player.exhaustion);
    }

    public static void main(String[] args) throws IOException {
        Example example = new Example();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Stops at end of input or at a line that trims to quit; blank lines print nothing.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) System.out.println(example.run(line));
        }
    }
}
