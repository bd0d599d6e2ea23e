// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent;

public enum GameEvent { f_157794_ }
