/*
 * Drives every admin menu. Each inventory click is routed by the open inventory's title and then
 * cancelled, so display items cannot be moved. The raw slot then picks the action, which usually
 * opens the next menu built by Inventories, so the slot numbers here must stay in step with those
 * layouts. Each admin's page number and the mute and freeze name lists live in this one listener
 * instance and are shared by all admins. The move and chat handlers read those lists to hold
 * frozen players in place and to drop muted players' messages.
 */
package me.brian.admintools.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.brian.admintools.AdminTools;
import me.brian.admintools.inventories.Inventories;
import me.brian.admintools.utils.Utils;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.meta.SkullMeta;

import static me.brian.admintools.utils.Utils.chat;

public class InventoryClickedEvent implements Listener {
    /**
     * Used to reach the server for player lookups, version text and whitelist data.
     */
    private AdminTools plugin;

    List<String> muteList = Collections.synchronizedList(new ArrayList<>()); // also read by the chat thread
    /**
     * Names of frozen players, checked on every move event. Because entries are keyed by name, a
     * player stays frozen across a rejoin until toggled off.
     */
    List<String> freezeList = new ArrayList<>();
    List<String> banList = new ArrayList<>();
    Map<String, Integer> pages = new HashMap<>(); // the player list page each admin is on

    public InventoryClickedEvent(AdminTools plugin) {
        this.plugin = plugin;
        // Registering here means the instance built at enable receives click, move and chat
        // events.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The page remembered from this admin's previous click, starting at page 0 when there is
        // no entry. The handlers below may change it, and it is written back at the end.
        int pg = pages.getOrDefault(e.getWhoClicked().getName(), 0);
        String title = e.getInventory().getTitle();
        int slot = e.getRawSlot(); // the menus' slots come first, the admin's own inventory after them
        Player p = (Player) e.getWhoClicked();
        
        // Menus are recognised only by their coloured title, so each string here must match the
        // one Inventories uses. Cancelling stops the admin from taking or placing the display
        // items.
        if (title.equals(chat("&c&lAdmin Tools"))) {
            e.setCancelled(true);
            switch (slot) {
                case 0 :
                    if (p.hasPermission("at.userControl")) {
                        // Entering the list from the main menu always starts at the first page.
                        pg = 0;
                        p.openInventory(Inventories.playerList(p, pg, "current").getInv());
                    }
                    break;
                    
                case 4 :
                    if (p.hasPermission("at.serverControl")) p.openInventory(Inventories.serverControl().getInv());
                    break;
            }
        }

        if (title.equals(chat("&c&lPlayer List"))) {
            e.setCancelled(true);
            // Ignores empty slots, items without meta, and clicks in the admin's own inventory
            // below the 54 menu slots.
            if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || slot >= e.getInventory().getSize()) return;
            if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
                // The head's owning player name is looked up again among online players, so the
                // control menu is built for the live player object.
                Player user = p.getServer().getPlayerExact(((SkullMeta) e.getCurrentItem().getItemMeta()).getOwningPlayer().getName());
                p.openInventory(Inventories.userControl(user).getInv());
            } else if (e.getCurrentItem().getType() == Material.ARROW)
                p.openInventory(Inventories.menuUi().getInv());

            // The page advances only while players remain beyond it. With 100 online, page 0
            // passes because 45 < 100, while page 2 fails because 135 < 100 is false. The old pg
            // goes in with direction next, so playerList returns page pg+1, and the post-increment
            // records that page for the final put.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("Next Page") && (pg + 1) * 45 < p.getServer().getOnlinePlayers().size())
                p.openInventory(Inventories.playerList(p, pg++, "next").getInv());

            // Likewise, the old pg goes in with direction back, so playerList returns page pg-1,
            // and pg is lowered for storing. On page 0 the check fails and nothing opens.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("Previous Page") && pg - 1 >= 0)
                p.openInventory(Inventories.playerList(p, pg--, "back").getInv());
        }

        if (title.equals(chat("&c&lUser Control"))) {
            e.setCancelled(true);
            // The menu carries its own target: the player is found by the display name of the head
            // in slot 0, so no per-admin target needs storing.
            Player user = plugin.getServer().getPlayerExact(e.getInventory().getItem(0).getItemMeta().getDisplayName());
            if (user == null && slot != 8) return; // the player has left; only Back still works
            switch (slot) {
                case 0 :
                    if (p.hasPermission("at.userControl.playerInfo")) {
                        p.sendMessage(chat("&aName: &f")+user.getName()+"\n"+
                                chat("&aDisplay Name: &f")+user.getDisplayName()+"\n"+
                                chat("&aGamemode: &f")+user.getGameMode()+"\n"+
                                chat("&aWhitelist: &f")+user.isWhitelisted());
                    }
                    break;
                case 1 :
                    if (p.hasPermission("at.userControl.teleport")) {
                        // Right click brings the admin to the player, left click pulls the player
                        // to the admin, and other click types do nothing.
                        if (e.getClick() == ClickType.RIGHT) {
                            p.teleport(user.getLocation());
                        } else if (e.getClick() == ClickType.LEFT) {
                            user.teleport(p.getLocation());
                        }
                    }
                    break;
                case 2 :
                    if (p.hasPermission("at.userControl.freeze")) {
                        // A toggle: a listed name is removed, otherwise it is added, and
                        // freezeEvent then cancels that player's movement.
                        if (freezeList.contains(user.getName())) {
                            freezeList.remove(user.getName());
                            user.sendMessage(chat("&bYou have been unfreezed by ") + p.getDisplayName());
                        } else {
                            freezeList.add(user.getName());
                            user.sendMessage(chat("&bYou have been freezed by ") + p.getDisplayName());
                        }
                    }
                    break;
                case 3 :
                    if (p.hasPermission("at.userControl.invsee")) {
                        // The player's own inventory carries none of the menu titles, so clicks
                        // inside it are not cancelled by this listener.
                        p.openInventory(user.getInventory());
                    }
                    break;
                case 4 :
                    if (p.hasPermission("at.userControl.mute")) {
                        // Works like the freeze toggle, but muteEvent reads this list from the
                        // chat thread.
                        if (muteList.contains(user.getName())) {
                            muteList.remove(user.getName());
                            user.sendMessage(chat("&aYou have been unmuted by ") + p.getDisplayName());
                        } else {
                            muteList.add(user.getName());
                            user.sendMessage(chat("&aYou have been muted by ") + p.getDisplayName());
                        }
                    }
                    break;
                case 5 :
                    if (p.hasPermission("at.userControl.ban")) {
                        // Banning goes through a confirmation menu instead of acting on this
                        // click.
                        p.openInventory(Inventories.banConfirm(user).getInv());
                    }
                    break;
                case 8 :
                    // Back resets the page to 0 inside the argument, and that value is saved at
                    // the end.
                    p.openInventory(Inventories.playerList(p, pg = 0, "current").getInv());
                    break;
            }
        }

        if (title.equals(chat("&c&lBan Confirmation"))) {
            e.setCancelled(true);
            // The target comes from the head in slot 4 of the confirmation menu.
            Player user = plugin.getServer().getPlayerExact(e.getInventory().getItem(4).getItemMeta().getDisplayName());
            if (user == null) return; // the player has left
            switch (slot) {
                case 3 :
                    if (p.hasPermission("at.userControl.ban")) {
                        // A null expiry makes the name ban permanent. The kick is needed because
                        // the ban list only blocks later joins.
                        p.getServer().getBanList(BanList.Type.NAME).addBan(user.getName(),"Ban",null,"something");
                        user.kickPlayer(chat("&4You have been banned"));
                    }
                    break;
                case 5 :
                    // Back rebuilds the control menu for the same player.
                    p.openInventory(Inventories.userControl(user).getInv());
                    break;
            }
        }

        if (title.equals(chat("&c&lServer Control"))) {
            e.setCancelled(true);
            switch (slot) {
                case 0 :
                    if (p.hasPermission("at.serverControl.serverInfo")) {
                        // cut the Minecraft version out of the "(MC: ...)" part of the server version string
                        int versionIndex = plugin.getServer().getVersion().indexOf("MC: ");
                        // The end is the first ')' in the version string. For a value shaped like
                        // "... (MC: X)", adding 4 skips "MC: " and the substring yields X.
                        int versionEndIndex = plugin.getServer().getVersion().indexOf(")");

                        p.sendMessage(chat("&aServer Name: &f")+plugin.getServer().getServerName()+
                                      chat("\n&aWhitelist: &f")+Bukkit.hasWhitelist()+
                                      chat("\n&aWhitelist Players: &f")+plugin.getServer().getWhitelistedPlayers().size()+
                                      chat("\n&aOnline Players: &f")+plugin.getServer().getOnlinePlayers().size()+
                                      chat("\n&aServer Version: &f")+plugin.getServer().getVersion().substring(versionIndex+4,versionEndIndex));
                    }
                    break;
                case 1 :
                    if (p.hasPermission("at.serverControl.timeSet")) p.openInventory(Inventories.timeControl().getInv());
                    break;
                case 2 :
                    // Toggles rain in the admin's current world only.
                    if (p.hasPermission("at.serverControl.weatherSet")) p.getWorld().setStorm(!p.getWorld().hasStorm());
                    break;
                case 3 :
                    if (p.hasPermission("at.serverControl.whitelistSet")) {
                        // The whitelist is flipped before the menu is reopened, because
                        // serverControl picks the dye from the current whitelist state.
                        Bukkit.setWhitelist(!Bukkit.hasWhitelist());
                        p.openInventory(Inventories.serverControl().getInv());
                        if (Bukkit.hasWhitelist()) {
                            Utils.createItemByte(Inventories.serverControl().getInv(), Material.INK_SACK, 10, 1, 4, "Set Whitelist", "&aWhitelist on");
                        } else {
                            Utils.createItemByte(Inventories.serverControl().getInv(), Material.INK_SACK, 8, 1, 4, "Set Whitelist", "&8Whitelist off");
                        }
                        p.sendMessage(chat("&aSet whitelist to ")+Bukkit.hasWhitelist());
                    }
                    break;
                case 4 :
                    // Stopping needs a second click in a confirmation menu.
                    if (p.hasPermission("at.serverControl.stop")) p.openInventory(Inventories.stopConfirm().getInv());
                    break;
                case 8 :
                    p.openInventory(Inventories.menuUi().getInv());
                    break;
            }
        }

        if (title.equals(chat("&4&lConfirm to stop the server"))) {
            e.setCancelled(true);
            // Slot 0 holds the confirm glass and slot 8 the back arrow, and the stop permission is
            // checked again before shutdown.
            if (slot == 0) {
                if (p.hasPermission("at.serverControl.stop")) Bukkit.getServer().shutdown();
            } else if (slot == 8) {
                p.openInventory(Inventories.serverControl().getInv());
            }
        }

        if (title.equals(chat("&c&lTime Set"))) {
            e.setCancelled(true);
            switch (slot) {
                case 0 :
                    // World time counts ticks of a 24000-tick day, so 6000 is noon and 12000 is
                    // evening, and only the admin's own world changes. Access to these actions is
                    // gated only by at.serverControl.timeSet when the menu is opened from Server
                    // Control.
                    p.getWorld().setTime(700);
                    p.sendMessage("Time set to Morning");
                    break;
                case 1 :
                    p.getWorld().setTime(6000);
                    p.sendMessage("Time set to Noon");
                    break;
                case 2 :
                    p.getWorld().setTime(12000);
                    p.sendMessage("Time set to Evening");
                    break;
                case 3 :
                    p.getWorld().setTime(19000);
                    p.sendMessage("Time set to Night");
                    break;
                case 4:
                    p.getWorld().setTime(21000);
                    p.sendMessage("Time set to Midnight");
                    break;
                case 8:
                    // Back returns to the server menu, rebuilt with the current whitelist state.
                    p.openInventory(Inventories.serverControl().getInv());
                    break;
            }
        }

        if (title.equals(chat("&c&lWeather Set"))) {
            e.setCancelled(true);
            switch (slot) {
                case 0:
                    p.getWorld().setWeatherDuration(1);
                    break;
            }
        }
        // Saving pg after every branch keeps the page changes made above, and the entry is written
        // on any click in any inventory.
        pages.put(p.getName(), pg);
    }

    @EventHandler
    public void freezeEvent(PlayerMoveEvent e) {
        // Cancelling the move event holds a frozen player in place. The name test runs on every
        // movement of every player.
        if (freezeList.contains(e.getPlayer().getName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void muteEvent(AsyncPlayerChatEvent e) {
        // Runs on the chat thread, which is why muteList is the synchronized list. The muted
        // player is told that their message was dropped.
        if (muteList.contains(e.getPlayer().getName())) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(chat("&aYou are muted!"));
        }
    }
}
