/*
 * Handles clicks in the purchase screen. Quantity buttons change the amount and total price shown
 * on six display slots. The confirm button charges the player through the Vault economy and gives
 * them copies of the item in slot 13. gui is the entry point called with the click event, and kup
 * does the sale itself. kup reads the amount and total back from the clicked button's lore, so the
 * lore written by gui is what carries the chosen amount between clicks.
 */
package pl.dorvizo.dmcguishop.komendy.gui.transakcje;

import java.util.ArrayList;
import java.util.Map;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.dorvizo.dmcguishop.guishop;
import pl.dorvizo.dmcguishop.komendy.gui.otwieranie;
import pl.dorvizo.dmcguishop.zaladuj;

public class kupno {

    /**
     * Routes one click. The cyan shulker box changes the amount and returns without closing. Any
     * other item first closes the inventory; then orange wool goes back to the main menu and lime
     * wool buys. Assumes a non-null clicked item, and slot 13 holding the item on sale with at
     * least two lore lines.
     */
    public static void gui(InventoryClickEvent event, ItemMeta meta) {
        //ITEM ILOSCI
        if (event.getCurrentItem().getType() == Material.CYAN_SHULKER_BOX) {
            // The current amount is the text after the last space of meta's second-to-last lore
            // line, e.g. a line ending in " 16" gives 16.
            String wartoscprzedusunieciem = meta.getLore().get(meta.getLore().size() - 2);
            // The button's display name is the step, so it must be a plain integer or parseInt
            // throws.
            int ilosc = Integer.parseInt(event.getCurrentItem().getItemMeta().getDisplayName());
            int wartosc = Integer.parseInt(wartoscprzedusunieciem.substring(wartoscprzedusunieciem.lastIndexOf(" ") +1));
            // The unit price comes from the second-to-last lore line of slot 13, the same position
            // ogolne.wybor checks for the no-purchase marker.
            String cenaprzedusunieciem = event.getClickedInventory().getItem(13).getItemMeta().getLore().get(event.getClickedInventory().getItem(13).getItemMeta().getLore().size() - 2);
            Double cena = Double.parseDouble(cenaprzedusunieciem.substring(cenaprzedusunieciem.lastIndexOf(" ") +1));

            if (event.getClick() == ClickType.LEFT) {
                // Left click adds the step but clamps at maxamountpurchase: with max 64, amount 60
                // and step 10, 70 is not below 64, so the amount becomes 64.
                if (wartosc+ilosc < Integer.parseInt(zaladuj.getConfig("maxamountpurchase"))) {
                    wartosc = wartosc + ilosc;
                } else {
                    wartosc = Integer.parseInt(zaladuj.getConfig("maxamountpurchase"));
                }
            }
            if (event.getClick() == ClickType.RIGHT) {
                // Right click subtracts but never goes below 1: amount 5 with step 10 gives 1.
                if (wartosc-ilosc > 0) {
                    wartosc = wartosc-ilosc;
                } else {
                    wartosc = 1;
                }
            }
            // Total for the new amount, e.g. unit price 2.5 times 8 is 20.0; this is the value
            // written as the price line.
            cena = cena * wartosc;
            // The new amount is shown only if the player can afford its total; otherwise the lore
            // stays as it was and a no-money message is sent.
            if (guishop.econ.getBalance((OfflinePlayer) event.getWhoClicked()) >= cena) {
                // Six iterations cover slots 29 to 33 and slot 41 in place of 34. Each slot is
                // rewritten so its last two lore lines hold the amount and total, so each must
                // hold an item with at least two lore lines.
                for (int i = 0; i <= 5; i++) {
                    int slot = 29+i;
                    if (slot == 34) {
                        slot = 41;
                    }

                    ItemStack nowe = event.getClickedInventory().getItem(slot);
                    ItemMeta nowemeta = nowe.getItemMeta();
                    ArrayList<String> opis = new ArrayList<>(nowemeta.getLore());
                    opis.set(opis.size() -2, zaladuj.getWiad("lore-item-value") + " " + wartosc);
                    opis.set(opis.size() -1, zaladuj.getWiad("lore-item-price") + " " + cena);
                    nowemeta.setLore(opis);
                    nowe.setItemMeta(nowemeta);
                    event.getClickedInventory().setItem(slot, nowe);
                }

            } else {
                event.getWhoClicked().sendMessage(zaladuj.getWiad("gui-no-money"));
            }
            return;
        }
        // Any click other than the amount buttons closes this screen, including clicks on items
        // that match neither branch below.
        event.getWhoClicked().closeInventory();
        //POWROT DO MENU GLOWNEGO
        if (event.getCurrentItem().getType() == Material.ORANGE_WOOL) {
            otwieranie.glowne((Player) event.getWhoClicked());
            return;
        }
        //KUPIENIE PRZEDMIOTU
        if (event.getCurrentItem().getType() == Material.LIME_WOOL) {
            kup(event.getCurrentItem(), (Player) event.getWhoClicked(), event.getClickedInventory().getItem(13));
            return;
        }
    }

    /**
     * Charges the total from info's last lore line and gives the amount from its second-to-last
     * line, both as written by gui. The balance is checked again here before withdrawing.
     */
    private static void kup(ItemStack info, Player gracz, ItemStack kupionyitem) {
        ItemMeta meta = info.getItemMeta();
        String cenaprzedusunieciem = meta.getLore().get(meta.getLore().size() - 1);
        double cena = Double.parseDouble(cenaprzedusunieciem.substring(cenaprzedusunieciem.lastIndexOf(" ") +1));
        String wartoscprzedusunieciem = meta.getLore().get(meta.getLore().size() - 2);
        int wartosc = Integer.parseInt(wartoscprzedusunieciem.substring(wartoscprzedusunieciem.lastIndexOf(" ") +1));

        if (guishop.econ.getBalance(gracz) >= cena) {
            EconomyResponse r = guishop.econ.withdrawPlayer(gracz, cena);
            // Items are given only after Vault reports the withdrawal succeeded; on failure its
            // error text goes to the player.
            if(r.transactionSuccess()) {
                ItemStack pomocne = kupionyitem.clone();
                ItemMeta metapomocne = pomocne.getItemMeta();
                ArrayList<String> opis = new ArrayList<>(metapomocne.getLore());

                // Drops the last three lore lines from the clone, the same stripping as
                // sprzedaz.itembezlore, so the given item keeps only the lore before them.
                for (int ii = 0; ii < 3; ii++) {
                    opis.remove(opis.size() -1);
                }
                metapomocne.setLore(opis);
                pomocne.setAmount(wartosc);
                pomocne.setItemMeta(metapomocne);
                // addItem returns what did not fit, keyed by argument index, so the single stack
                // is under key 0 and is dropped at the player's location.
                Map<Integer, ItemStack> map = gracz.getInventory().addItem(pomocne);
                if (!map.isEmpty()) {
                    gracz.getLocation().getWorld().dropItem(gracz.getLocation(), map.get(0));
                    gracz.sendMessage(zaladuj.getWiad("gui-itembuy-fullinventory"));
                    if (Boolean.parseBoolean(zaladuj.getConfig("consoletransactionnotify"))) {
                        System.out.println("[DMC-GUISHOP] Player " + gracz.getName() + "has purchased" + pomocne.getAmount() +" "+ pomocne.getType() + " for " + cena + "$ (item fell to the ground)");
                    }
                } else {
                    if (Boolean.parseBoolean(zaladuj.getConfig("consoletransactionnotify"))) {
                        System.out.println("[DMC-GUISHOP] Player " + gracz.getName() + "has purchased " + pomocne.getAmount() +" "+ pomocne.getType() + " for " + cena + "$ (item went to his inventory)");
                    }
                    gracz.sendMessage(zaladuj.getWiad("gui-itembuy-succes"));
                }
            } else {
                gracz.sendMessage( "Error: " + r.errorMessage);
            }
        } else {
            gracz.sendMessage(zaladuj.getWiad("gui-no-money"));
        }
    }
}
