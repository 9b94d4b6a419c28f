// Stand-in for HolographicDisplays' Hologram: its text lines, kept in order.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

public class Hologram {
    private final List<TextLine> lines = new ArrayList<>();
    private boolean deleted;

    /**
     * Only keeps the line in a list, while the library also shows it in the world.
     */
    public TextLine insertTextLine(int index, String text) {
        TextLine line = new TextLine(text);
        lines.add(index, line);
        return line;
    }

    public void removeLine(int index) { lines.remove(index); }
    public TextLine getLine(int index) { return lines.get(index); }
    public int size() { return lines.size(); }

    public void delete() {
        lines.clear();
        deleted = true;
    }

    public boolean isDeleted() { return deleted; }
}
