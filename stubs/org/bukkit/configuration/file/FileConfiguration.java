// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: a section read from and saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

    protected FileConfiguration(){
        super(new LinkedHashMap<>());
    }

    public abstract void save(File plik) throws IOException;
}
