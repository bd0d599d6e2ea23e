package com.evbefen.universalveinminer.event;

import com.evbefen.universalveinminer.UniversalVeinminer;
import com.evbefen.universalveinminer.config.VeinminerConfig;
import com.evbefen.universalveinminer.logic.VeinminerLogic;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus by default, so it receives world events such as BreakEvent.
 */
@Mod.EventBusSubscriber(modid = UniversalVeinminer.MOD_ID)
public class VeinminerEvents {

    // Set while a vein is mined: its blocks' break events start no new vein.
    private static boolean mining;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // --- Initial Cancellation Checks ---
        if (event.isCanceled() || mining) return;
        // Read on every break, so toggling the config takes effect without a restart.
        if (!VeinminerConfig.VEINMINER_ENABLED.get()) return;

        Player player = event.getPlayer();
        // Level is needed for logic and checks
        Level level = (Level) event.getLevel();
        BlockPos originalPos = event.getPos();
        BlockState originalState = level.m_8055_(originalPos);
        ItemStack heldItem = player.m_21205_();

        // --- Gatekeeping Checks ---
        if (!player.m_6047_()) return;
        // The held tool must be correct for drops; a bare hand or wrong tool breaks the block
        // normally.
        if (!heldItem.m_41735_(originalState)) return;

        // --- Block Identification & Allowed Check ---
        String blockId = BuiltInRegistries.f_256975_.m_7981_(originalState.m_60734_()).toString();
        boolean isOreByTag = originalState.m_204336_(Tags.Blocks.ORES);
        // The name test matches any id containing "_ore", which covers mod ores without the Forge
        // tag and any unrelated id with that substring.
        boolean isOreByName = blockId.contains("_ore");
        boolean isAncientDebris = originalState.m_60713_(Blocks.f_50722_);
        List<? extends String> customVeinminableBlocks = VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.get();
        boolean isCustomVeinminable = customVeinminableBlocks.contains(blockId);

        // Any one of the four tests is enough to veinmine.
        if (!isOreByTag && !isOreByName && !isCustomVeinminable && !isAncientDebris) {
            return; // Not an ore or custom block, do not proceed
        }

        // --- Conditions Met: Proceed with Veinmine ---
        mining = true;
        VeinminerLogic.mineVein(level, player, originalPos, originalState, heldItem, VeinminerConfig.MAX_BLOCKS_MINED.get());
        mining = false;

        // Cancel the original event AFTER veinmining logic is done
        event.setCanceled(true);
    }
}
