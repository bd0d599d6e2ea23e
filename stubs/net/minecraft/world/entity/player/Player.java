// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    public boolean crouching;
    public ItemStack mainHand;
    public float exhaustion;

    public boolean m_6047_() { return crouching; }

    public ItemStack m_21205_() { return mainHand; }

    public String m_7655_() { return "main_hand"; }

    public void m_21190_(String hand) { }

    /**
     * Adds without bound; Minecraft caps exhaustion at 40.
     */
    public void m_36399_(float exhaustion) { this.exhaustion += exhaustion; }
}
