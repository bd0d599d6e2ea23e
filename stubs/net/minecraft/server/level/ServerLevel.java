// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerLevel extends Level {
    public ServerLevel(long seed) { super(seed); }

    /**
     * Always null; there are no block entities.
     */
    public BlockEntity m_7702_(BlockPos pos) { return null; }
}
