// Stand-in for MassiveCore's MassiveCommand: aliases, parameters, requirements, and children found in its public command fields.
package com.massivecraft.massivecore.command;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.Requirement;
import com.massivecraft.massivecore.command.type.Type;
import com.massivecraft.massivecore.mixin.MixinMessage;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MassiveCommand {
    protected CommandSender sender;
    protected Player me;
    private boolean setupEnabled;
    private Visibility visibility = Visibility.VISIBLE;
    private MassiveCommand parent;
    private final List<String> aliases = new ArrayList<>();
    private final List<Type<?>> parameterTypes = new ArrayList<>();
    private final List<String> parameterNames = new ArrayList<>();
    private final List<Requirement> requirements = new ArrayList<>();
    private List<String> args;
    private int argIndex;

    public void setSetupEnabled(boolean setupEnabled) { this.setupEnabled = setupEnabled; }
    public void setVisibility(Visibility visibility) { this.visibility = visibility; }
    public void addAliases(String... aliases) { this.aliases.addAll(Arrays.asList(aliases)); }
    public void addRequirements(Requirement... requirements) { this.requirements.addAll(Arrays.asList(requirements)); }

    public void addParameter(Type<?> type, String name) {
        parameterTypes.add(type);
        parameterNames.add(name);
    }

    /** A child with no alias takes its class name less its parent's: CmdStarfallStart answers "start". */
    public List<String> getAliases() {
        if (!aliases.isEmpty() || parent == null) return aliases;
        return Collections.singletonList(getClass().getSimpleName().substring(parent.getClass().getSimpleName().length()).toLowerCase());
    }

    public void perform() throws MassiveException {}

    @SuppressWarnings("unchecked")
    public <T> T readArg() throws MassiveException {
        return (T) parameterTypes.get(argIndex).read(args.get(argIndex++), sender);
    }

    public void execute(CommandSender sender, List<String> args) {
        List<MassiveCommand> children = getChildren();
        if (!children.isEmpty()) {
            for (MassiveCommand child : children) {
                if (!args.isEmpty() && child.getAliases().contains(args.get(0).toLowerCase())) {
                    child.execute(sender, args.subList(1, args.size()));
                    return;
                }
            }
            for (MassiveCommand child : children) {
                if (child.visibility != Visibility.SECRET) MixinMessage.get().msgOne(sender, child.getUsage());
            }
            return;
        }
        for (Requirement requirement : requirements) {
            if (requirement.apply(sender)) continue;
            MixinMessage.get().msgOne(sender, requirement.createErrorMessage(sender));
            return;
        }
        if (args.size() < parameterTypes.size()) {
            MixinMessage.get().msgOne(sender, "<b>Usage: " + getUsage());
            return;
        }
        this.sender = sender;
        this.me = sender instanceof Player ? (Player) sender : null;
        this.args = args;
        this.argIndex = 0;
        try {
            perform();
        } catch (MassiveException e) {
            // A MassiveException from perform is rethrown here. MassiveCore instead shows its
            // message to the sender.
            throw new IllegalStateException(e);
        }
    }

    private List<MassiveCommand> getChildren() {
        List<MassiveCommand> children = new ArrayList<>();
        if (!setupEnabled) return children;
        try {
            for (Field field : getClass().getFields()) {
                if (!MassiveCommand.class.isAssignableFrom(field.getType())) continue;
                MassiveCommand child = (MassiveCommand) field.get(this);
                child.parent = this;
                children.add(child);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return children;
    }

    private String getUsage() {
        StringBuilder usage = new StringBuilder(parent == null ? "/" : parent.getUsage() + " ").append(getAliases().get(0));
        parameterNames.forEach(name -> usage.append(" <").append(name).append(">"));
        return usage.toString();
    }
}
