// Stand-in for Bukkit's org.bukkit.plugin.RegisteredServiceProvider: a service registered with the server.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

    private final T dostawca;

    /**
     * Takes only the provider, unlike Bukkit's, which also takes service class, priority and
     * plugin.
     */
    public RegisteredServiceProvider(T dostawca){
        this.dostawca=dostawca;
    }

    public T getProvider(){
        return dostawca;
    }
}
