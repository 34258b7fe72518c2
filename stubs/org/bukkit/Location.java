// Stand-in for Bukkit's org.bukkit.Location: only the world a player stands in.
package org.bukkit;

public class Location {

    private final World swiat;

    public Location(World swiat){
        this.swiat=swiat;
    }

    public World getWorld(){
        return swiat;
    }
}
