/*
 * Drives the mod through Example's typed lines and checks both the printed report and the config
 * file the mod writes. Each test starts from a deleted config and a fresh, crouching session, and
 * restart can patch the file text before a new session reads it. Every check runs its lines in
 * order and looks only at the last output.
 */
package com.evbefen.universalveinminer;

import static org.junit.jupiter.api.Assertions.*;

import host.Example;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.*;

class UniversalVeinminerTest {
    static final Path CONFIG = Path.of("config/universalveinminer-common.toml");
    Example example;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        restart("", "");
    }

    String restart(String from, String to) throws Exception {
        // A plain text replace on the saved file, done before the new session loads it; with no
        // file, nothing is edited.
        if (Files.exists(CONFIG)) Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
        example = new Example();
        example.run("crouch");
        return Files.readString(CONFIG);
    }

    void expect(String printed, String... lines) {
        String out = "";
        for (String line : lines) out = example.run(line);
        assertTrue(out.contains(printed), out);
    }

    @Test
    void configFileIsReadAndCorrected() throws Exception {
        // The written default 64 becomes 3, and the four-block iron vein then drops only three.
        restart("= 64", "= 3");
        expect("drops: {minecraft:iron_ore=3}", "break 0 64 0");
        // A non-boolean flag, the count 5000 and a list holding a number are each put back to
        // their defaults on reload.
        Files.writeString(CONFIG, "[General]\nveinminerEnabled = 1\nmaxBlocksMined = 5000\ncustomVeinminableBlocks = [2]\n");
        assertTrue(restart("", "").matches("(?s).*= true\n.*= 64\n.*= \\[\\]\n.*"));
    }

    @Test
    void commandsEditListAndSaveTheBlocks() throws Exception {
        expect("Added minecraft:stone\n(returned 1)", "/universalveinminer addblock stone");
        assertTrue(Files.readString(CONFIG).contains("[\"minecraft:stone\"]"));
        expect("already listed\n(returned 0)", "universalveinminer addblock stone");
        expect("No block minecraft:nonsense\n(returned 0)", "universalveinminer addblock nonsense");
        expect("Listed blocks:\n- minecraft:stone\n(returned 1)", "universalveinminer listblocks");
        expect("minecraft:stone", "tab universalveinminer removeblock ");
        expect("minecraft:iron_ore", "tab universalveinminer addblock minecraft:ir");
        expect("Removed minecraft:stone\n(returned 1)", "universalveinminer removeblock stone");
        expect("is not listed\n(returned 0)", "universalveinminer removeblock stone");
        expect("No blocks listed", "universalveinminer listblocks");
        assertTrue(Files.readString(CONFIG).contains("= []"));
        // A permission-0 source cannot reach the command, so execution throws.
        assertThrows(Exception.class, () -> example.dispatcher.execute("universalveinminer listblocks", new CommandSourceStack(0, new ArrayList<>())));
    }

    @Test
    void crouchingWithTheRightToolMinesTheVein() {
        // Four blocks are mined, giving four wear points and four times 0.005 exhaustion.
        expect("drops: {minecraft:iron_ore=4}\nexperience: 4\ntool: 4/250\nexhaustion: 0.020", "break 0 64 0");
        expect("drops: {minecraft:stone=3}", "universalveinminer addblock stone", "break 0 63 0");
        // Cancels every BreakEvent at negative x, and the single coal drop shows (-1,65,0) is
        // spared; the next start's new bus loses this listener.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent e) -> { if (e.getPos().x() < 0) e.setCanceled(true); });
        expect("{minecraft:coal_ore=1}", "break 0 65 0");
    }

    @Test
    void otherwiseOnlyTheBlockHitBreaks() throws Exception {
        // Standing, a wooden pickaxe below iron ore's tier, and toggling with V each leave only
        // the hit block broken.
        for (String refusal : List.of("stand", "hold wooden_pickaxe", "press V")) {
            start();
            expect("cancelled: false\nbroken: [BlockPos[x=0, y=64, z=0]]", refusal, "break 0 64 0");
        }
        start();
        // Stone is not listed until it is added, so it breaks alone.
        expect("cancelled: false\nbroken: [BlockPos[x=0, y=63, z=0]]", "break 0 63 0");
    }

    @Test
    void fortuneSilkTouchAndWearCount() throws Exception {
        expect("drops: {minecraft:netherite_scrap=4}", "hold diamond_pickaxe fortune 3", "break 5 64 0");
        start();
        expect("drops: {minecraft:ancient_debris=2}", "hold diamond_pickaxe silk_touch", "break 5 64 0");
        // At 249 of 250 the first break wears the pickaxe out, so only one block drops.
        expect("drops: {minecraft:iron_ore=1}", "hold iron_pickaxe damage 249", "break 0 64 0");
        // From 247, two blocks drop and wear stops at 249, one short of breaking.
        expect("drops: {minecraft:iron_ore=2}\nexperience: 2\ntool: 249/250", "hold iron_pickaxe damage 247", "break 1 64 0");
    }

    @Test
    void vTogglesVeinmining() throws Exception {
        // Each press flips the enabled flag, and the saved file shows the change at once.
        example.run("press V");
        assertTrue(Files.readString(CONFIG).contains("= false"));
        example.run("press V");
        assertTrue(Files.readString(CONFIG).contains("= true"));
    }
}
