// Stand-in for Vault's net.milkbowl.vault.economy.Economy: the economy that a server's economy plugin serves.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

    double getBalance(OfflinePlayer gracz);

    EconomyResponse withdrawPlayer(OfflinePlayer gracz, double kwota);

    EconomyResponse depositPlayer(OfflinePlayer gracz, double kwota);
}
