// Stand-in for Bukkit's org.bukkit.Material: AIR, the types the plugin names and a few common items.
package org.bukkit;

public enum Material {
    AIR, CYAN_SHULKER_BOX, RED_WOOL, ORANGE_WOOL, LIME_WOOL,
    CHEST, STONE, DIRT, OAK_LOG, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, BREAD, APPLE;

    public boolean isAir(){
        return this==AIR;
    }
}
