// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.Launcher;

public class class_3218 extends class_1937 implements class_5281 {
	private static final int BOTTOM_Y = -64;
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

	public class_3218() { super(false); }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	/**
	 * Ignores the heightmap kind and counts every stored block.
	 */
	public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
		return blocks.keySet().stream().filter(pos -> pos.x() == x && pos.z() == z).mapToInt(pos -> pos.y() + 1).max().orElse(BOTTOM_Y);
	}

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		blocks.remove(pos);
		blockEntities.remove(pos);
		if (!state.method_26215()) blocks.put(pos, state);
		if (state.block() == class_2246.field_10034) blockEntities.put(pos, new class_2595());
		if (state.block() == class_2246.field_10260) blockEntities.put(pos, new class_2636());
		return true;
	}

	// The renderer is not rebuilt.
	public void method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX,
			double deltaY, double deltaZ, double speed) {
	}

	/**
	 * Not in Minecraft: runs each feature added for the biome once, from the chunk corner at y
	 * -64, and never reads the placement or config JSON.
	 */
	public boolean generateChunk(int chunkX, int chunkZ, class_5321<class_1959> biome) throws IOException {
		class_2338 origin = new class_2338(chunkX << 4, BOTTOM_Y, chunkZ << 4);
		boolean generated = false;
		for (class_5321<class_6796> key : BiomeModifications.features(biome)) {
			JsonObject configured = worldgen("configured_feature", worldgen("placed_feature", key.value().toString()).get("feature").getAsString());
			class_3031<Object> feature = (class_3031<Object>) class_7923.field_41144.get(class_2960.parse(configured.get("type").getAsString()));
			generated |= feature.method_13151(new class_5821<>(this, method_8409(), origin, feature.codec.decode()));
		}
		return generated;
	}

	private static JsonObject worldgen(String kind, String id) throws IOException {
		class_2960 at = class_2960.parse(id);
		return Launcher.readJson(class_3218.class.getResource("/data/" + at.namespace() + "/worldgen/" + kind + "/" + at.path() + ".json"));
	}
}
