package zalvolia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		long hits = IntStream.range(0, 1000)
				.filter(roll -> table.roll(random).stream().anyMatch(stack -> stack.method_31574(DesertCharm.DesertCharm_ITEM))).count();
		assertTrue(hits > 100 && hits < 200, hits + " of 1000");
		assertTrue(loot("chests/simple_dungeon").pools().isEmpty());
	}
}
