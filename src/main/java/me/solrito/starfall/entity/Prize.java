/*
 * Holds one reward: a display name, a command to dispatch, and an integer selection weight. Values
 * are fixed at construction and exposed only through getters.
 */
package me.solrito.starfall.entity;

import com.massivecraft.massivecore.store.EntityInternal;

public class Prize extends EntityInternal<Prize> {

    /*
     * The starfall prize.
     */
    private String command; // Dispatched command.
    private String prizeName; // Prize name.
    private Integer chance; // Weight for random selection.

    /**
     * Argument order (name, command, chance) differs from field declaration order.
     */
    public Prize(String prizeName, String command, Integer chance) {

        this.prizeName = prizeName;
        this.command = command;
        this.chance = chance;
    }

    public String getCommand() {

        return command;
    }

    public Integer getChance() {

        return chance;
    }

    public String getPrizeName() {

        return prizeName;
    }
}
