// Stand-in for Minecraft's DefaultFeatureConfig.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3111 {
	/**
	 * Makes a new config on each decode; Minecraft shares one instance.
	 */
	public static final MapCodec<class_3111> field_24893 = MapCodec.unit(class_3111::new);
}
