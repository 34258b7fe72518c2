// Stand-in for Bukkit's org.bukkit.configuration.ConfigurationSection: values under dotted paths;
// set(path, null) removes, getString gives any value as text, a section lists its keys.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected final Map<String, Object> mapa;

    public ConfigurationSection(Map<String, Object> mapa){
        this.mapa=mapa;
    }

    public Object get(String sciezka){
        int kropka=sciezka.indexOf('.');
        if(kropka<0){
            return mapa.get(sciezka);
        }
        ConfigurationSection dalej=getConfigurationSection(sciezka.substring(0, kropka));
        return dalej==null ? null : dalej.get(sciezka.substring(kropka+1));
    }

    public void set(String sciezka, Object wartosc){
        int kropka=sciezka.indexOf('.');
        if(kropka<0){
            if(wartosc==null){
                mapa.remove(sciezka);
            }
            else{
                mapa.put(sciezka, wartosc);
            }
            return;
        }
        ConfigurationSection dalej=getConfigurationSection(sciezka.substring(0, kropka));
        if(dalej==null){
            if(wartosc==null){
                return;
            }
            dalej=new ConfigurationSection(new LinkedHashMap<>());
            mapa.put(sciezka.substring(0, kropka), dalej.mapa);
        }
        dalej.set(sciezka.substring(kropka+1), wartosc);
    }

    public String getString(String sciezka){
        Object wartosc=get(sciezka);
        return wartosc==null ? null : String.valueOf(wartosc);
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String sciezka){
        Object wartosc=get(sciezka);
        return wartosc instanceof Map ? new ConfigurationSection((Map<String, Object>) wartosc) : null;
    }

    /**
     * The deep flag is ignored and only top-level keys come back, while Bukkit with true also
     * lists nested paths such as a.b.
     */
    public Set<String> getKeys(boolean glebiej){
        return new LinkedHashSet<>(mapa.keySet());
    }
}
