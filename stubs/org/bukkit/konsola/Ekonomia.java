// Stand-in for a server's economy plugin behind Vault: balances kept in memory by player name.
// A withdrawal over the balance fails with an error message.
package org.bukkit.konsola;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class Ekonomia implements Economy {

    private final Map<String, Double> salda = new HashMap<>();

    public double getBalance(OfflinePlayer gracz){
        return salda.getOrDefault(gracz.getName(), 0.0);
    }

    public EconomyResponse withdrawPlayer(OfflinePlayer gracz, double kwota){
        if(kwota>getBalance(gracz)){
            return new EconomyResponse(false, "Insufficient funds");
        }
        return depositPlayer(gracz, -kwota);
    }

    public EconomyResponse depositPlayer(OfflinePlayer gracz, double kwota){
        salda.put(gracz.getName(), getBalance(gracz)+kwota);
        return new EconomyResponse(true, null);
    }
}
