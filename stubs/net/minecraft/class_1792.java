// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	private final int maxCount;
	final String translationKey;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		translationKey = "item." + settings.key.value().namespace() + "." + settings.key.value().path();
	}

	public int getMaxCount() { return maxCount; }
	/**
	 * Always false here; Minecraft's default makes enchanted stacks glint.
	 */
	public boolean method_7886(class_1799 stack) { return false; }

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
			Consumer<class_2561> textConsumer, class_1836 type) {
	}

	public static class class_1793 {
		private int maxCount = 64;
		private class_5321<class_1792> key;

		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
		public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
	}

	public interface class_9635 {
		class_9635 field_51353 = new class_9635() {};
	}
}
