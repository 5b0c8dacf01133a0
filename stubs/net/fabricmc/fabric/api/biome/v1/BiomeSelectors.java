// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

public class BiomeSelectors {
	public static Predicate<class_5321<class_1959>> includeByKey(class_5321<class_1959> key) {
		// Fabric API's version takes several keys and tests a selection context.
		return key::equals;
	}
}
