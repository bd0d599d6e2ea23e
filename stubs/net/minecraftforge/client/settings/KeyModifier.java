// Stand-in for Forge.
package net.minecraftforge.client.settings;

public enum KeyModifier { NONE }
