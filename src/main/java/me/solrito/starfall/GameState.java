/*
 * The two phases of a starfall event: WAITING between events and ACTIVE while one is running.
 */
package me.solrito.starfall;

public enum GameState {
    WAITING,
    ACTIVE;
}
