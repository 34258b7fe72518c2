// Stand-in for Bukkit's org.bukkit.Bukkit: the server that runs now, and the chest windows it makes.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    private static Server serwer;

    public static Server getServer(){
        return serwer;
    }

    public static void setServer(Server nowy){
        serwer=nowy;
    }

    public static Inventory createInventory(Player wlasciciel, int rozmiar, String tytul){
        return new Inventory(rozmiar, tytul);
    }
}
