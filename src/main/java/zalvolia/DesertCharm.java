/*
 * Sets the mod up when it loads. It registers the charm item, adds it to an item group and gives
 * the vanilla desert pyramid chest loot table an extra pool that can drop it. It then registers
 * the husk pyramid world-gen feature and adds it to the desert biome. The static
 * `DesertCharm_ITEM` field is assigned here, and the loot pool and both mixins read it.
 */
package zalvolia;

import zalvolia.item.DesertCharmItem;
import zalvolia.worldgen.HuskPyramidFeature;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1972;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_44;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DesertCharm implements ModInitializer {
	/**
	 * Namespaces the item id, the feature id and the logger; the tooltip translation keys in
	 * `DesertCharmItem` repeat this exact string, so a change here must be made there too.
	 */
	public static final String MOD_ID = "desert-charm-4fc52d6v";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until `onInitialize` assigns it; the loot pool and the mixins compare stacks
	 * against this instance.
	 */
	public static class_1792 DesertCharm_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Desert Charm Mod!");

		// Register item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "zalvolia");
		// The key is built before the item so that the settings can carry it through
		// `method_63686`.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// `method_7889(1)` is applied both to the settings passed in and again inside the factory.
		DesertCharm_ITEM = registerItem(itemKey, settings -> new DesertCharmItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add to item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
				.register(entries -> entries.method_45421(DesertCharm_ITEM));

		// Add to desert temple chests
		LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
			// Rebuilt on every loot-table event and compared with `equals` against the id of each
			// table key.
			class_2960 desertPyramid = class_2960.method_60655("minecraft", "chests/desert_pyramid");
			// Only the vanilla desert pyramid table gets the extra pool; every other table passes
			// through unchanged.
			if (key.method_29177().equals(desertPyramid)) {
				// Add a roll with a chance to spawn the charm
				class_55.class_56 poolBuilder = class_55.method_347()
						.method_352(class_44.method_32448(1.0f))
						.method_356(class_219.method_932(0.15f)) // 15% chance
						.method_351(class_77.method_411(DesertCharm_ITEM));
				// The new pool is added alongside the table's existing pools, so the normal temple
				// loot still rolls.
				tableBuilder.method_336(poolBuilder);
			}
		});

		// Register Husk Pyramid feature and add to desert biomes
		class_2960 huskId = class_2960.method_60655(MOD_ID, "husk_pyramid");
		class_3031<class_3111> huskFeature = new HuskPyramidFeature();
		// The feature object is registered under `huskId` so that it can be referenced by id.
		class_2378.method_10230(class_7923.field_41144, huskId, huskFeature);
		// The biome modification names its entry by a key built from the same `huskId` in the
		// `class_7924.field_41245` registry, so it is resolved by id rather than by the object
		// registered above.
		BiomeModifications.addFeature(
				BiomeSelectors.includeByKey(class_1972.field_9424),
				class_2893.class_2895.field_13173,
				class_5321.method_29179(class_7924.field_41245, huskId));
	}

	/**
	 * Applies the key to the settings, builds the item through the factory, registers it under
	 * that key and returns the registered instance.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		// Apply the settings and item key to the item in the supplier
		T item = factory.apply(settings.method_63686(key));

		// Register the item into the item registry
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
