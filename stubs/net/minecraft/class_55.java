// Stand-in for Minecraft's LootPool.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
	public static class_56 method_347() { return new class_56(); }

	public static class class_56 {
		class_44 rolls;
		final List<class_219> conditions = new ArrayList<>();
		class_77 entry;

		public class_56 method_352(class_44 rolls) { this.rolls = rolls; return this; }
		public class_56 method_356(class_219 condition) { conditions.add(condition); return this; }
		/**
		 * Replaces the entry; Minecraft's builder adds each one.
		 */
		public class_56 method_351(class_77 entry) { this.entry = entry; return this; }
	}
}
