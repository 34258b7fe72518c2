/*
 * Handles the guishop command, for players only. With no arguments it opens the main menu. Holders
 * of guishop.additem also get help, add, remove, createcategory/cc, removecategory/rc and reload.
 * Any other first argument goes to otwieranie.konkretne as a category name. The add, remove and
 * createcategory subcommands act on the item in the player's main hand. Every path returns true,
 * so Bukkit never prints the command's usage line.
 */
package pl.dorvizo.dmcguishop.komendy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.dorvizo.dmcguishop.komendy.gui.konfiguracja;
import pl.dorvizo.dmcguishop.komendy.gui.otwieranie;
import pl.dorvizo.dmcguishop.zaladuj;

public class glownakomenda implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        // A sender that is not a player falls through to the last return and gets no reply.
        if(sender instanceof Player) {
            Player gracz = (Player) sender;
            if (args.length == 0) {
                otwieranie.glowne(gracz);
                return true;
            }
            // Without this permission these words are not subcommands; for example, /guishop
            // reload from a normal player tries to open a category named reload.
            if(sender.hasPermission("guishop.additem")){
                if (args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage(zaladuj.getWiad("command-admin-help"));
                    return true;
                }
                if (args[0].equalsIgnoreCase("add")) {
                    // Expects /guishop add <category> <buy price> <sell price>;
                    // konfiguracja.dodajitem checks the prices later.
                    if (args.length != 4) {
                        sender.sendMessage(zaladuj.getWiad("command-additem-usage"));
                        return true;
                    } else {
                        // The main menu holds category buttons rather than shop items, so main is
                        // refused as a target.
                        if (!argumentjestmain(args[1])) {
                            konfiguracja.dodajitem(gracz, gracz.getInventory().getItemInMainHand(), args[1], args[2], args[3]);
                            return true;
                        } else {
                            sender.sendMessage(zaladuj.getWiad("gui-main-cantaddremove"));
                            return true;
                        }
                    }
                }
                if (args[0].equalsIgnoreCase("remove")) {
                    if (args.length != 2) {
                        sender.sendMessage(zaladuj.getWiad("command-removeitem-usage"));
                        return true;
                    } else {
                        if (!argumentjestmain(args[1])) {
                            konfiguracja.usunitem(gracz, gracz.getInventory().getItemInMainHand(), args[1]);
                            return true;
                        } else {
                            sender.sendMessage(zaladuj.getWiad("gui-main-cantaddremove"));
                            return true;
                        }
                    }
                }
                // Expects /guishop cc <name> <slot>, where slot is the main-menu position the held
                // item will take.
                if ((args[0].equalsIgnoreCase("createcategory") || args[0].equalsIgnoreCase("cc"))) {
                    if (args.length != 3) {
                        sender.sendMessage(zaladuj.getWiad("command-createcategory-usage"));
                        return true;
                    } else {
                        konfiguracja.stworzkategorie(args[1], gracz, gracz.getInventory().getItemInMainHand(), args[2]);
                        return true;
                    }
                }
                if ((args[0].equalsIgnoreCase("removecategory") || args[0].equalsIgnoreCase("rc"))) {
                    if (args.length != 2) {
                        sender.sendMessage(zaladuj.getWiad("command-removecategory-usage"));
                        return true;
                    } else {
                        konfiguracja.usunkategorie(args[1], gracz);
                        return true;
                    }
                }
                if (args[0].equalsIgnoreCase("reload")) {
                    zaladuj.wszystko();
                    sender.sendMessage(zaladuj.getWiad("command-reload"));
                    return true;
                }
            }
            // Reached both for unknown subcommands and for players without the permission, so an
            // admin who types an unknown word also gets a category lookup.
            otwieranie.konkretne(args[0],  gracz);
           return true;
        }
        return true;
    }

    /**
     * The check ignores case, so Main and MAIN are refused too.
     */
    private boolean argumentjestmain(String arg){
        if(arg.equalsIgnoreCase("main")){
            return true;
        }
        return false;
    }
}
