// Stand-in for Bukkit's org.bukkit.Server: its plugins, services and the commands that plugins declare.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

    private final PluginManager wtyczki = new PluginManager();
    private final ServicesManager uslugi = new ServicesManager();
    private final Map<String, PluginCommand> komendy = new HashMap<>();

    public PluginManager getPluginManager(){
        return wtyczki;
    }

    public ServicesManager getServicesManager(){
        return uslugi;
    }

    public Map<String, PluginCommand> getCommandMap(){
        return komendy;
    }

    /**
     * Here an exception thrown by the executor propagates unchanged; Bukkit's command map wraps it
     * in a CommandException.
     */
    public boolean dispatchCommand(CommandSender kto, String linia){
        String[] czesci=linia.split(" ");
        PluginCommand komenda=komendy.get(czesci[0].toLowerCase());
        if(komenda==null){
            kto.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return komenda.execute(kto, czesci[0], Arrays.copyOfRange(czesci, 1, czesci.length));
    }
}
