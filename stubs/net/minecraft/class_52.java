// Stand-in for Minecraft's LootTable.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public record class_52(List<class_55.class_56> pools) {
	/** Vanilla loot data is not shipped, so a vanilla table starts with no pools. */
	public static class_52 load(class_5321<class_52> key) {
		class_53 builder = new class_53();
		LootTableEvents.MODIFY.forEach(listener -> listener.modifyLootTable(key, builder, LootTableSource.VANILLA));
		return new class_52(builder);
	}

	public List<class_1799> roll(class_5819 random) {
		List<class_1799> loot = new ArrayList<>();
		for (class_55.class_56 pool : pools) {
			for (int i = 0; i < Math.round(pool.rolls.value()); i++) {
				// Tests conditions on every roll; Minecraft tests a pool's conditions once, before
				// rolling.
				if (pool.conditions.stream().allMatch(condition -> random.nextFloat() < condition.chance())) {
					loot.add(new class_1799(pool.entry.item()));
				}
			}
		}
		return loot;
	}

	public static class class_53 extends ArrayList<class_55.class_56> {
		public class_53 method_336(class_55.class_56 pool) { add(pool); return this; }
	}
}
