// Stand-in for Bukkit's org.bukkit.inventory.ItemStack: type, amount, display name and lore.
// A copy is deep; items alike in all four are equal and print the same. Saved as Bukkit saves an item.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material typ;
    private int ilosc;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material typ){
        this(typ, 1);
    }

    public ItemStack(Material typ, int ilosc){
        this.typ=typ;
        this.ilosc=ilosc;
    }

    public Material getType(){
        return typ;
    }

    public int getAmount(){
        return ilosc;
    }

    public void setAmount(int ilosc){
        this.ilosc=ilosc;
    }

    public ItemMeta getItemMeta(){
        return typ==Material.AIR ? null : meta.clone();
    }

    /**
     * A null meta throws here, where Bukkit clears the meta.
     */
    public boolean setItemMeta(ItemMeta meta){
        this.meta=meta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack inny){
        return inny!=null && typ==inny.typ && meta.equals(inny.meta);
    }

    public ItemStack clone(){
        ItemStack kopia=new ItemStack(typ, ilosc);
        kopia.meta=meta.clone();
        return kopia;
    }

    public Map<String, Object> serialize(){
        Map<String, Object> mapa=new LinkedHashMap<>();
        mapa.put("==", "org.bukkit.inventory.ItemStack");
        mapa.put("type", typ.name());
        mapa.put("amount", ilosc);
        if(!meta.isEmpty()){
            Map<String, Object> opis=new LinkedHashMap<>();
            opis.put("==", "ItemMeta");
            opis.put("meta-type", "UNSPECIFIC");
            if(meta.getDisplayName()!=null){
                opis.put("display-name", meta.getDisplayName());
            }
            if(meta.hasLore()){
                opis.put("lore", meta.getLore());
            }
            mapa.put("meta", opis);
        }
        return mapa;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> mapa){
        // Keys other than type, amount, display name and lore are ignored, where Bukkit also reads
        // damage and other meta.
        ItemStack item=new ItemStack(Material.valueOf((String) mapa.get("type")), ((Number) mapa.getOrDefault("amount", 1)).intValue());
        Map<String, Object> opis=(Map<String, Object>) mapa.get("meta");
        if(opis!=null){
            item.meta.setDisplayName((String) opis.get("display-name"));
            item.meta.setLore((List<String>) opis.get("lore"));
        }
        return item;
    }

    @Override
    public boolean equals(Object inny){
        return inny instanceof ItemStack && isSimilar((ItemStack) inny) && ilosc==((ItemStack) inny).ilosc;
    }

    @Override
    public int hashCode(){
        return Objects.hash(typ, ilosc, meta);
    }

    @Override
    public String toString(){
        return "ItemStack{" + typ + " x " + ilosc + (meta.isEmpty() ? "" : ", " + meta) + "}";
    }
}
