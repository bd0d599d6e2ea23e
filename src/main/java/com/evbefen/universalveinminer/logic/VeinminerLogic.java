package com.evbefen.universalveinminer.logic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class VeinminerLogic {

    /**
     * Breadth-first search over the 26 surrounding positions, including diagonals, collects up to
     * maxBlocks positions and then breaks them all; the starting block is included in the count.
     */
    public static void mineVein(Level level, Player player, BlockPos originalPos, BlockState originalState, ItemStack tool, int maxBlocks) {
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> blocksToMine = new ArrayList<>();

        queue.offer(originalPos);
        visited.add(originalPos);

        // Stops early when the cap is reached, even if the queue still holds matching positions.
        while (!queue.isEmpty() && blocksToMine.size() < maxBlocks) {
            BlockPos currentPos = queue.poll();
            blocksToMine.add(currentPos);

            // Stops collecting when one durability point is left, so the search does not queue
            // more blocks than the tool can pay for.
            if (tool.m_41773_() + blocksToMine.size() >= tool.m_41776_() - 1) {
                break;
            }

            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;

                        BlockPos neighborPos = currentPos.m_7918_(x, y, z);

                        // Marking a position visited before any checks means a rejected position
                        // is never examined again in this call.
                        if (!visited.add(neighborPos)) continue;

                        // Skip positions in unloaded chunks
                        if (!level.m_46749_(neighborPos)) continue;

                        BlockState neighborState = level.m_8055_(neighborPos);
                        // Check if block type matches *after* getting state
                        if (neighborState.m_60713_(originalState.m_60734_())) {
                            if (ForgeHooks.isCorrectToolForDrops(neighborState, player)) {
                                queue.offer(neighborPos);
                            }
                        }
                    }
                }
            }
        }

        // --- Process mining (Handle drops/exp only on server side) ---
        for (BlockPos pos : blocksToMine) {
             BlockState state = level.m_8055_(pos);
             Block block = state.m_60734_();

            // Check if air or not correct tool (might change between discovery and mining), or protected
             if (level.m_46859_(pos) || !ForgeHooks.isCorrectToolForDrops(state, player)
                     || !pos.equals(originalPos) && MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
                 continue;
             }

            if (level instanceof ServerLevel serverLevel) {
                // --- Server-Side Logic ---

                // --- Start: Ancient Debris Check ---
                if (state.m_60713_(Blocks.f_50722_)) {
                    handleAncientDebris(serverLevel, pos, tool);
                    // Skip standard drop logic for Ancient Debris
                } else {
                    // --- Standard Drop Logic for other blocks ---
                    // Calculate drops
                    net.minecraft.world.level.block.entity.BlockEntity blockEntity = serverLevel.m_7702_(pos);
                    List<ItemStack> drops = Block.m_49874_(state, serverLevel, pos, blockEntity, player, tool);

                    // Spawn each drop in the world
                    for (ItemStack drop : drops) {
                        Block.m_49840_(serverLevel, pos, drop);
                    }
                    // --- End: Standard Drop Logic ---
                }

                // Drop experience
                int fortuneLevel = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
                int silkTouchLevel = EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool);
                int exp = state.getExpDrop(serverLevel, serverLevel.f_46441_, pos, fortuneLevel, silkTouchLevel);
                if (exp > 0) {
                    block.m_49805_(serverLevel, pos, exp);
                }

                // Remove the block
                serverLevel.m_46597_(pos, Blocks.f_50016_.m_49966_());
                // Emit the block destroy game event
                serverLevel.m_142346_(player, GameEvent.f_157794_, pos);

            } else {
                 // --- Client-Side Visual Feedback ---
                // Just set the block to air for visual feedback
                 level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                 level.m_142346_(player, GameEvent.f_157794_, pos);
            }

            // --- Common Logic (Both Sides) ---
             // Damage the tool once per mined block
             tool.m_41622_(1, player, (p) -> p.m_21190_(player.m_7655_()));

            // Exhaustion is charged per block, so a 64-block vein costs 0.32.
            player.m_36399_(0.005f); // Apply food cost
        }
    }

    // --- Helper method for Ancient Debris ---
    private static void handleAncientDebris(ServerLevel level, BlockPos pos, ItemStack tool) {
        // Check for Silk Touch
        if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0) {
            Block.m_49840_(level, pos, new ItemStack(Blocks.f_50722_));
            return; // Done
        }

        // Calculate drops based on Fortune
        int scrapCount = 1; // Base drop
        int fortuneLevel = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);

        if (fortuneLevel > 0) {
            RandomSource random = level.m_213780_();
            // Each level has a chance to add an extra scrap
            for (int i = 0; i < fortuneLevel; i++) {
                // Each fortune level adds one scrap with a 33% chance; for example Fortune III
                // yields between 1 and 4 scrap.
                if (random.m_188501_() < 0.33f) {
                    scrapCount++;
                }
            }
        }

        Block.m_49840_(level, pos, new ItemStack(Items.f_42419_, scrapCount));
    }
}
