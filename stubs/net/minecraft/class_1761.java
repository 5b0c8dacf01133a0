// Stand-in for Minecraft's ItemGroup and its entries collector.
package net.minecraft;

import java.util.ArrayList;

public class class_1761 extends ArrayList<class_1799> {
	public void method_45421(class_1792 item) { add(new class_1799(item)); }
}
