// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public class ItemGroupEvents {
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>());
	}

	/**
	 * Not in Fabric API; runs the tab's listeners on a fresh list.
	 */
	public static class_1761 build(class_5321<class_1761> tab) {
		class_1761 group = new class_1761();
		modifyEntriesEvent(tab).forEach(listener -> listener.modifyEntries(group));
		return group;
	}

	public interface ModifyEntries {
		void modifyEntries(class_1761 entries);
	}
}
