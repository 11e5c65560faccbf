/*
 * Builds each admin menu as a fresh ChestInv on every call. Items are placed through Utils at
 * positions that sit one above the raw slots the click listener switches on, so position 1 is slot
 * 0 and position 9 is slot 8. The listener recognises a menu only by its title, so a title changed
 * here must be changed there too. playerList builds every page of online player heads and returns
 * the one asked for. The two player menus embed the target's head so the listener can recover who
 * the menu is about.
 */
package me.brian.admintools.inventories;

import java.util.ArrayList;
import java.util.List;

import me.brian.admintools.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import static me.brian.admintools.utils.Utils.chat;

public class Inventories {

    static int invnum = 0;

    /*whats returned for the start menu*/
    public static ChestInv menuUi() {
        // One row of nine slots, with User Control at slot 0 and Server Control at slot 4.
        ChestInv inv = new ChestInv(null, 9, chat("&c&lAdmin Tools"));

        Utils.createItem(inv.getInv(), Material.WOOD_AXE, 1, 1, "&bUser Control", "&8A set of options that can be done to the user");

        Utils.createItem(inv.getInv(), Material.EMPTY_MAP, 1, 5, "&aServer Control", "&8A set of options that can be done to the server");

        // Panes with blank names fill positions 2 to 4 and 6 to 9 as filler.
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 2, " ", " ");
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 3, " ", " ");
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 4, " ", " ");

        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 6, " ", " ");
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 7, " ", " ");
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 8, " ", " ");
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 9, " ", " ");

        return inv;
    }

    public static ChestInv serverControl() {
        ChestInv inv = new ChestInv(null, 9, chat("&c&lServer Control"));

        Utils.createItem(inv.getInv(), Material.PAPER, 1, 1, "Server Info");

        Utils.createItem(inv.getInv(), Material.WATCH, 1, 2, "&fTime set");

        Utils.createItem(inv.getInv(), Material.BLAZE_ROD, 1, 3, "Change weather");

        // The dye reflects the whitelist state at build time, so the menu must be rebuilt after a
        // toggle to show the change.
        if (Bukkit.hasWhitelist()) {
            Utils.createItemByte(inv.getInv(), Material.INK_SACK, 10, 1, 4, "Set Whitelist", "&aWhitelist on");
        } else {
            Utils.createItemByte(inv.getInv(), Material.INK_SACK, 8, 1, 4, "Set Whitelist", "&8Whitelist off");
        }

        // Position 5 is slot 4, which opens the stop confirmation.
        Utils.createItem(inv.getInv(), Material.BARRIER, 1, 5, "&4Stop server");

        Utils.createItem(inv.getInv(), Material.ARROW, 1, 9, "&fBack");

        return inv;
    }

    public static ChestInv stopConfirm() {
        ChestInv inv = new ChestInv(null, 9, chat("&4&lConfirm to stop the server"));

        // Confirm sits at position 1 (slot 0) and Back at position 9 (slot 8), matching the stop
        // handler.
        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS, 14, 1, 1, "&4Confirm");

        Utils.createItem(inv.getInv(), Material.ARROW, 1, 9, "Back");

        return inv;
    }

    public static ChestInv timeControl() {
        ChestInv inv = new ChestInv(null, 9, chat("&c&lTime Set"));

        // Positions 1 to 5 map to slots 0 to 4, which the listener turns into the morning, noon,
        // evening, night and midnight times.
        Utils.createItem(inv.getInv(), Material.STAINED_GLASS_PANE, 1, 1, "&fMorning");

        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 4, 1, 2, "&fNoon");

        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 1, 1, 3, "&fEvening");

        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 7, 1, 4, "&fNight");

        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS_PANE, 15, 1, 5, "&fMidnight");


        Utils.createItem(inv.getInv(), Material.ARROW, 1, 9, "&fBack");

        return inv;
    }

    /* these deal with the player list and the inventory control for users */
    public static ChestInv playerList(Player p, int pg, String direction) {
        // Every call rebuilds all pages from the current online list, so pages show who is online
        // now, and then returns only one of them.
        List<ChestInv> inventories = new ArrayList<>();
        ArrayList<Player> player_list = new ArrayList<Player>(p.getServer().getOnlinePlayers());

        int invSize = 54;
        // 45 heads per page, the bottom row holds the navigation items
        int neededInvs = (int) Math.ceil(player_list.size() / 45.0);

        int currentHead = 0;

        for(int i = 0; i < neededInvs; i++) {
            ChestInv inv = new ChestInv(null, invSize, chat("&c&lPlayer List"));
            inventories.add(inv);
        }

        for(ChestInv inv : inventories) {
            // Heads go in first, so addItem fills slots 0 to 44 in order. j caps each page at 45
            // while currentHead carries on across pages, so the 46th player starts page two.
            for(int j = 0; j < 45 && currentHead < player_list.size(); j++, currentHead++) {
                // Damage value 3 selects the player-head form of the skull item, which allows an
                // owner to be set.
                ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                SkullMeta playerSkullMeta = (SkullMeta)playerHead.getItemMeta();
                playerSkullMeta.setOwningPlayer(player_list.get(currentHead));
                playerSkullMeta.setDisplayName(player_list.get(currentHead).getDisplayName());
                playerHead.setItemMeta(playerSkullMeta);
                inv.getInv().addItem(playerHead);
            }

            // Navigation sits in the bottom row at positions 49 to 51 (slots 48 to 50). The
            // listener acts on the names Previous Page and Next Page and on the arrow's type.
            Utils.createItem(inv.getInv(), Material.FEATHER, 1, 49, "Previous Page");

            Utils.createItem(inv.getInv(), Material.ARROW, 1, 50, "Back");

            Utils.createItem(inv.getInv(), Material.FEATHER, 1, 51, "Next Page");
        }

        // With next, pg 0 and two pages, index 1 is returned. Past the last page or before the
        // first, the call falls back to page pg itself, as it always does for current.
        if(direction.equals("next")) {
            if(pg+1 < inventories.size()) {
                p.sendMessage("successful next");
                return inventories.get(pg+1);
            }
            p.sendMessage("unsuccessful next");
        }
        if(direction.equals("back")) {
            if(pg-1 >= 0) {
                p.sendMessage("successful back");
                return inventories.get(pg-1);
            }
            p.sendMessage("unsuccessful back");
        }

        return inventories.get(pg);
    }

    public static ChestInv userControl(Player p) {
        ChestInv inv = new ChestInv(null, 9, chat("&c&lUser Control"));

        // The head at position 1 lands in slot 0, where the listener reads its display name to
        // find the target.
        Utils.createSkullItem(inv.getInv(), p, 1, 1);

        // The lore describes the right- and left-click behaviour handled at slot 1.
        Utils.createItem(inv.getInv(), Material.MINECART, 1, 2, "Teleport", "Right click: Tp to player", "Left click: Tp player to here");

        Utils.createItem(inv.getInv(), Material.ICE, 1, 3, "Freeze");

        Utils.createItem(inv.getInv(), Material.CHEST, 1, 4, "Invsee");

        Utils.createItem(inv.getInv(), Material.STICK, 1, 5, "Mute/Unmute");

        Utils.createItem(inv.getInv(), Material.BARRIER, 1, 6, "Ban");

        Utils.createItem(inv.getInv(), Material.ARROW, 1, 9, "Back");

        return inv;
    }

    public static ChestInv banConfirm(Player p) {
        ChestInv inv = new ChestInv(null, 9, chat("&c&lBan Confirmation"));

        // Here the head is at position 5 (slot 4), which the ban handler reads. Confirm lands in
        // slot 3 and Back in slot 5.
        Utils.createSkullItem(inv.getInv(), p, 1, 5);

        Utils.createItemByte(inv.getInv(), Material.STAINED_GLASS, 14, 1, 4, "&4Confirm");

        Utils.createItem(inv.getInv(), Material.ARROW, 1, 6, "Back");

        return inv;
    }
}
