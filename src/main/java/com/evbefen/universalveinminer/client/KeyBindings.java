/*
 * Declares the one key mapping that toggles veinmining, active only in game with no modifier; the
 * main mod class registers it on the mod bus and polls it on every client tick.
 */
package com.evbefen.universalveinminer.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBindings {

    public static final String KEY_CATEGORY_VEINMINER = "key.category.universalveinminer";
    // Default to 'V'
    public static final KeyMapping TOGGLE_VEINMINER = new KeyMapping("key.universalveinminer.toggle_veinminer",
            KeyConflictContext.IN_GAME, KeyModifier.NONE, InputConstants.Type.KEYSYM,
            86, KEY_CATEGORY_VEINMINER);
}
