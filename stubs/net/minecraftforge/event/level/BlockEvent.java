// Stand-in for Forge.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent {
        private final Level level;
        private final BlockPos pos;
        private final Player player;

        /**
         * The state argument is dropped, unlike Forge, whose getState returns it.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            this.level = level;
            this.pos = pos;
            this.player = player;
        }

        public Level getLevel() { return level; }

        public BlockPos getPos() { return pos; }

        public Player getPlayer() { return player; }
    }
}
