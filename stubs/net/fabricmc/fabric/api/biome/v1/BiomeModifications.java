// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public class BiomeModifications {
	private static final Map<class_5321<class_6796>, Predicate<class_5321<class_1959>>> FEATURES = new LinkedHashMap<>();

	public static void addFeature(Predicate<class_5321<class_1959>> selector, class_2893.class_2895 step,
			class_5321<class_6796> feature) {
		// The step is ignored and a repeated feature overwrites its selector, unlike Fabric API.
		FEATURES.put(feature, selector);
	}

	public static List<class_5321<class_6796>> features(class_5321<class_1959> biome) {
		return FEATURES.keySet().stream().filter(feature -> FEATURES.get(feature).test(biome)).toList();
	}
}
