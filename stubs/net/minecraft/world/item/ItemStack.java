// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public final Item item;
    public int count, damage;
    public final Map<Enchantments, Integer> enchantments = new HashMap<>();

    public ItemStack(Block block) { this(block.item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41735_(BlockState state) { return (count > 0 ? item.tier() : 0) >= state.m_60734_().tier; }

    public int m_41773_() { return damage; }

    public int m_41776_() { return item.maxDamage(); }

    /**
     * No Unbreaking roll or creative skip; breaking sets count to 0 and keeps the damage.
     */
    public <T extends Player> void m_41622_(int amount, T player, Consumer<T> onBroken) {
        if (item.maxDamage() > 0 && (damage += amount) >= item.maxDamage()) {
            count = 0;
            onBroken.accept(player);
        }
    }
}
