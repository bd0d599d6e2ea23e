// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("minecraft:air", 0, 0, false);
    public static final Block f_50722_ = new Block("minecraft:ancient_debris", 4, 0, false);
}
