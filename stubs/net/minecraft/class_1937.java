// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	private final class_5819 random = new class_5819(0);
	private final List<class_1297> entities = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }
	public class_5819 method_8409() { return random; }
	public void spawn(class_1297 entity) { entities.add(entity); }

	public void tick() {
		for (class_1297 entity : List.copyOf(entities)) {
			if (entity.method_5805()) entity.tick();
		}
		entities.removeIf(entity -> !entity.method_5805());
	}

	/**
	 * Includes entities killed this tick until the tick ends; Minecraft drops removed entities
	 * from lookups at once.
	 */
	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
	}

	// The sound engine is not rebuilt.
	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category,
			float volume, float pitch) {
	}
}
