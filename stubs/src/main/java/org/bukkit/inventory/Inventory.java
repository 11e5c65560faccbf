// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() { return title; }

    public InventoryHolder getHolder() { return holder; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item; }

    /** Puts each item into the first empty slot; what finds none is left out. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] == null) {
                    items[i] = item;
                    break;
                }
            }
        }
    }

    /** A line for each filled index. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) text.append("\n  ").append(i).append(": ").append(items[i]);
        }
        return text.toString();
    }
}
