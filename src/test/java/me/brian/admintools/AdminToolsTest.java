package me.brian.admintools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static me.brian.admintools.utils.Utils.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/* each job through the plug-in as the stand-in server loads it, driven by the console's own lines */
class AdminToolsTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(new PrintStream(out, true));
        server.load();
        // They join at x 0, 10 and 20, which the teleport and freeze tests rely on.
        run("join Admin *", "join Steve", "join Alex at.use");
    }

    /* what the console prints for these lines */
    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString();
    }

    private static String opens(String title) {
        // Expected text goes through chat as well, because the plug-in prints titles and messages
        // with their colour codes already translated.
        return "[Admin] opens " + chat(title) + "\n";
    }

    private static String says(String name, String text) {
        return "[" + name + "] " + chat(text) + "\n";
    }

    @Test
    void enablesWithCommandAndListener() {
        assertTrue(run("cmd Admin at", "click Admin 0").contains(opens("&c&lPlayer List")));
    }

    @Test
    void atNeedsPermissionAndPlayer() {
        assertTrue(run("cmd Admin /at").startsWith(opens("&c&lAdmin Tools")));
        assertEquals(says("Steve", "You do not have the permission to execute this command"), run("cmd Steve at"));
        // A console sender gets no reply at all, not even the permission message.
        assertEquals("", run("cmd console at"));
    }

    @Test
    void atNameOpensUserControl() {
        // The name is matched regardless of case, and the head in slot 0 carries the exact name
        // Steve.
        assertTrue(run("cmd Admin at steve").startsWith(opens("&c&lUser Control") + "  0: SKULL_ITEM:3 Steve\n"));
        assertEquals(says("Admin", "&aThis player is not online or does not exist!"), run("cmd Admin at Nobody"));
    }

    @Test
    void menuButtonsNeedTheirPermission() {
        run("cmd Alex at");
        // Alex may open the menu, but its buttons do nothing without their own permission.
        assertEquals("", run("click Alex 0", "click Alex 4"));
        run("join Mod at.use at.serverControl", "cmd Mod at");
        assertTrue(run("click Mod 4").startsWith("[Mod] opens " + chat("&c&lServer Control")));
    }

    @Test
    void playerListOpensUserControlGoesBackAndPages() {
        run("nick Alex Al");
        assertTrue(run("cmd Admin at", "click Admin 0").contains("  0: SKULL_ITEM:3 Admin\n  1: SKULL_ITEM:3 Steve\n  2: SKULL_ITEM:3 Al\n"));
        // Slot 20 holds no head and -999 lies outside the window, so both clicks print nothing.
        assertEquals("", run("click Admin 20", "click Admin -999"));
        // The list showed the nickname Al, yet clicking that head still opens Alex's controls.
        assertTrue(run("click Admin 2").startsWith(opens("&c&lUser Control") + "  0: SKULL_ITEM:3 Alex\n"));
        assertTrue(run("click Admin 8").contains(opens("&c&lPlayer List")));
        assertTrue(run("click Admin 49").startsWith(opens("&c&lAdmin Tools")));
        // With 94 players and 45 heads a page, page one ends at p41, page two runs from p42 to p86
        // and page three starts at p87; slot 50 pages forward and 48 back.
        for (int i = 0; i < 91; i++) run("join p" + i);
        run("click Admin 0");
        assertTrue(run("click Admin 50").contains(opens("&c&lPlayer List") + "  0: SKULL_ITEM:3 p42\n"));
        assertTrue(run("click Admin 50").contains(opens("&c&lPlayer List") + "  0: SKULL_ITEM:3 p87\n"));
        assertTrue(run("click Admin 48").contains(opens("&c&lPlayer List") + "  0: SKULL_ITEM:3 p42\n"));
    }

    @Test
    void playerInfo() {
        run("cmd Admin at Steve");
        assertEquals(says("Admin", "&aName: &fSteve\n&aDisplay Name: &fSteve\n&aGamemode: &fSURVIVAL\n&aWhitelist: &ffalse"), run("click Admin 0"));
    }

    @Test
    void teleportBothWays() {
        // RIGHT takes Admin to Steve at x 10, and LEFT then brings Alex to Admin, who now stands
        // at x 10 too.
        run("cmd Admin at Steve", "click Admin 1 RIGHT");
        assertTrue(run("state").contains("Admin at (10.0, 64.0, 0.0)"));
        run("cmd Admin at Alex", "click Admin 1 LEFT");
        assertTrue(run("state").contains("Alex at (10.0, 64.0, 0.0)"));
    }

    @Test
    void freezeStopsMovesUntilClickedAgain() {
        run("cmd Admin at Steve");
        assertEquals(says("Steve", "&bYou have been freezed by Admin") + "Steve could not move\n", run("click Admin 2", "move Steve"));
        // Steve starts at x 10, so his one step after unfreezing lands at 11.
        assertTrue(run("click Admin 2", "move Steve").endsWith("Steve moved to (11.0, 64.0, 0.0)\n"));
    }

    @Test
    void invseeOpensThePlayersInventory() {
        run("cmd Admin at Steve");
        assertEquals("[Admin] opens Inventory of Steve\n", run("click Admin 3"));
    }

    @Test
    void muteCancelsChatUntilClickedAgain() {
        run("cmd Admin at Steve", "click Admin 4");
        assertEquals(says("Steve", "&aYou are muted!"), run("chat Steve hi"));
        run("click Admin 4");
        assertTrue(run("chat Steve hi").contains("[Alex] <Steve> hi\n"));
    }

    @Test
    void banConfirmsBansAndKicks() {
        // The nickname shows the ban goes by account name, since joining as Steve is refused
        // afterwards.
        run("nick Steve Stevie", "cmd Admin at Steve");
        assertTrue(run("click Admin 5").startsWith(opens("&c&lBan Confirmation")));
        // Slot 5 of the confirmation goes back and slot 5 of the controls opens it again, while
        // slot 3 confirms.
        assertTrue(run("click Admin 5").startsWith(opens("&c&lUser Control") + "  0: SKULL_ITEM:3 Steve\n"));
        run("click Admin 5");
        assertEquals("Steve was kicked: " + chat("&4You have been banned") + "\n", run("click Admin 3"));
        assertEquals("Steve is banned and may not join\n", run("join Steve"));
    }

    @Test
    void serverInfo() {
        run("cmd Admin at", "click Admin 4");
        assertEquals(says("Admin", "&aServer Name: &fAdminTools stand-in\n&aWhitelist: &ffalse\n&aWhitelist Players: &f0\n"
                + "&aOnline Players: &f3\n&aServer Version: &f1.12.2"), run("click Admin 0"));
    }

    @Test
    void timeSetButtons() {
        run("cmd Admin at", "click Admin 4", "click Admin 1");
        // Slot 1 of Server Control opens the time menu, whose slots 0 to 4 set these times in
        // order.
        int[] times = {700, 6000, 12000, 19000, 21000};
        for (int i = 0; i < times.length; i++) assertTrue(run("click Admin " + i, "state").contains("time " + times[i] + ","));
    }

    @Test
    void weatherToggles() {
        run("cmd Admin at", "click Admin 4");
        assertTrue(run("click Admin 2", "state").contains("storm true"));
        assertTrue(run("click Admin 2", "state").contains("storm false"));
    }

    @Test
    void whitelistTogglesAndShows() {
        run("cmd Admin at", "click Admin 4");
        String on = run("click Admin 3", "state");
        assertTrue(on.contains("  3: INK_SACK:10 Set Whitelist\n") && on.contains(says("Admin", "&aSet whitelist to true")) && on.contains("whitelist on"));
        // The button's data value goes from 10 to 8 as the whitelist is turned off again.
        assertTrue(run("click Admin 3").contains("  3: INK_SACK:8 Set Whitelist\n"));
    }

    @Test
    void stopConfirms() {
        run("cmd Admin at", "click Admin 4");
        assertTrue(run("click Admin 4").startsWith(opens("&4&lConfirm to stop the server")));
        // Slot 8 of the stop confirmation goes back, slot 0 stops the server and slot 9 does
        // nothing.
        assertTrue(run("click Admin 8").startsWith(opens("&c&lServer Control")));
        run("click Admin 4");
        assertEquals("", run("click Admin 9"));
        assertEquals("Stopping the server\n", run("click Admin 0"));
    }

    @Test
    void actionsNeedTheirSubPermission() {
        run("join Mod at.use at.userControl at.serverControl", "cmd Mod at Steve");
        // Mod holds all three menu permissions, yet none of the six buttons acts: nothing opens or
        // prints, and Steve still moves.
        assertEquals("Steve moved to (11.0, 64.0, 0.0)\n", run("click Mod 0", "click Mod 1", "click Mod 2", "click Mod 3", "click Mod 4", "click Mod 5", "move Steve"));
        run("cmd Mod at", "click Mod 4");
        // The world, weather and whitelist keep their start values, so no server button acted
        // either.
        assertTrue(run("click Mod 0", "click Mod 1", "click Mod 2", "click Mod 3", "click Mod 4", "state").startsWith("time 0, storm false, weather duration 0, whitelist off"));
    }
}
