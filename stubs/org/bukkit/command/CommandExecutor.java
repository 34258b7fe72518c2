// Stand-in for Bukkit's org.bukkit.command.CommandExecutor: what runs a plugin's command.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String alias, String[] args);
}
