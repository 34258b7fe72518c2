// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: a plugin described by the plugin.yml of its jar,
// its resources read from there and saved into plugins/<name>/, its commands those that plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {

    private final Map<String, Object> opis = new Yaml().load(getResource("plugin.yml"));

    public String getName(){
        return String.valueOf(opis.get("name"));
    }

    public Server getServer(){
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String nazwa){
        Map<?, ?> komendy=(Map<?, ?>) opis.get("commands");
        if(komendy==null || !komendy.containsKey(nazwa)){
            return null;
        }
        return getServer().getCommandMap().computeIfAbsent(nazwa, klucz -> new PluginCommand());
    }

    public InputStream getResource(String nazwa){
        return getClass().getClassLoader().getResourceAsStream(nazwa);
    }

    public void saveResource(String nazwa, boolean zastap){
        File plik=new File("plugins/" + getName() + "/" + nazwa);
        if(plik.exists() && !zastap){
            return;
        }
        plik.getParentFile().mkdirs();
        // A resource absent from the jar ends in a NullPointerException from the copy, where
        // Bukkit throws IllegalArgumentException naming the resource.
        try(InputStream zasob=getResource(nazwa)){
            Files.copy(zasob, plik.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
