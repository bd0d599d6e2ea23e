// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import org.slf4j.LoggerFactory;

public record CommandSourceStack(String name, int permissionLevel, List<String> messages) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public void m_81352_(Component message) { messages.add(message.getString()); }

    /** With broadcast, other operators read it in the server log. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        m_81352_(message.get());
        if (broadcast) LoggerFactory.getLogger("server").info("[{}: {}]", name, message.get().getString());
    }
}
