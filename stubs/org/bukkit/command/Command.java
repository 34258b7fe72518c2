// Stand-in for Bukkit's org.bukkit.command.Command: the command that a sender ran.
package org.bukkit.command;

public abstract class Command {
}
