// Stand-in for Bukkit's org.bukkit.entity.Player: one online player. An op has every permission,
// what he is told is printed, and chat("/...") runs the command as if typed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements OfflinePlayer, CommandSender {

    private final String nazwa;
    private final PlayerInventory ekwipunek = new PlayerInventory();
    private final Location miejsce = new Location(new World());
    private boolean op = true;
    private Inventory otwarte;

    public Player(String nazwa){
        this.nazwa=nazwa;
    }

    public String getName(){
        return nazwa;
    }

    public void setOp(boolean op){
        this.op=op;
    }

    /**
     * A non-op lacks every permission, even those Bukkit grants everyone by default.
     */
    public boolean hasPermission(String uprawnienie){
        return op;
    }

    public void sendMessage(String wiadomosc){
        System.out.println("[" + nazwa + "] " + ChatColor.stripColor(wiadomosc));
    }

    public void chat(String wiadomosc){
        if(wiadomosc.startsWith("/")){
            Bukkit.getServer().dispatchCommand(this, wiadomosc.substring(1));
            return;
        }
        System.out.println("<" + nazwa + "> " + wiadomosc);
    }

    public PlayerInventory getInventory(){
        return ekwipunek;
    }

    public Location getLocation(){
        return miejsce;
    }

    /**
     * Null when nothing is open, where Bukkit gives the player's own view.
     */
    public Inventory getOpenInventory(){
        return otwarte;
    }

    public void openInventory(Inventory okno){
        otwarte=okno;
    }

    public void closeInventory(){
        otwarte=null;
    }
}
