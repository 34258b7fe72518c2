// Stand-in for Bukkit's org.bukkit.plugin.Plugin: a plugin known by its name.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    default void onEnable(){
    }

    default void onDisable(){
    }
}
