// Stand-in for Minecraft's Feature.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_3031<FC> {
	final MapCodec<FC> codec;

	protected class_3031(MapCodec<FC> codec) { this.codec = codec; }
	public abstract boolean method_13151(class_5821<FC> context);
}
