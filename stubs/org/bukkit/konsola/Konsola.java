// Stand-in for the Minecraft server, on the console: boots as a server does (reads plugin.yml, registers Vault
// with the in-memory economy, enables the plugin), then lets one player, Player1 (op, 100 of money), use it
// through lines read from standard input. Arguments: a number sets Player1's money, "novault" starts without Vault.
package org.bukkit.konsola;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Konsola {

    private final Server serwer = new Server();
    private final Player gracz = new Player("Player1");
    private final Ekonomia ekonomia = new Ekonomia();

    public Konsola(String... argumenty) throws ReflectiveOperationException {
        boolean vault=true;
        double saldo=100;
        for(String argument : argumenty){
            if(argument.equalsIgnoreCase("novault")){
                vault=false;
            }
            else{
                saldo=Double.parseDouble(argument);
            }
        }
        Bukkit.setServer(serwer);
        ekonomia.depositPlayer(gracz, saldo);
        if(vault){
            serwer.getPluginManager().enablePlugin(() -> "Vault");
            serwer.getServicesManager().register(Economy.class, ekonomia);
        }
        Map<String, Object> opis=new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        Plugin wtyczka=(Plugin) Class.forName(String.valueOf(opis.get("main"))).getDeclaredConstructor().newInstance();
        serwer.getPluginManager().enablePlugin(wtyczka);
    }

    public boolean wpisz(String linia){
        System.out.println("> " + linia);
        String[] czesci=linia.trim().split(" +");
        try {
            if(linia.startsWith("/")){
                gracz.chat(linia);
            }
            else if(czesci[0].equalsIgnoreCase("give")){
                ItemStack item=new ItemStack(Material.valueOf(czesci[1].toUpperCase()), czesci.length>2 ? Integer.parseInt(czesci[2]) : 1);
                // What does not fit is dropped from the returned map and lost, where the game's
                // give command leaves it on the ground by the player.
                gracz.getInventory().addItem(item);
                System.out.println("Gave " + item.getAmount() + " " + item.getType() + " to " + gracz.getName());
            }
            else if(czesci[0].equalsIgnoreCase("hold")){
                gracz.getInventory().setHeldItemSlot(Integer.parseInt(czesci[1]));
            }
            else if(czesci[0].equalsIgnoreCase("click")){
                ClickType klik= czesci.length>2 && czesci[2].equalsIgnoreCase("right") ? ClickType.RIGHT : ClickType.LEFT;
                if(gracz.getOpenInventory()==null){
                    System.out.println("No window is open.");
                }
                else{
                    // The click only fires the event; nothing is moved afterwards, cancelled or
                    // not, where the server moves the item unless a handler cancels the click.
                    serwer.getPluginManager().callEvent(new InventoryClickEvent(gracz, gracz.getOpenInventory(), Integer.parseInt(czesci[1]), klik));
                }
            }
            else if(czesci[0].equalsIgnoreCase("look")){
                Inventory okno=gracz.getOpenInventory();
                pokaz(okno==null ? "No window is open." : "Window: " + okno.getTitle(), okno);
                pokaz("Inventory (held slot " + gracz.getInventory().getHeldItemSlot() + "):", gracz.getInventory());
                System.out.println("Money: " + ekonomia.getBalance(gracz));
            }
            else if(czesci[0].equalsIgnoreCase("close")){
                gracz.closeInventory();
            }
            else if(czesci[0].equalsIgnoreCase("op") || czesci[0].equalsIgnoreCase("deop")){
                gracz.setOp(czesci[0].equalsIgnoreCase("op"));
            }
            else if(czesci[0].equalsIgnoreCase("stop")){
                return false;
            }
            else if(!czesci[0].isEmpty()){
                System.out.println("Lines: /<command> [args], give <MATERIAL> <amount>, hold <0-8>, click <slot> [left|right], look, close, op, deop, stop");
            }
        } catch (RuntimeException e) {
            System.out.println("An internal error occurred: " + e);
        }
        return true;
    }

    public void stop(){
        serwer.getPluginManager().disablePlugins();
    }

    private static void pokaz(String naglowek, Inventory okno){
        System.out.println(ChatColor.stripColor(naglowek));
        for(int slot=0; okno!=null && slot<okno.getSize(); slot++){
            ItemStack item=okno.getItem(slot);
            if(item!=null){
                ItemMeta meta=item.getItemMeta();
                System.out.println(ChatColor.stripColor("  " + slot + ": " + item.getType() + " x" + item.getAmount()
                        + (meta.getDisplayName()==null ? "" : " \"" + meta.getDisplayName() + "\"")
                        + (meta.hasLore() ? " " + meta.getLore() : "")));
            }
        }
    }

    public static void main(String[] argumenty) throws Exception {
        Konsola konsola=new Konsola(argumenty);
        BufferedReader czytnik=new BufferedReader(new InputStreamReader(System.in));
        String linia=czytnik.readLine();
        while(linia!=null && konsola.wpisz(linia)){
            linia=czytnik.readLine();
        }
        konsola.stop();
    }
}
