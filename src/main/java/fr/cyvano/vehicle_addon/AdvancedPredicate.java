/*
 * A single-method function from a T to a V, usable as a lambda target.
 */
package fr.cyvano.vehicle_addon;

public interface AdvancedPredicate<T, V> {

    public V test(T t);
}
