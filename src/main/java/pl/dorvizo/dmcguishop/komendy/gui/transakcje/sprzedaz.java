/*
 * Handles clicks in the sell screen. Quantity buttons change the amount and payout shown on six
 * display slots, capped by how many matching items the player holds. The confirm button pays the
 * player through Vault and removes that many items. iloscwekwipunku counts held copies of the slot
 * 13 item after itembezlore strips its last three lore lines. sprzedaj uses both of them to check
 * and take the items.
 */
package pl.dorvizo.dmcguishop.komendy.gui.transakcje;

import java.util.ArrayList;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

import pl.dorvizo.dmcguishop.guishop;
import pl.dorvizo.dmcguishop.komendy.gui.otwieranie;
import pl.dorvizo.dmcguishop.zaladuj;

public class sprzedaz {


    /**
     * Same layout as kupno.gui, but the left-click cap is the held count passed in as
     * iloscwekwipunku, and there is no balance check.
     */
    public static void gui(InventoryClickEvent event, ItemMeta meta, int iloscwekwipunku) {
        //ITEM ILOSCI
        if (event.getCurrentItem().getType() == Material.CYAN_SHULKER_BOX) {
            String wartoscprzedusunieciem = meta.getLore().get(meta.getLore().size() - 2);
            int ilosc = Integer.parseInt(event.getCurrentItem().getItemMeta().getDisplayName());
            int wartosc = Integer.parseInt(wartoscprzedusunieciem.substring(wartoscprzedusunieciem.lastIndexOf(" ") + 1));
            // The sell unit price is the last lore line of slot 13, the one ogolne.wybor checks
            // for the no-sell marker.
            String cenaprzedusunieciem = event.getClickedInventory().getItem(13).getItemMeta().getLore().get(event.getClickedInventory().getItem(13).getItemMeta().getLore().size() - 1);
            Double cena = Double.parseDouble(cenaprzedusunieciem.substring(cenaprzedusunieciem.lastIndexOf(" ") + 1));

            if (event.getClick() == ClickType.LEFT) {
                // With 20 held, amount 16 and step 8, 24 exceeds 20, so the amount becomes 20 and
                // the player is told there are not enough items.
                if (iloscwekwipunku >= wartosc+ilosc) {
                    wartosc = wartosc + ilosc;
                } else {
                    wartosc =iloscwekwipunku;
                    event.getWhoClicked().sendMessage(zaladuj.getWiad("gui-notenougth-items"));
                }
            }
            if (event.getClick() == ClickType.RIGHT) {
                // Right click never goes below 1, as in kupno.
                if (wartosc - ilosc > 0) {
                    wartosc = wartosc - ilosc;
                } else {
                    wartosc = 1;
                }
            }
            cena = cena * wartosc;

            // Rewrites slots 29 to 33 and 41 with the new amount and payout in their last two lore
            // lines.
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
            return;
        }
        // Any click other than the amount buttons closes the screen first.
        event.getWhoClicked().closeInventory();
        //POWROT DO MENU GLOWNEGO
        if (event.getCurrentItem().getType() == Material.ORANGE_WOOL) {
            otwieranie.glowne((Player) event.getWhoClicked());
            return;
        }
        //SPRZEDANIE PRZEDMIOTU
        if (event.getCurrentItem().getType() == Material.LIME_WOOL) {
            sprzedaj(event.getCurrentItem(), (Player) event.getWhoClicked(), event.getClickedInventory().getItem(13));
            return;
        }
    }

    /**
     * Sums stack sizes over player inventory slots 0 to 35. A stack counts when its text form,
     * with its amount set to 1, equals that of the slot 13 item without its last three lore lines,
     * ignoring case, so type and meta must match.
     */
    public static int iloscwekwipunku(ItemStack sprzedawanyitem, Player gracz) {
        ItemStack item = itembezlore(sprzedawanyitem);
        PlayerInventory inventory = gracz.getInventory();
        int ilosc = 0;
        for (int i = 0; i < 36; i++) {
            if (inventory.getItem(i) != null) {
                ItemStack zmienilosc = inventory.getItem(i).clone();
                // Setting the size to 1 lets stacks that differ only in amount produce the same
                // text.
                zmienilosc.setAmount(1);

                if (String.valueOf(zmienilosc).equalsIgnoreCase(String.valueOf(item))) {
                    ilosc = ilosc + inventory.getItem(i).getAmount();
                }
            }
        }
        return ilosc;
    }

    /**
     * Returns a clone with the last three lore lines removed, leaving the argument unchanged; the
     * item needs at least three lore lines or remove throws.
     */
    public static ItemStack itembezlore(ItemStack sprzedawanyitem) {
        ItemStack pomocne = sprzedawanyitem.clone();
        ItemMeta metapomocne = pomocne.getItemMeta();
        ArrayList<String> opis = new ArrayList<>(metapomocne.getLore());

        for (int ii = 0; ii < 3; ii++) {
            opis.remove(opis.size() -1);
        }
        metapomocne.setLore(opis);
        pomocne.setItemMeta(metapomocne);

        return pomocne;
    }

    /**
     * Reads the payout and amount from the clicked button's lore and rechecks the held count. It
     * deposits the payout, and only after a successful deposit removes that many matching items.
     */
    private static void sprzedaj(ItemStack info, Player gracz, ItemStack sprzedawanyitem) {
        ItemMeta meta = info.getItemMeta();
        String cenaprzedusunieciem = meta.getLore().get(meta.getLore().size() - 1);
        double cena = Double.parseDouble(cenaprzedusunieciem.substring(cenaprzedusunieciem.lastIndexOf(" ") +1));
        String wartoscprzedusunieciem = meta.getLore().get(meta.getLore().size() - 2);
        int wartosc = Integer.parseInt(wartoscprzedusunieciem.substring(wartoscprzedusunieciem.lastIndexOf(" ") +1));

        if (iloscwekwipunku(sprzedawanyitem, gracz) >= wartosc) {
            EconomyResponse r = guishop.econ.depositPlayer(gracz, cena);
            if(r.transactionSuccess()) {
                ItemStack pomocne = itembezlore(sprzedawanyitem);
                pomocne.setAmount(wartosc);
                // removeItem takes up to the amount from stacks similar to pomocne, spreading
                // across several slots if needed.
                gracz.getInventory().removeItem(pomocne);
                if (Boolean.parseBoolean(zaladuj.getConfig("consoletransactionnotify"))) {
                    System.out.println("[DMC-GUISHOP] Player " + gracz.getName() + " sold " + pomocne.getAmount() +" "+ pomocne.getType() + " for " + cena + "$");
                }
                gracz.sendMessage(zaladuj.getWiad("gui-sellitem-succes"));
            } else {
                gracz.sendMessage( "Error: " + r.errorMessage);
            }
        } else {
            gracz.sendMessage(zaladuj.getWiad("gui-notenougth-items"));
        }

    }

}
