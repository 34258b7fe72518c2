/*
 * Intercepts inventory clicks in the shop's four screens and routes them to the handlers in
 * transakcje. A screen is recognised only by its view title, matched ignoring case against the
 * configured GUI names. Clicks in any other view are left alone.
 */
package pl.dorvizo.dmcguishop.komendy.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.dorvizo.dmcguishop.komendy.gui.transakcje.kupno;
import pl.dorvizo.dmcguishop.komendy.gui.transakcje.ogolne;
import pl.dorvizo.dmcguishop.komendy.gui.transakcje.sprzedaz;
import pl.dorvizo.dmcguishop.zaladuj;

public class klikniecie implements Listener {

    @EventHandler
    public void klik(InventoryClickEvent event){

        boolean przejscie=false;
        if(event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("main-guiname")) ||
                event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("category-guiname")) ||
                event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("purchase-guiname")) ||
                event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("sell-guiname"))){
            przejscie=true;
        }
        if(!przejscie){
            return;
        }
        // Empty slots are skipped before the cancel, so a click on air in a shop view is not
        // cancelled.
        if(event.getCurrentItem()==null||event.getCurrentItem().getType().isAir()) return;
        // Every remaining click in a shop view is cancelled, including clicks in the player's own
        // inventory, so items cannot be moved into or out of the menus.
        event.setCancelled(true);
        // getInventory is the top inventory of the view, so only clicks in the shop screen itself
        // reach the handlers.
        if(event.getInventory()!=event.getClickedInventory()) return;
        ItemStack item = event.getCurrentItem().clone();
        ItemMeta meta=item.getItemMeta();
        if(event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("main-guiname"))) {
            ogolne.glowne(event, meta);
        }
        if(event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("category-guiname"))) {
            ogolne.wybor(event, item);
        }
        if(event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("purchase-guiname"))) {
            kupno.gui(event, meta);
        }
        if(event.getView().getTitle().equalsIgnoreCase(zaladuj.getWiad("sell-guiname"))) {
            // The sell handler also gets the result of sprzedaz.iloscwekwipunku for the item in
            // slot 13, which is where otwieranie.transakcja places the traded item.
            sprzedaz.gui(event, meta, sprzedaz.iloscwekwipunku(event.getClickedInventory().getItem(13), (Player) event.getWhoClicked()));
        }
    }

}
