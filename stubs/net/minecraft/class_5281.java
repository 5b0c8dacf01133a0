// Stand-in for Minecraft's StructureWorldAccess.
package net.minecraft;

public interface class_5281 {
	int method_8624(class_2902.class_2903 heightmap, int x, int z);

	class_2680 method_8320(class_2338 pos);

	boolean method_8652(class_2338 pos, class_2680 state, int flags);

	class_2586 method_8321(class_2338 pos);

	class_5819 method_8409();
}
