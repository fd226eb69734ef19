// Stand-in for the game's synced-data serializers.
package net.minecraft.network.datasync;

public class DataSerializers {

	public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<>();
}
