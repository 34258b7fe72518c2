/*
 * Builds and opens the shop's inventory screens: the main menu of category buttons, a category's
 * item grid, and a screen for buying or selling one item. Each screen takes its title from
 * messages.yml. klikniecie recognises clicks by those same titles, so both places must use the
 * same keys.
 */
package pl.dorvizo.dmcguishop.komendy.gui;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.dorvizo.dmcguishop.guishop;
import pl.dorvizo.dmcguishop.zaladuj;

public class otwieranie {

    /**
     * Opens the main menu at main-rows*9 slots and shows each button as a single item at its
     * amount minus one; for example, amount 5 goes to slot 4.
     */
    public static void glowne(Player gracz){
        Inventory gui = Bukkit.createInventory(gracz, Integer.parseInt(zaladuj.getConfig("main-rows"))*9, zaladuj.getWiad("main-guiname"));
        if(guishop.lista.get("main")!=null){
            ArrayList<ItemStack> glowne= new ArrayList<>(guishop.lista.get("main"));
            for(int i=0; i<glowne.size(); i++){
                int slot= glowne.get(i).getAmount();
                ItemStack item=glowne.get(i).clone();
                item.setAmount(1);
                gui.setItem(slot-1, item);
            }
            gracz.openInventory(gui);
        }
        else{
            gracz.sendMessage(zaladuj.getWiad("shop-empty"));
        }
    }

    /**
     * Opens the category grid with its items in list order from slot 0, provided the player has
     * guishop.category.<name>; main redirects to the main menu.
     */
    public static void konkretne(String kategoria, Player gracz){
        if(konfiguracja.czykategoriaistnieje(kategoria)) {
            if(kategoria.equalsIgnoreCase("main")){
                glowne(gracz);
                return;
            }
            if(gracz.hasPermission("guishop.category."+kategoria)){
                Inventory gui = Bukkit.createInventory(gracz, Integer.parseInt(zaladuj.getConfig("category-rows")) * 9, zaladuj.getWiad("category-guiname"));
                ArrayList<ItemStack> konkretne = new ArrayList<>(guishop.lista.get(kategoria));
                for (int i = 0; i < konkretne.size(); i++) {
                    gui.setItem(i, konkretne.get(i));
                }
                gracz.openInventory(gui);
                return;
            }
            // After the no-permission message the code falls through to the chat line below, as an
            // unknown category does too, which makes the player run /guishop.
            gracz.sendMessage(zaladuj.getWiad("gui-no-perm")+ "guishop.category."+kategoria);
        }
        gracz.chat("/guishop");
    }

    /**
     * Opens a 54-slot screen with the item in slot 13, quantity buttons in slots 29 to 33, cancel
     * at 39, back at 40 and confirm at 41. A typ of kupno selects buying; any other value selects
     * selling.
     */
    public static void transakcja(Player gracz, ItemStack item, String typ){
        String guinazwa;
        if(typ.equalsIgnoreCase("kupno")){
            guinazwa=zaladuj.getWiad("purchase-guiname");
        }
        else{
            guinazwa=zaladuj.getWiad("sell-guiname");
        }
        Inventory gui=Bukkit.createInventory(gracz, 54, guinazwa);
        gui.setItem(13, item);
        ItemStack przycisk=new ItemStack(Material.CYAN_SHULKER_BOX);
        ItemMeta meta=przycisk.getItemMeta();
        ArrayList<String> opis=new ArrayList<String>();
        opis.add("§7");
        opis.add(zaladuj.getWiad("lore-item-value")+" " + 1);
        String cenaprzedusunieciem;
        if(typ.equalsIgnoreCase("kupno")){
            // Buying reads the second-to-last lore line and selling reads the last, matching the
            // order in which dodajitem writes them.
            cenaprzedusunieciem=item.getItemMeta().getLore().get(item.getItemMeta().getLore().size()-2);
        }
        else{
            cenaprzedusunieciem=item.getItemMeta().getLore().get(item.getItemMeta().getLore().size()-1);
        }
        // The text after the final space is the unit price; a line ending in 12.5 gives 12.5.
        Double cena=Double.parseDouble(cenaprzedusunieciem.substring(cenaprzedusunieciem.lastIndexOf(" ")+1));
        opis.add(zaladuj.getWiad("lore-item-price")+" " +cena);
        int liczba=1;
        // Makes five buttons labelled 1, 8, 16, 32 and 64: after the first pass liczba jumps from
        // 1 to 4, then doubles on each pass.
        for(int i=0; i<5; i++){
            meta.setDisplayName(String.valueOf(liczba));
            meta.setLore(opis);
            przycisk.setItemMeta(meta);
            gui.setItem(29+i, przycisk);
            if(liczba==1){
                liczba=4;
            }
            liczba=liczba*2;
        }
        przycisk=new ItemStack(Material.RED_WOOL);
        meta=przycisk.getItemMeta();
        meta.setDisplayName(zaladuj.getWiad("gui-button-cancel"));
        przycisk.setItemMeta(meta);
        gui.setItem(39, przycisk);
        przycisk=new ItemStack(Material.ORANGE_WOOL);
        meta=przycisk.getItemMeta();
        meta.setDisplayName(zaladuj.getWiad("gui-button-back"));
        przycisk.setItemMeta(meta);
        gui.setItem(40, przycisk);
        przycisk=new ItemStack(Material.LIME_WOOL);
        meta=przycisk.getItemMeta();
        if(typ.equalsIgnoreCase("kupno")){
            meta.setDisplayName(zaladuj.getWiad("gui-button-buy"));
        }
        else{
            meta.setDisplayName(zaladuj.getWiad("gui-button-sell"));
        }
        // The confirm button carries the same lore as the quantity buttons, showing value 1 and
        // the unit price.
        meta.setLore(opis);
        przycisk.setItemMeta(meta);
        gui.setItem(41, przycisk);
        gracz.openInventory(gui);
    }
}
