// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent: a click on a slot of the open window.
// The window is its own view here: it holds its title.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final Player gracz;
    private final Inventory okno;
    private final int slot;
    private final ClickType klik;
    private boolean anulowane;

    public InventoryClickEvent(Player gracz, Inventory okno, int slot, ClickType klik){
        this.gracz=gracz;
        this.okno=okno;
        this.slot=slot;
        this.klik=klik;
    }

    public Inventory getView(){
        return okno;
    }

    public Inventory getInventory(){
        return okno;
    }

    public Inventory getClickedInventory(){
        return okno;
    }

    public ItemStack getCurrentItem(){
        return okno.getItem(slot);
    }

    public Player getWhoClicked(){
        return gracz;
    }

    public ClickType getClick(){
        return klik;
    }

    public void setCancelled(boolean anulowane){
        this.anulowane=anulowane;
    }
}
