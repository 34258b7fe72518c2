// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration, through SnakeYAML.
// A missing file loads empty; an item is saved as a map tagged "==: org.bukkit.inventory.ItemStack".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File plik){
        YamlConfiguration zapis=new YamlConfiguration();
        if(plik.exists()){
            try(Reader czytnik=Files.newBufferedReader(plik.toPath())){
                Object dane=wczytaj(new Yaml().load(czytnik));
                if(dane instanceof Map){
                    zapis.mapa.putAll((Map<String, Object>) dane);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return zapis;
    }

    /**
     * Bukkit first creates missing parent folders; this writes straight to the path, so it throws
     * when the folder is absent.
     */
    public void save(File plik) throws IOException {
        DumperOptions opcje=new DumperOptions();
        opcje.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(plik.toPath(), new Yaml(opcje).dump(zapisz(mapa)));
    }

    private static Object wczytaj(Object dane){
        if(!(dane instanceof Map)){
            return dane;
        }
        Map<String, Object> mapa=new LinkedHashMap<>();
        ((Map<?, ?>) dane).forEach((klucz, wartosc) -> mapa.put(String.valueOf(klucz), wczytaj(wartosc)));
        // Only the item tag is rebuilt into an object; Bukkit rebuilds every registered
        // serializable class.
        return "org.bukkit.inventory.ItemStack".equals(mapa.get("==")) ? ItemStack.deserialize(mapa) : mapa;
    }

    private static Object zapisz(Object dane){
        if(dane instanceof ItemStack){
            return ((ItemStack) dane).serialize();
        }
        if(!(dane instanceof Map)){
            return dane;
        }
        Map<String, Object> mapa=new LinkedHashMap<>();
        ((Map<?, ?>) dane).forEach((klucz, wartosc) -> mapa.put(String.valueOf(klucz), zapisz(wartosc)));
        return mapa;
    }
}
