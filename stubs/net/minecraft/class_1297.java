// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private static int nextId;
	private final int id = nextId++;
	private final class_1937 world;
	private final double x, y, z;
	private boolean alive = true;

	public class_1297(class_1937 world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_1937 method_37908() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public int method_5628() { return id; }
	public boolean method_5805() { return alive; }
	public void method_31472() { alive = false; }
	public void tick() {}

	/**
	 * Uses one 0.25-block box for every entity; Minecraft sizes the box by entity type.
	 */
	public class_238 method_5829() {
		return new class_238(x - 0.125, y, z - 0.125, x + 0.125, y + 0.25, z + 0.125);
	}
}
