// Stand-in for Bukkit's org.bukkit.event.inventory.ClickType: which mouse button clicked.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT
}
