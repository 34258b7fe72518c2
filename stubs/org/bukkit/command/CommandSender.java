// Stand-in for Bukkit's org.bukkit.command.CommandSender: who runs a command.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String wiadomosc);

    boolean hasPermission(String uprawnienie);
}
