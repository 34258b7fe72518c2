// Stand-in for Bukkit's org.bukkit.World: an item dropped on the ground is printed.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

    public void dropItem(Location miejsce, ItemStack item){
        System.out.println("[World] " + item.getAmount() + " " + item.getType() + " dropped on the ground");
    }
}
