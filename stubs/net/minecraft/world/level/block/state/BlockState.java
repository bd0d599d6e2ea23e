// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }

    public boolean m_204336_(Set<Block> tag) { return tag.contains(m_60734_); }

    /**
     * A fixed amount; Minecraft's ores roll theirs from a range.
     */
    public int getExpDrop(Level level, RandomSource random, BlockPos pos, int fortune, int silkTouch) { return silkTouch > 0 ? 0 : m_60734_.experience; }
}
