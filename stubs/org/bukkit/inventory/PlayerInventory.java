// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory: 36 slots, the held hotbar slot,
// addItem stacking to 64 and giving back what did not fit, removeItem across stacks.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

    private int trzymany;

    public PlayerInventory(){
        super(36, "Inventory");
    }

    public ItemStack getItemInMainHand(){
        ItemStack item=getItem(trzymany);
        return item==null ? new ItemStack(Material.AIR) : item;
    }

    public int getHeldItemSlot(){
        return trzymany;
    }

    /**
     * Any slot number is taken, where Bukkit rejects values outside 0 to 8.
     */
    public void setHeldItemSlot(int slot){
        trzymany=slot;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... itemy){
        return przenies(itemy, 1);
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... itemy){
        return przenies(itemy, -1);
    }

    private HashMap<Integer, ItemStack> przenies(ItemStack[] itemy, int kierunek){
        HashMap<Integer, ItemStack> reszta=new HashMap<>();
        for(int i=0; i<itemy.length; i++){
            int ile=itemy[i].getAmount();
            for(int slot=0; slot<getSize() && ile>0; slot++){
                ItemStack tu=getItem(slot);
                if(tu!=null && tu.isSimilar(itemy[i])){
                    // Every stack caps at 64 here, where Bukkit uses each material's own limit,
                    // such as 16 or 1.
                    int ruch=Math.min(ile, kierunek>0 ? 64-tu.getAmount() : tu.getAmount());
                    tu.setAmount(tu.getAmount()+kierunek*ruch);
                    ile-=ruch;
                    if(tu.getAmount()==0){
                        setItem(slot, null);
                    }
                }
            }
            for(int slot=0; kierunek>0 && slot<getSize() && ile>0; slot++){
                if(getItem(slot)==null){
                    ItemStack nowy=itemy[i].clone();
                    nowy.setAmount(Math.min(ile, 64));
                    setItem(slot, nowy);
                    ile-=nowy.getAmount();
                }
            }
            if(ile>0){
                ItemStack nadmiar=itemy[i].clone();
                nadmiar.setAmount(ile);
                reszta.put(i, nadmiar);
            }
        }
        return reszta;
    }
}
