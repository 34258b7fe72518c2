// Stand-in for Bukkit's org.bukkit.inventory.Inventory: a chest window with its title; setItem keeps a copy.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] zawartosc;
    private final String tytul;

    public Inventory(int rozmiar, String tytul){
        zawartosc=new ItemStack[rozmiar];
        this.tytul=tytul;
    }

    public int getSize(){
        return zawartosc.length;
    }

    public String getTitle(){
        return tytul;
    }

    public ItemStack getItem(int slot){
        return zawartosc[slot];
    }

    public void setItem(int slot, ItemStack item){
        zawartosc[slot]= item==null ? null : item.clone();
    }
}
