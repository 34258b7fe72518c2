/*
 * Dispatches clicks in shop menus. wybor opens the buy or sell screen for an item unless its lore
 * marks that side as unavailable. glowne opens the category named at the end of a main-menu
 * entry's lore.
 */
package pl.dorvizo.dmcguishop.komendy.gui.transakcje;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.dorvizo.dmcguishop.komendy.gui.otwieranie;
import pl.dorvizo.dmcguishop.zaladuj;

public class ogolne {

    //TRANSAKCJA
    public static void wybor(InventoryClickEvent event, ItemStack item) {
        // Left click checks the second-to-last lore line and right click checks the last, each
        // compared to its configured marker ignoring case; any other click type does nothing.
        ItemMeta meta = item.getItemMeta();
        ArrayList<String> opis = new ArrayList<>(meta.getLore());
        if (event.getClick() == ClickType.LEFT) {
            String czymoze = opis.get(opis.size() - 2);
            if (!czymoze.equalsIgnoreCase(zaladuj.getWiad("lore-item-nopurchase"))) {
                otwieranie.transakcja((Player) event.getWhoClicked(), item, "kupno");
            } else {
                event.getWhoClicked().sendMessage(zaladuj.getWiad("item-nopurchase"));
            }
            return;
        }
        if (event.getClick() == ClickType.RIGHT) {
            String czymoze = opis.get(opis.size() - 1);
            if (!czymoze.equalsIgnoreCase(zaladuj.getWiad("lore-item-nosell"))) {
                otwieranie.transakcja((Player) event.getWhoClicked(), item, "sprzedaz");
            } else {
                event.getWhoClicked().sendMessage(zaladuj.getWiad("item-nosell"));
            }
            return;
        }
    }

    /**
     * Takes the last lore line, strips its color codes and uses the text after its last space as
     * the category key, e.g. a line ending in " blocks" opens "blocks".
     */
    public static void glowne(InventoryClickEvent event, ItemMeta meta) {
        //OTWARCIE WYBRANEJ KATEGORII
        ArrayList<String> opis = new ArrayList<>(meta.getLore());
        String konkretne = opis.get(opis.size() -1);
        konkretne = ChatColor.stripColor(konkretne);
        konkretne = konkretne.substring(konkretne.lastIndexOf(" ") +1);
        otwieranie.konkretne(konkretne, (Player) event.getWhoClicked());
    }
}
