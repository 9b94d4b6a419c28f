// Stand-in for Bukkit's CommandSender, and the console: a name, permissions (an op has all), messages kept and printed.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    private final String name;
    private boolean op;
    /** What it was told, colour codes left out. */
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    public void setOp(boolean op) { this.op = op; }
    public boolean hasPermission(String permission) { return op; }

    public void sendMessage(String message) {
        String text = message.replaceAll("\u00a7.", "");
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
