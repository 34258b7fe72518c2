// Stand-in for Bukkit's org.bukkit.ChatColor: strips the § colour codes, through BungeeCord's ChatColor.
package org.bukkit;

public final class ChatColor {

    public static String stripColor(String tekst){
        return net.md_5.bungee.api.ChatColor.stripColor(tekst);
    }
}
