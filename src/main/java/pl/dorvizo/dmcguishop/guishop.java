/*
 * Starts the shop plugin by first requiring a Vault economy and disabling itself when there is
 * none. It then loads the config, messages and categories through zaladuj, registers the click
 * listener and binds the guishop command. The static fields hold state that the rest of the plugin
 * reads.
 */
package pl.dorvizo.dmcguishop;

import java.util.ArrayList;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import pl.dorvizo.dmcguishop.komendy.glownakomenda;
import pl.dorvizo.dmcguishop.komendy.gui.klikniecie;

public class guishop extends JavaPlugin implements Listener {

    public static Economy econ = null;
    public static guishop plugin;
    /**
     * Maps each category name to its list of ItemStacks; the key main holds the category buttons
     * for the main menu.
     */
    public static HashMap<String, ArrayList> lista;

    public void onEnable() {
        // This is set first because zaladuj.stworzpliki reads guishop.plugin to copy the bundled
        // resources.
        plugin=this;
        if (!setupEconomy() ) {
            System.out.println("[DMC-GUISHOP] You must install the Vault plugin to use this plugin.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        // The map is created before loading because ladowanie.wszystkie clears it and then fills
        // it.
        lista= new HashMap<>();
        zaladuj.wszystko();
        getServer().getPluginManager().registerEvents(new klikniecie(), this);
        this.getCommand("guishop").setExecutor(new glownakomenda());
        System.out.println("[DMC-GUISHOP] Plugin DMC-GUISHOP has been turned on properly.");
    }

    public void onDisable(){
        System.out.println("Plugin DMC-GUISHOP has been properly disabled.");

    }

    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }



}
