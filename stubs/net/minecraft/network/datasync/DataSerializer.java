// Stand-in for the game's synced-data serializer; it only names a value type here.
package net.minecraft.network.datasync;

public class DataSerializer<T> {
}
