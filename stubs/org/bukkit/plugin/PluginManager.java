// Stand-in for Bukkit's org.bukkit.plugin.PluginManager: enables and disables plugins by name,
// and calls the @EventHandler methods of the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final Map<String, Plugin> wtyczki = new LinkedHashMap<>();
    private final List<Listener> sluchacze = new ArrayList<>();

    public Plugin getPlugin(String nazwa){
        return wtyczki.get(nazwa);
    }

    public void enablePlugin(Plugin wtyczka){
        wtyczki.put(wtyczka.getName(), wtyczka);
        wtyczka.onEnable();
    }

    public void disablePlugin(Plugin wtyczka){
        if(wtyczki.remove(wtyczka.getName())!=null){
            wtyczka.onDisable();
        }
    }

    public void disablePlugins(){
        for(Plugin wtyczka : new ArrayList<>(wtyczki.values())){
            disablePlugin(wtyczka);
        }
    }

    /**
     * Listeners outlive their plugin's disabling, unlike Bukkit, which drops them.
     */
    public void registerEvents(Listener sluchacz, Plugin wtyczka){
        sluchacze.add(sluchacz);
    }

    public void callEvent(Object zdarzenie){
        for(Listener sluchacz : sluchacze){
            for(Method metoda : sluchacz.getClass().getMethods()){
                // Only public handlers run, in no priority order; Bukkit also finds non-public
                // ones and sorts them by priority.
                if(metoda.isAnnotationPresent(EventHandler.class) && metoda.getParameterTypes()[0].isInstance(zdarzenie)){
                    try {
                        metoda.invoke(sluchacz, zdarzenie);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not pass event " + zdarzenie.getClass().getSimpleName(), e);
                    }
                }
            }
        }
    }
}
