/*
 * Stores each element under the running weight total as the key of a sorted map. A uniform draw
 * below the total then lands in the slice that the element owns.
 */
package me.solrito.starfall.util;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

// Picks its elements at random in proportion to their weights.
public class RandomCollection<E> {

    private final NavigableMap<Double, E> map = new TreeMap<>();
    private final Random random = new Random();
    private double total = 0;

    public RandomCollection<E> add(double weight, E result) {
        if (weight <= 0) return this;
        total += weight;
        map.put(total, result);
        return this;
    }

    public E next() {
        // For weights 1 and 3, the keys are 1.0 and 4.0, so a draw of 2.5 finds 4.0 and picks the
        // second element, 3 times in 4. If the collection is empty, higherEntry gives null and
        // this throws.
        return map.higherEntry(random.nextDouble() * total).getValue();
    }
}
