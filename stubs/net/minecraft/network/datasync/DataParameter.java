// Stand-in for the game's synced-data key.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}
