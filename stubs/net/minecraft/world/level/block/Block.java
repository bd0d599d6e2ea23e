// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

public class Block {
    public final int tier, experience;
    public final Item item;
    private final BlockState defaultState = new BlockState(this);

    public Block(String id, int tier, int experience, boolean ore) {
        this.tier = tier;
        this.experience = experience;
        item = new Item(id, 0, 0);
        BuiltInRegistries.f_256975_.put(new ResourceLocation(id), this);
        if (ore) Tags.Blocks.ORES.add(this);
    }

    public BlockState m_49966_() { return defaultState; }

    /**
     * Always gives one of the block itself, ignoring tool and enchantments; Minecraft uses the
     * loot table.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity entity, Player player, ItemStack tool) {
        return List.of(new ItemStack(state.m_60734_()));
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { level.drops.add(stack); }

    public void m_49805_(ServerLevel level, BlockPos pos, int experience) { level.experience += experience; }
}
