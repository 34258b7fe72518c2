/*
 * Reads the plugin's files under plugins/DMC-GUISHOP and hands out their values. config.yml and
 * messages.yml are kept in static fields, while category files are resolved and parsed on each
 * call. wszystko runs a full load in this order: default files, config, messages, then the
 * categories.
 */
package pl.dorvizo.dmcguishop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;

import pl.dorvizo.dmcguishop.komendy.gui.ladowanie;

public class zaladuj {


    public static YamlConfiguration wiadomosci;
    public static YamlConfiguration config;

    public static void wiad(){
       File plik = new File("plugins/DMC-GUISHOP/messages.yml");
       wiadomosci= YamlConfiguration.loadConfiguration(plik);
    }

    public static void config(){
        File plik = new File("plugins/DMC-GUISHOP/config.yml");
        config= YamlConfiguration.loadConfiguration(plik);

    }

    /**
     * Converts & colour codes to section-sign codes and replaces {prefix} with the coloured prefix
     * message; wiad must have run first.
     */
    public static String getWiad(String wiad){
        String wiadomosc=ChatColor.translateAlternateColorCodes('&', wiadomosci.getString(wiad));
        wiadomosc=wiadomosc.replace("{prefix}", ChatColor.translateAlternateColorCodes('&', wiadomosci.getString("prefix")));
        return wiadomosc;
    }

    public static String getConfig(String klucz){
        return config.getString(klucz);
    }

    /**
     * Parses the file again on every call, so the returned configuration reflects the disk and
     * changes persist only once saved.
     */
    public static YamlConfiguration getKategoria(String kategoria){
        return YamlConfiguration.loadConfiguration(plikKategorii(kategoria));
    }

    public static File getKategoriaPlik(String kategoria){
        return plikKategorii(kategoria);
    }

    /**
     * Rejects names whose canonical path leaves the categories folder; for example, ../config
     * would resolve to the plugin's config.yml. A path that cannot be resolved is rejected the
     * same way.
     */
    private static File plikKategorii(String kategoria){
        File plik = new File("plugins/DMC-GUISHOP/categories/" + kategoria + ".yml");
        try {
            if(!plik.getCanonicalFile().toPath().startsWith(getFolderZKategoriami().getCanonicalFile().toPath())){
                throw new IllegalArgumentException("Invalid category name: " + kategoria);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid category name: " + kategoria, e);
        }
        return plik;
    }

    public static File getFolderZKategoriami(){
        return new File("plugins/DMC-GUISHOP/categories/");
    }

    public static void stworzpliki(){
        // mkdirs returns true only when it has just created the folder, so the bundled test.yml
        // category is copied only on that first run.
        if(getFolderZKategoriami().mkdirs()){
            InputStream gettest = guishop.plugin.getResource("test.yml");
            File test= new File("plugins/DMC-GUISHOP/categories/test.yml");
            try {
                Files.copy(gettest, test.toPath());

            } catch (
                    IOException e) {
                e.printStackTrace();
            }
        }
        // Passing false keeps existing files, so edits to them survive a reload.
        guishop.plugin.saveResource("config.yml", false);
        guishop.plugin.saveResource("messages.yml", false);
    }

    public static void wszystko(){
        stworzpliki();
        config();
        wiad();
        ladowanie.wszystkie();
    }
}
