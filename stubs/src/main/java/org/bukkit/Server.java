// Stand-in for a Minecraft server (not a server): it loads the plug-in that plugin.yml on the class path names,
// keeps the players, the world, the ban list and the whitelist, and plays the server's part from a console that
// reads one action a line (join, nick, cmd, click, chat, move, state; see README.md) until shutdown or end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final PrintStream out;
    final PluginManager pluginManager = new PluginManager();
    final World world = new World();
    boolean whitelist;
    private final BanList bans = new BanList();
    private final Set<String> whitelisted = new HashSet<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() { };
    private boolean running = true;
    private int joined;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; server.running && (line = in.readLine()) != null; ) server.run(line);
    }

    /** Creates the main class that plugin.yml names, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(name, new Command());
        out.println("Enabling " + description.get("name") + " " + description.get("version"));
        plugin.onEnable();
    }

    /** Carries out one console line; what fails is printed and the server goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+", 3);
        String rest = words.length > 2 ? words[2] : "";
        try {
            switch (words[0]) {
                case "join": join(words[1], rest); break;
                case "nick": player(words[1]).setDisplayName(rest); break;
                case "cmd": command(words[1].equals("console") ? console : player(words[1]), rest.replaceFirst("^/", "").split(" ")); break;
                case "click": click(player(words[1]), rest.split(" ")); break;
                case "chat": chat(player(words[1]), rest); break;
                case "move": move(player(words[1])); break;
                case "state": state(); break;
                case "": break;
                default: out.println("Unknown action " + words[0] + "; try join, nick, cmd, click, chat, move or state");
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    private Player player(String name) {
        Player player = getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void join(String name, String permissions) {
        if (bans.isBanned(name)) {
            out.println(name + " is banned and may not join");
            return;
        }
        Player player = new Player(this, name, new Location(world, 10 * joined++, 64, 0), permissions.split(" "));
        players.put(name.toLowerCase(), player);
        out.println(name + " joined at " + player.getLocation());
    }

    private void command(CommandSender sender, String[] words) {
        Command command = getPluginCommand(words[0]);
        if (command == null) out.println("Unknown command " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private void click(Player player, String[] words) {
        ClickType click = words.length > 1 ? ClickType.valueOf(words[1].toUpperCase()) : ClickType.LEFT;
        pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[0]), click));
    }

    private void chat(Player player, String text) {
        if (called(new AsyncPlayerChatEvent(player))) return;
        for (Player to : players.values()) to.sendMessage("<" + player.getDisplayName() + "> " + text);
    }

    private void move(Player player) {
        Location from = player.getLocation();
        if (called(new PlayerMoveEvent(player))) {
            out.println(player.getName() + " could not move");
            return;
        }
        player.teleport(new Location(from.world, from.x + 1, from.y, from.z));
        out.println(player.getName() + " moved to " + player.getLocation());
    }

    /** Calls the event and tells whether a handler cancelled it. */
    private boolean called(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    private void state() {
        out.println("time " + world.getTime() + ", storm " + world.hasStorm() + ", weather duration " + world.weatherDuration
                + ", whitelist " + (whitelist ? "on" : "off") + ", banned " + bans);
        for (Player player : players.values()) out.println(player.getName() + " at " + player.getLocation());
    }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }

    public Command getPluginCommand(String name) { return commands.get(name); }

    /**
     * The type is ignored and one list serves every type, while Bukkit keeps separate name and IP
     * ban lists.
     */
    public BanList getBanList(BanList.Type type) { return bans; }

    /**
     * A fixed string in this stub, where Bukkit reports the running server's own version.
     */
    public String getVersion() { return "stand-in-1.0 (MC: 1.12.2)"; }

    public String getServerName() { return "AdminTools stand-in"; }

    public Set<String> getWhitelistedPlayers() { return whitelisted; }

    /**
     * Only ends the console loop after the current line, where Bukkit's shutdown stops the whole
     * server and disconnects its players.
     */
    public void shutdown() {
        running = false;
        out.println("Stopping the server");
    }
}
