// Stand-in for Minecraft's Direction.
package net.minecraft;

/**
 * Only four horizontal directions; Minecraft also has up and down.
 */
public enum class_2350 {
	field_11043(0, -1), field_11035(0, 1), field_11039(-1, 0), field_11034(1, 0);

	private final int offsetX, offsetZ;

	class_2350(int offsetX, int offsetZ) {
		this.offsetX = offsetX;
		this.offsetZ = offsetZ;
	}

	public int method_10148() { return offsetX; }
	public int method_10165() { return offsetZ; }
}
