// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42419_ = new Item("minecraft:netherite_scrap", 0, 0);
}
