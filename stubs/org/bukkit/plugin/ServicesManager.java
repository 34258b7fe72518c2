// Stand-in for Bukkit's org.bukkit.plugin.ServicesManager: services, such as an economy, by their type.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {

    private final Map<Class<?>, RegisteredServiceProvider<?>> uslugi = new HashMap<>();

    public <T> void register(Class<T> typ, T dostawca){
        uslugi.put(typ, new RegisteredServiceProvider<>(dostawca));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> typ){
        return (RegisteredServiceProvider<T>) uslugi.get(typ);
    }
}
