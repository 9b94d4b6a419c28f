// Stand-in for MassiveCore's EditorName annotation.
package com.massivecraft.massivecore.command.editor.annotation;

public @interface EditorName {
    String value();
}
