// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this.item = item; }
	public boolean method_31574(class_1792 item) { return this.item == item; }
	public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
	public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
	public boolean hasGlint() { return item.method_7886(this); }

	/**
	 * Only the name and item lines; Minecraft adds more, such as the item id when advanced.
	 */
	public List<class_2561> tooltip(class_1836 type) {
		List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471(item.translationKey)));
		item.method_67187(this, class_1792.class_9635.field_51353, new class_10712(), lines::add, type);
		return lines;
	}
}
