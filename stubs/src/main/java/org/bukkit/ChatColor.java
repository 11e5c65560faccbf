// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    /** Turns altColorChar before a colour or format code (0-9, a-f, k-o, r) into the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
