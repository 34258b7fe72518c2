/*
 * Applies admin edits to the shop and writes each change to both the category YAML file and
 * guishop.lista. A category file keeps its main-menu button under item, with the menu slot stored
 * in the stack amount. Its shop items sit under items.0, items.1 and so on. Shop items carry three
 * extra lore lines, a blank line, the buy line and the sell line, which czyitemistnieje strips
 * before comparing. The editing methods report their outcome to the player as messages.
 */
package pl.dorvizo.dmcguishop.komendy.gui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.dorvizo.dmcguishop.guishop;
import pl.dorvizo.dmcguishop.zaladuj;

public class konfiguracja {

    /**
     * main always counts as existing and is matched ignoring case; other names are looked up
     * case-sensitively among the loaded categories.
     */
    public static boolean czykategoriaistnieje(String kategoria){
        if(kategoria.equalsIgnoreCase("main")){
            return true;
        }
        if(guishop.lista.containsKey(kategoria)){
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the stored item that matches item once that stored item's last three
     * lore lines are removed, or -1 when nothing matches. The comparison uses the toString forms
     * ignoring case, so type, amount and meta must all agree. Callers set the amount to 1, which
     * is the amount dodajitem stores.
     */
    public static int czyitemistnieje(String kategoria, ItemStack item){
        ArrayList<ItemStack> itemy = new ArrayList<>(guishop.lista.get(kategoria));
        for(int i=0; i < itemy.size(); i++){
            // The lore is stripped on a clone, so the stacks held in the list keep their price
            // lines.
            ItemStack pomocne =itemy.get(i).clone();
            ItemMeta meta= pomocne.getItemMeta();
            ArrayList<String> opis=new ArrayList<>(meta.getLore());
            for(int ii=0; ii<3; ii++){
                opis.remove(opis.size()-1);
            }
            meta.setLore(opis);
            pomocne.setItemMeta(meta);
            if(String.valueOf(item).equalsIgnoreCase(String.valueOf(pomocne))){
                return i;
            }
        }
        return -1;
    }

    /**
     * Creates category nazwa with a copy of the held item as its main-menu button. The slot must
     * be positive and below main-rows*9; with main-rows 3 that is 1 to 26, and otwieranie.glowne
     * places the button at slot-1, so 0 to 25.
     */
    public static void stworzkategorie(String nazwa, Player gracz, ItemStack item, String slot){
            if(item.getType()!=Material.AIR){
                if(!czykategoriaistnieje(nazwa)){
                    int s=Integer.parseInt(slot);
                    if(0>=s){
                        gracz.sendMessage(zaladuj.getWiad("gui-additem-mustbedouble"));
                        return;
                    }
                    if(s< Integer.parseInt(zaladuj.getConfig("main-rows"))*9){
                        YamlConfiguration zapis = zaladuj.getKategoria(nazwa);
                        ItemStack itemek= item.clone();
                        // The stack amount doubles as the main-menu slot number.
                        itemek.setAmount(s);
                        ItemMeta meta=itemek.getItemMeta();
                        ArrayList<String> opis;
                        if(meta.hasLore()){
                            opis=new ArrayList<>(meta.getLore());
                        }
                        else{
                            opis=new ArrayList<>();
                        }
                        opis.add("§7");
                        opis.add(zaladuj.getWiad("gui-button-gotocategory") + " " + nazwa);
                        meta.setLore(opis);
                        itemek.setItemMeta(meta);
                        zapis.set("item", itemek);
                        // Adds the button to the main list at once, so it shows without a reload.
                        ladowanie.dodajdolisty(itemek);
                        try {
                            zapis.save(zaladuj.getKategoriaPlik(nazwa));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ArrayList<String> pustka= new ArrayList<>();
                        // Registers the new category with no items so that czykategoriaistnieje
                        // and dodajitem find it.
                        guishop.lista.put(nazwa, pustka);
                        gracz.sendMessage(zaladuj.getWiad("gui-createcategory"));
                        return;
                    }
                    else{
                        gracz.sendMessage(zaladuj.getWiad("gui-rows"));
                        return;
                    }
                }
                else{
                    gracz.sendMessage(zaladuj.getWiad("gui-category-exist"));
                    return;
                }
            }
            else{
                gracz.sendMessage(zaladuj.getWiad("gui-emptyhand"));
                return;
            }
    }

    /**
     * Deletes the category file, removes its entry, and takes its button out of the main list by
     * ItemStack equality.
     */
    public static void usunkategorie(String nazwa, Player gracz){
        if(czykategoriaistnieje(nazwa)){
            File plik=zaladuj.getKategoriaPlik(nazwa);
            // Read before the delete below, because the button stored under item is still needed
            // to find it in the main list.
            YamlConfiguration zapis= zaladuj.getKategoria(nazwa);
            plik.delete();
            guishop.lista.remove(nazwa);
            ArrayList<ItemStack> main;
            if(guishop.lista.get("main")!=null){
                main=new ArrayList<ItemStack>(guishop.lista.get("main"));
            }
            else{
                main=new ArrayList<ItemStack>();
            }
            main.remove(zapis.get("item"));
            guishop.lista.put("main", main);
            gracz.sendMessage(zaladuj.getWiad("gui-deletecategory"));
            return;
        }
        else{
            gracz.sendMessage(zaladuj.getWiad("gui-category-notexist"));
        }

    }

    /**
     * Adds a single copy of the held item to kategoria with a buy and a sell price, where - means
     * not offered. It rejects duplicates, a full category and a pair of - prices.
     */
    public static void dodajitem(Player gracz, ItemStack item, String kategoria, String cenakupna, String cenasprzedazy){
        if(czykategoriaistnieje(kategoria)) {
            ItemStack itemek = item.clone();
            itemek.setAmount(1);
            if(czyitemistnieje(kategoria, itemek)==-1){
                // Accepts a decimal comma, so 2,5 becomes 2.5 before parsing.
                cenakupna=cenakupna.replace(",", ".");
                cenasprzedazy=cenasprzedazy.replace(",", ".");
                if(czytoliczba(cenakupna, cenasprzedazy)) {
                    if(cenakupna.equalsIgnoreCase("-")&&cenasprzedazy.equalsIgnoreCase("-")){
                        gracz.sendMessage(zaladuj.getWiad("command-additem-empty"));
                        return;
                    }
                    ArrayList<ItemStack> itemy = new ArrayList<>(guishop.lista.get(kategoria));
                    // Capacity is category-rows*9; with category-rows 2 a category holds at most
                    // 18 items.
                    if (itemy.size() < Integer.parseInt(zaladuj.getConfig("category-rows")) * 9) {
                        YamlConfiguration zapis = zaladuj.getKategoria(kategoria);
                        ItemMeta meta = itemek.getItemMeta();
                        ArrayList<String> opis;
                        if (meta.hasLore()) {
                            opis = new ArrayList<>(meta.getLore());
                        } else {
                            opis = new ArrayList<>();
                        }
                        // otwieranie.transakcja reads prices from these lines: buy from the
                        // second-to-last line and sell from the last, each price taken after the
                        // final space.
                        opis.add("§7");
                        if(cenakupna.equalsIgnoreCase("-")){
                            opis.add(zaladuj.getWiad("lore-item-nopurchase"));
                        }
                        else{
                            opis.add(zaladuj.getWiad("lore-item-purchase") + " " + cenakupna);
                        }
                        if(cenasprzedazy.equalsIgnoreCase("-")){
                            opis.add(zaladuj.getWiad("lore-item-nosell"));
                        }
                        else{
                            opis.add(zaladuj.getWiad("lore-item-sell") + " " + cenasprzedazy);
                        }
                        meta.setLore(opis);
                        itemek.setItemMeta(meta);
                        // Appends under the next index; with 3 items the new one is saved as
                        // items.3, which relies on the keys running from 0 to size-1.
                        zapis.set("items." + itemy.size(), itemek);
                        itemy.add(itemek);
                        guishop.lista.put(kategoria, itemy);
                        try {
                            zapis.save(zaladuj.getKategoriaPlik(kategoria));
                        } catch (
                                IOException e) {
                            e.printStackTrace();
                        }
                        gracz.sendMessage(zaladuj.getWiad("gui-additem"));
                        return;
                    }
                    gracz.sendMessage(zaladuj.getWiad("gui-full"));
                    return;
                }
                else{
                    gracz.sendMessage(zaladuj.getWiad("gui-additem-mustbedouble"));
                    return;
                }
            }
            gracz.sendMessage(zaladuj.getWiad("gui-item-alreadyexist"));
            return;
        }
        gracz.sendMessage(zaladuj.getWiad("gui-category-notexist"));
    }

    /**
     * True when each price either parses as a double or equals -; for example, 4.5 with - passes,
     * while abc with 3 fails.
     */
    private static boolean czytoliczba(String cenakupna, String cenasprzedazy) {
        try {
            Double.parseDouble(cenakupna);
        } catch (NumberFormatException nfe) {
            if(!cenakupna.equalsIgnoreCase("-")){
                return false;
            }
        }
        try {
            Double.parseDouble(cenasprzedazy);
        } catch (NumberFormatException nfe) {
            if(!cenasprzedazy.equalsIgnoreCase("-")){
                return false;
            }
        }
        return true;
    }

    public static void usunitem(Player gracz, ItemStack item, String kategoria){
        if(czykategoriaistnieje(kategoria)) {
            ItemStack itemek = item.clone();
            itemek.setAmount(1);
            int usun=czyitemistnieje(kategoria, itemek);
            if(usun!=-1){
                ArrayList<ItemStack> itemy = new ArrayList<>(guishop.lista.get(kategoria));
                itemy.remove(usun);
                FileConfiguration zapis = zaladuj.getKategoria(kategoria);
                // Clears and rewrites the whole section so the keys again run from 0 to size-1 in
                // list order. Otherwise a gap left by the removal would let the next items.<size>
                // key from dodajitem overwrite an existing entry.
                zapis.set("items", null);
                for(int i=0; i<itemy.size(); i++){
                    zapis.set("items." + i, itemy.get(i));
                }
                guishop.lista.put(kategoria, itemy);
                try {
                    zapis.save(zaladuj.getKategoriaPlik(kategoria));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                gracz.sendMessage(zaladuj.getWiad("gui-removeitem"));
                return;
            }
            gracz.sendMessage(zaladuj.getWiad("gui-item-notexist"));
            return;
        }
        gracz.sendMessage(zaladuj.getWiad("gui-category-notexist"));
    }
}
