// Stand-in for Forge.
package net.minecraftforge.common;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /**
     * Asks only the held stack and posts no harvest-check event.
     */
    public static boolean isCorrectToolForDrops(BlockState state, Player player) { return player.m_21205_().m_41735_(state); }
}
