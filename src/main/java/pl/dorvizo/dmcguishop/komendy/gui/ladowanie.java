/*
 * Rebuilds guishop.lista from the category files. Every file in the categories folder becomes a
 * category named after the file without .yml, and that file's item button is appended to the main
 * list.
 */
package pl.dorvizo.dmcguishop.komendy.gui;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import pl.dorvizo.dmcguishop.guishop;
import pl.dorvizo.dmcguishop.zaladuj;

public class ladowanie {

    public static void wszystkie(){
        File plik=zaladuj.getFolderZKategoriami();
        File[] pliki= plik.listFiles();
        System.out.println("[GUISHOP] I'm starting to load all categories");
        // Cleared first so that a reload drops categories whose files are gone and rebuilds main
        // from scratch.
        guishop.lista.clear();
        for (File kategoria : pliki) {
            String nazwa = kategoria.getName();
            nazwa=nazwa.replace(".yml", "");
                gui(nazwa);
        }
    }

    public static void gui(String nazwa){
        FileConfiguration zapis = zaladuj.getKategoria(nazwa);
        dodajdolisty((ItemStack)  zapis.get("item"));
        ArrayList<ItemStack> kategoria= new ArrayList<ItemStack>();
        if(zapis.getConfigurationSection("items")!=null){
            // Items are added in the order the section returns its keys, and that order sets their
            // slots in the category view.
            for(String klucz : zapis.getConfigurationSection("items").getKeys(false)){
                ItemStack item= (ItemStack) zapis.get("items." + klucz);
                kategoria.add(item);
            }
        }
        System.out.println("Gui " + nazwa + " has been loaded.");
        guishop.lista.put(nazwa, kategoria);
    }

    public static void dodajdolisty(ItemStack item){
        ArrayList<ItemStack> main;
        if(guishop.lista.get("main")!=null){
            // Replaces the main entry with a new list that holds the earlier buttons plus this
            // one.
            main=new ArrayList<>(guishop.lista.get("main"));
        }
        else{
            main=new ArrayList<ItemStack>();
        }
        main.add(item);
        guishop.lista.put("main", main);
    }

}
