// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, List<String> messages) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public void m_81352_(Component message) { messages.add(message.getString()); }

    /**
     * Ignores broadcast; all replies share one list.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { m_81352_(message.get()); }
}
