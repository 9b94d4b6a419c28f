// Stand-in for MassiveCore's command Visibility: SECRET commands are left out of help.
package com.massivecraft.massivecore.command;

public enum Visibility {
    VISIBLE, SECRET
}
