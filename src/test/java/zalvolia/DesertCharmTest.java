/*
 * JUnit checks of what the mod registers: the item, its tab entry, loot, world generation,
 * merging, held effects and tooltips. Launcher.launch runs once before all tests, so everything
 * the mod's entrypoints register is shared static state, while worlds, entities and stacks are
 * made fresh in each test. Helpers build plain or empowered charm stacks, drop them into a world,
 * put a stack in a player's hand and tick once, lay a flat or bumped floor, and load loot tables.
 */
package zalvolia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalvolia.item.DesertCharmItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

class DesertCharmTest {
	@BeforeAll
	static void launch() throws Exception {
		Launcher.launch();
	}

	/**
	 * The tag is always built but attached only when empowered, so a plain charm has no custom
	 * data.
	 */
	static class_1799 charm(boolean empowered) {
		class_1799 stack = new class_1799(DesertCharm.DesertCharm_ITEM);
		class_2487 tag = new class_2487();
		tag.method_10556("desert_charm_combined", true);
		if (empowered) stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		return stack;
	}

	static boolean empowered(class_1542 entity) {
		class_9279 data = entity.method_6983().method_58694(class_9334.field_49628);
		// A missing component gives false, but a component without a boolean under this key makes
		// get() throw.
		return data != null && data.method_57461().method_10577("desert_charm_combined").get();
	}

	static class_1542 drop(class_3218 world, double x, boolean empowered) {
		class_1542 entity = new class_1542(world, x, 0, 0, charm(empowered));
		world.spawn(entity);
		return entity;
	}

	static class_1657 holding(class_1937 world, class_1799 offHand) {
		class_1657 player = new class_1657(world);
		player.setStackInHand(class_1268.field_5810, offHand);
		world.spawn(player);
		world.tick();
		return player;
	}

	static class_3218 ground(int bump) {
		class_3218 world = new class_3218();
		// Index 255 is x 15, z 15, the only block placed at height bump; with bump 5 that column's
		// top is 6 and every other column's top is 1.
		for (int i = 0; i < 256; i++) world.method_8652(new class_2338(i / 16, i == 255 ? bump : 0, i % 16), class_2246.field_9979.method_9564(), 2);
		return world;
	}

	static class_52 loot(String path) {
		return class_52.load(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path)));
	}

	@Test
	void registersCharmWithMaxCountOne() {
		class_1792 charm = class_7923.field_41178.get(class_2960.method_60655(DesertCharm.MOD_ID, "zalvolia"));
		assertEquals(1, assertInstanceOf(DesertCharmItem.class, charm).getMaxCount());
	}

	@Test
	void functionalTabListsCharm() {
		assertTrue(ItemGroupEvents.build(class_7706.field_40197).get(0).method_31574(DesertCharm.DesertCharm_ITEM));
	}

	@Test
	void onlyDesertPyramidLootGainsCharmInAbout15Percent() {
		class_5819 random = new class_5819(7);
		class_52 table = loot("chests/desert_pyramid");
		// Counts rolls holding at least one charm, not the charms themselves; seed 7 keeps the
		// count fixed between runs.
		long hits = IntStream.range(0, 1000)
				.filter(roll -> table.roll(random).stream().anyMatch(stack -> stack.method_31574(DesertCharm.DesertCharm_ITEM))).count();
		assertTrue(hits > 100 && hits < 200, hits + " of 1000");
		assertTrue(loot("chests/simple_dungeon").pools().isEmpty());
	}

	@Test
	void flatDesertChunkGetsHuskPyramid() throws Exception {
		class_3218 world = ground(0);
		assertTrue(world.generateChunk(0, 0, class_1972.field_9424));
		// ground(0) makes every heightmap top 1, and the spawner is expected at y 2; the example's
		// floor at 63 yields 65 the same way.
		assertEquals(class_1299.field_6071, ((class_2636) world.method_8321(new class_2338(8, 2, 8))).entityType);
		for (class_2338 chest : List.of(new class_2338(10, 2, 10), new class_2338(6, 2, 6))) {
			assertEquals("minecraft:chests/desert_pyramid", ((class_2595) world.method_8321(chest)).lootTable.value().toString());
		}
		assertEquals(class_2246.field_10467, world.method_8320(new class_2338(8, 8, 8)).block());
	}

	@Test
	void unevenGroundNoGroundOrOtherBiomeGetsNoPyramid() throws Exception {
		// Refused cases: one column five blocks higher, no blocks at all so every top falls back
		// to -64, and the plains key.
		assertFalse(ground(5).generateChunk(0, 0, class_1972.field_9424));
		assertFalse(new class_3218().generateChunk(0, 0, class_1972.field_9424));
		assertFalse(ground(0).generateChunk(0, 0, class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"))));
	}

	@Test
	void onlyTwoPlainCharmsCloseTogetherMergeIntoOneEmpoweredCharm() {
		class_3218 world = new class_3218();
		class_1542 first = drop(world, 0, false), second = drop(world, 0.3, false);
		// 0 and 0.3 are close together; 5 and 5.3 pair an empowered charm with a plain one; 9 is
		// 3.7 from its nearest neighbor.
		class_1542 empowered = drop(world, 5, true), plain = drop(world, 5.3, false), far = drop(world, 9, false);
		world.tick();
		// Only the first pair merges: first turns empowered and second dies, while the empowered
		// charm leaves its plain neighbor alive and plain.
		assertEquals(List.of(true, true, false, false), List.of(empowered(first), empowered(empowered), empowered(plain), empowered(far)));
		assertEquals(List.of(false, true, true), List.of(second.method_5805(), plain.method_5805(), far.method_5805()));
	}

	@Test
	void offHandCharmGivesEffectsOnServerThatLapseOnceItLeaves() {
		class_1657 plain = holding(new class_3218(), charm(false)), empowered = holding(new class_3218(), charm(true));
		// Plain gives amplifiers 1 and 0 and empowered gives 2 and 1, matching the Jump Boost
		// II/III and Strength I/II tooltip lines, since effect levels count from amplifier 0.
		assertEquals(List.of(1, 0, 2, 1), List.of(plain.effects.get(class_1294.field_5913).amplifier,
				plain.effects.get(class_1294.field_5910).amplifier, empowered.effects.get(class_1294.field_5913).amplifier,
				empowered.effects.get(class_1294.field_5910).amplifier));
		assertTrue(holding(new class_1937(true), charm(false)).effects.isEmpty());
		plain.setStackInHand(class_1268.field_5810, class_1799.field_8037);
		// Each player tick counts effect durations down by one, so every effect must run out
		// within these 21 ticks.
		for (int tick = 0; tick < 21; tick++) plain.method_37908().tick();
		assertTrue(plain.effects.isEmpty());
	}

	@Test
	void tooltipShowsPlainOrEmpoweredLinesAndCharmGlints() {
		assertEquals(List.of("Desert Charm", "A charm charged with the power of the desert", "Works while held in the off hand",
				"Grants Jump Boost II and Strength I", "Drop two charms together to combine them"),
				charm(false).tooltip(class_1836.BASIC).stream().map(class_2561::getString).toList());
		assertEquals(List.of("Empowered: grants Jump Boost III and Strength II", "An empowered charm cannot be combined again",
				"Desert Power: Active when in offhand"),
				charm(true).tooltip(class_1836.ADVANCED).stream().skip(3).map(class_2561::getString).toList());
		assertTrue(charm(false).hasGlint());
	}
}
