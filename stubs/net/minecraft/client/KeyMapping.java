// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraftforge.client.settings.*;

public class KeyMapping {
    public static final Set<KeyMapping> REGISTERED = new HashSet<>();
    private final int keyCode;
    private int clicks;

    /**
     * Only the key code is kept; the other arguments are ignored.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public static void click(int keyCode) { REGISTERED.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.clicks++); }

    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
}
