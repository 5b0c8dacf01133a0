// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1657 extends class_1297 {
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

	public class_1657(class_1937 world) { super(world, 0, 0, 0); }
	public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }
	public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
	/**
	 * Replaces an existing same effect outright; Minecraft upgrades it instead.
	 */
	public void method_6092(class_1293 effect) { effects.put(effect.effect, effect); }

	@Override
	public void tick() {
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}
}
