/*
 * Builds the universalveinminer command tree that edits and prints the custom veinminable id list
 * held in VeinminerConfig. addblock rejects ids the registry does not hold and ids already listed,
 * removeblock needs the id to be listed, and listblocks prints the list. Both editing paths copy
 * the list, change the copy, set it back and save the spec. Each handler returns 1 when it changes
 * or lists something and 0 when it reports an error.
 */
package com.evbefen.universalveinminer.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.evbefen.universalveinminer.config.VeinminerConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ModCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("universalveinminer")
                // Operator permission level
                .requires(cs -> cs.m_6761_(2))
                .then(Commands.m_82127_("addblock")
                    .then(Commands.m_82129_("block_id", ResourceLocationArgument.m_106984_())
                        .suggests((context, builder) -> {
                            // Tab completion offers ids from the registry, but the argument still
                            // parses any resource location, so addVeinminableBlock has to check
                            // the id again.
                            return SharedSuggestionProvider.m_82926_(
                                BuiltInRegistries.f_256975_.m_6566_(), builder);
                        })
                        .executes(ModCommands::addVeinminableBlock)
                    )
                )
                .then(Commands.m_82127_("removeblock")
                    .then(Commands.m_82129_("block_id", ResourceLocationArgument.m_106984_())
                         .suggests((context, builder) -> {
                            // Suggest from the current config values
                            return SharedSuggestionProvider.m_82981_(
                                VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.get().stream().map(String::valueOf), builder);
                        })
                        .executes(ModCommands::removeVeinminableBlock)
                    )
                )
                .then(Commands.m_82127_("listblocks")
                    .executes(ModCommands::listVeinminableBlocks)
                )
        );
    }

    /**
     * Ids are compared as strings from ResourceLocation.toString, so typing stone stores
     * minecraft:stone and matches an entry written that way in the file.
     */
    private static int addVeinminableBlock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation blockRL = ResourceLocationArgument.m_107011_(context, "block_id");
        String blockIdString = blockRL.toString();

        if (!BuiltInRegistries.f_256975_.m_7804_(blockRL)) {
            context.getSource().m_81352_(Component.m_237110_("command.universalveinminer.addblock.not_found", blockIdString));
            return 0;
        }

        // A fresh ArrayList is needed because the value's type, List<? extends String>, accepts no
        // add; the list is only replaced as a whole through set.
        List<String> customBlocks = new ArrayList<>(VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.get());
        // This is an exact string match, so a duplicate is refused and nothing is saved.
        if (customBlocks.contains(blockIdString)) {
            context.getSource().m_81352_(Component.m_237110_("command.universalveinminer.addblock.already_added", blockIdString));
            return 0;
        }

        customBlocks.add(blockIdString);
        VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.set(customBlocks);
        // Save the config file to persist the change
        VeinminerConfig.SPEC.save();

        context.getSource().m_288197_(() -> Component.m_237110_("command.universalveinminer.addblock.success", blockIdString), true);
        return 1;
    }

    /**
     * There is no registry check here, so ids whose blocks no longer exist can still be removed.
     */
    private static int removeVeinminableBlock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation blockRL = ResourceLocationArgument.m_107011_(context, "block_id");
        String blockIdString = blockRL.toString();

        List<String> customBlocks = new ArrayList<>(VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.get());

        if (!customBlocks.contains(blockIdString)) {
            context.getSource().m_81352_(Component.m_237110_("command.universalveinminer.removeblock.not_found_in_list", blockIdString));
            return 0;
        }

        // List.remove(Object) drops only the first match; if a hand-edited file holds duplicates,
        // the others stay.
        customBlocks.remove(blockIdString);
        VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.set(customBlocks);
        // Save the config file to persist the change
        VeinminerConfig.SPEC.save();

        context.getSource().m_288197_(() -> Component.m_237110_("command.universalveinminer.removeblock.success", blockIdString), true);
        return 1;
    }

    private static int listVeinminableBlocks(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        List<? extends String> customBlocks = VeinminerConfig.CUSTOM_VEINMINABLE_BLOCKS.get();
        if (customBlocks.isEmpty()) {
            context.getSource().m_288197_(() -> Component.m_237115_("command.universalveinminer.listblocks.empty"), false);
        } else {
            context.getSource().m_288197_(() -> Component.m_237115_("command.universalveinminer.listblocks.header"), false);
            for (String blockId : customBlocks) {
                // Each entry is sent as its own "- id" line. Each loop iteration has its own
                // blockId, so each supplier captures that entry.
                context.getSource().m_288197_(() -> Component.m_237113_("- " + blockId), false);
            }
        }
        return 1;
    }
}
