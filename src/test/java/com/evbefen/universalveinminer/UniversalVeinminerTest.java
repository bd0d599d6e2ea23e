package com.evbefen.universalveinminer;

import static org.junit.jupiter.api.Assertions.*;

import com.evbefen.universalveinminer.client.KeyBindings;
import host.Example;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.*;

class UniversalVeinminerTest {
    static final Path CONFIG = Path.of("config/universalveinminer-common.toml");
    Example example;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        restart("", "");
    }

    /** Edits the config file, then loads the mod and the world anew, with the player crouching. */
    String restart(String from, String to) throws Exception {
        if (Files.exists(CONFIG)) Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
        example = new Example();
        example.run("crouch");
        return Files.readString(CONFIG);
    }

    /** Runs the typed lines and checks what the last one printed. */
    void expect(String printed, String... lines) {
        String out = "";
        for (String line : lines) out = example.run(line);
        assertTrue(out.contains(printed), out);
    }

    long left(Block block) { return example.level.blocks.values().stream().filter(state -> state.m_60713_(block)).count(); }

    @Test
    void loadsConfigListenersAndCommands() {
        assertTrue(KeyMapping.REGISTERED.contains(KeyBindings.TOGGLE_VEINMINER));
        expect("universalveinminer", "tab ");
        expect("cancelled: true", "break 0 64 0");
    }

    @Test
    void configFileIsReadAndCorrected() throws Exception {
        restart("= 64", "= 3");
        expect("drops: {minecraft:iron_ore=3}", "break 0 64 0");
        Files.writeString(CONFIG, "[General]\nveinminerEnabled = 1\nmaxBlocksMined = 5000\ncustomVeinminableBlocks = [2]\n");
        assertTrue(restart("", "").matches("(?s).*= true\n.*= 64\n.*= \\[\\]\n.*"));
    }

    @Test
    void commandsEditListAndSaveTheBlocks() throws Exception {
        String command = "/universalveinminer ";
        expect("Added minecraft:stone\n(returned 1)", command + "addblock stone");
        assertTrue(Files.readString(CONFIG).contains("[\"minecraft:stone\"]"));
        expect("minecraft:stone is already listed\n(returned 0)", command + "addblock stone");
        expect("No block minecraft:nonsense\n(returned 0)", command + "addblock nonsense");
        expect("Listed blocks:\n- minecraft:stone\n(returned 1)", command + "listblocks");
        expect("minecraft:stone", "tab universalveinminer removeblock ");
        expect("minecraft:iron_ore", "tab universalveinminer addblock minecraft:ir");
        expect("Removed minecraft:stone\n(returned 1)", command + "removeblock stone");
        assertTrue(Files.readString(CONFIG).contains("= []"));
        expect("minecraft:stone is not listed\n(returned 0)", command + "removeblock stone");
        expect("No blocks listed\n(returned 1)", command + "listblocks");
        expect("error: Invalid", command + "addblock Stone!");
        assertThrows(Exception.class, () -> example.dispatcher.execute("universalveinminer listblocks", new CommandSourceStack("Guest", 0)));
    }

    @Test
    void crouchingWithTheRightToolMinesTheVein() {
        expect("drops: {minecraft:iron_ore=4}\nexperience: 4\ntool: 4/250\nexhaustion: 0.020", "break 0 64 0");
        assertEquals(List.of(0L, 2L, 3L), List.of(left(Example.IRON_ORE), left(Example.COAL_ORE), left(Example.STONE)));
        expect("drops: {minecraft:stone=3}", "universalveinminer addblock stone", "break 0 63 0");
    }

    @Test
    void otherwiseOnlyTheBlockHitBreaks() throws Exception {
        for (String refusal : List.of("stand", "hold wooden_pickaxe", "hold hand", "press V")) {
            start();
            expect("cancelled: false", refusal, "break 0 64 0");
            assertEquals(3, left(Example.IRON_ORE));
        }
        expect("drops: {minecraft:stone=1}", "hold iron_pickaxe", "break 0 63 0");
    }

    @Test
    void ancientDebrisGivesScrapOrItself() throws Exception {
        expect("drops: {minecraft:netherite_scrap=4}", "hold diamond_pickaxe fortune 3", "break 5 64 0");
        start();
        expect("drops: {minecraft:ancient_debris=2}", "hold diamond_pickaxe silk_touch", "break 5 64 0");
    }

    @Test
    void aWornToolStopsTheVein() {
        expect("drops: {minecraft:iron_ore=1}", "hold iron_pickaxe damage 249", "break 0 64 0");
        expect("drops: {minecraft:iron_ore=2}\nexperience: 2\ntool: broken", "hold iron_pickaxe damage 248", "break 1 64 0");
    }

    @Test
    void vTogglesVeinmining() throws Exception {
        expect("veinminerEnabled: false", "press V");
        assertTrue(Files.readString(CONFIG).contains("= false"));
        expect("veinminerEnabled: true", "press V");
        assertTrue(Files.readString(CONFIG).contains("= true"));
    }
}
