// Stand-in for Bukkit's org.bukkit.command.PluginCommand: a command from plugin.yml, run by its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor wykonawca;

    public void setExecutor(CommandExecutor wykonawca){
        this.wykonawca=wykonawca;
    }

    public boolean execute(CommandSender kto, String etykieta, String[] argumenty){
        return wykonawca.onCommand(kto, this, etykieta, argumenty);
    }
}
