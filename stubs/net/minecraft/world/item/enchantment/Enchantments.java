// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

public enum Enchantments { f_44987_, f_44985_ }
