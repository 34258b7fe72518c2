// Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta: an item's display name and lore.
// Lore set to an empty list is no lore, as on a real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta {

    private String nazwa;
    private List<String> opis;

    public String getDisplayName(){
        return nazwa;
    }

    public void setDisplayName(String nazwa){
        this.nazwa=nazwa;
    }

    public boolean hasLore(){
        return opis!=null;
    }

    public List<String> getLore(){
        return opis==null ? null : new ArrayList<>(opis);
    }

    public void setLore(List<String> opis){
        this.opis= opis==null||opis.isEmpty() ? null : new ArrayList<>(opis);
    }

    public ItemMeta clone(){
        ItemMeta kopia=new ItemMeta();
        kopia.setDisplayName(nazwa);
        kopia.setLore(opis);
        return kopia;
    }

    public boolean isEmpty(){
        return nazwa==null && opis==null;
    }

    /**
     * Equality here compares only the name and lore; Bukkit's item meta also compares
     * enchantments, flags and other data.
     */
    @Override
    public boolean equals(Object inny){
        return inny instanceof ItemMeta && Objects.equals(nazwa, ((ItemMeta) inny).nazwa) && Objects.equals(opis, ((ItemMeta) inny).opis);
    }

    @Override
    public int hashCode(){
        return Objects.hash(nazwa, opis);
    }

    @Override
    public String toString(){
        return "{display-name=" + nazwa + ", lore=" + opis + "}";
    }
}
