// Stand-in for Vault's net.milkbowl.vault.economy.EconomyResponse: whether a transaction went through, and why not.
package net.milkbowl.vault.economy;

public class EconomyResponse {

    public final String errorMessage;
    private final boolean udana;

    /**
     * Takes only success and message, unlike Vault's, which also takes amount, balance and type.
     */
    public EconomyResponse(boolean udana, String errorMessage){
        this.udana=udana;
        this.errorMessage=errorMessage;
    }

    public boolean transactionSuccess(){
        return udana;
    }
}
