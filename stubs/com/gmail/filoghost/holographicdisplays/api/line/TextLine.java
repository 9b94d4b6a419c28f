// Stand-in for HolographicDisplays' TextLine.
package com.gmail.filoghost.holographicdisplays.api.line;

public class TextLine {
    /**
     * Fixed once made, while the library's text line can be changed with setText.
     */
    private final String text;

    public TextLine(String text) { this.text = text; }

    public String getText() { return text; }
}
