// Stand-in for Minecraft's FluidState; no stand-in block holds a fluid.
package net.minecraft;

public class class_3610 {
	public boolean method_15771() { return false; }
}
