// Stand-in for MassiveCore's MassivePlugin: onEnable runs onEnableInner; activateAuto starts the plug-in's own parts.
package com.massivecraft.massivecore;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.store.Coll;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MassivePlugin extends JavaPlugin {

    @Override
    public void onEnable() { onEnableInner(); }

    public void onEnableInner() {}

    /** Starts this plug-in's classes that have a static get(): Colls set active, then Engines, then root commands. */
    public void activateAuto() {
        for (Object coll : pick(Coll.class)) ((Coll<?>) coll).setActive(true);
        for (Object engine : pick(Engine.class)) ((Engine) engine).activate(this);
        for (Object command : pick(MassiveCommand.class)) {
            for (String alias : ((MassiveCommand) command).getAliases()) {
                Bukkit.getServer().registerCommand(alias, ((MassiveCommand) command)::execute);
            }
        }
    }

    // The get() of each class of that kind under this plug-in's package; a class is initialised only once picked.
    private List<Object> pick(Class<?> kind) {
        List<Object> picked = new ArrayList<>();
        try {
            Path root = Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
            try (Stream<Path> files = Files.walk(root.resolve(getClass().getPackage().getName().replace('.', '/')))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString();
                    if (!name.endsWith(".class")) continue;
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, getClass().getClassLoader());
                    if (!kind.isAssignableFrom(type)) continue;
                    for (Method method : type.getDeclaredMethods()) {
                        if (method.getName().equals("get") && method.getParameterCount() == 0 && Modifier.isStatic(method.getModifiers())) picked.add(method.invoke(null));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return picked;
    }
}
