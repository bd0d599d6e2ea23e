// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public int experience;
    public final RandomSource f_46441_;

    public Level(long seed) { f_46441_ = new RandomSource(seed); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Any position within build height counts as loaded; Minecraft also needs its chunk loaded.
     */
    public boolean m_46749_(BlockPos pos) { return pos.y() >= -64 && pos.y() <= 319; }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60713_(Blocks.f_50016_); }

    public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public void m_142346_(Player player, GameEvent event, BlockPos pos) { }

    public RandomSource m_213780_() { return f_46441_; }
}
