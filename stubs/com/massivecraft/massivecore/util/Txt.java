// Stand-in for MassiveCore's Txt: & colour codes and the <b> (bad) and <g> (good) tags.
package com.massivecraft.massivecore.util;

public class Txt {
    public static String parse(String str, Object... args) {
        String parsed = str.replace("<b>", "&c").replace("<g>", "&a").replaceAll("&([0-9a-fk-or])", "\u00a7$1");
        return args.length == 0 ? parsed : String.format(parsed, args);
    }
}
