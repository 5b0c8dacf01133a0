/*
 * Runs the mod and prints what each step yields. Launcher.launch must come first, because the
 * registry lookup, the tab, the loot roll and the translated tooltips all read what the mod's
 * entrypoints set up. Later steps share one server world, so the generated chunk, the two dropped
 * charms and the player exist side by side. The stack put in the hand is the one left after the
 * merge tick.
 */
package zalvolia;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

/** Not a test: launches the mod, then plays the game steps of each job and prints what they give. */
public class DesertCharmExample {
	public static void main(String[] args) throws Exception {
		// Set before launch so the simple logger already sees this level when the mod's logger is
		// created.
		System.setProperty("org.slf4j.simpleLogger.log." + DesertCharm.MOD_ID, "info");
		Launcher.launch();
		class_1792 charm = class_7923.field_41178.get(class_2960.method_60655(DesertCharm.MOD_ID, "zalvolia"));
		System.out.println(DesertCharm.MOD_ID + ":zalvolia is a " + charm.getClass().getName() + ", max count " + charm.getMaxCount());
		System.out.println("Functional tab: " + lines(ItemGroupEvents.build(class_7706.field_40197).get(0), class_1836.BASIC).get(0));

		class_52 loot = class_52.load(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/desert_pyramid")));
		class_5819 random = new class_5819(1);
		int hits = 0;
		// Sums every stack each roll gives over 100 rolls seeded with 1; the vanilla table has no
		// pools here, so each stack comes from a listener the mod added.
		for (int i = 0; i < 100; i++) hits += loot.roll(random).size();
		System.out.println("Desert pyramid chests with the charm: " + hits + " of 100");

		class_3218 world = new class_3218();
		// Index i gives x i/16 and z i%16, so i 17 lands at 1 63 1 and every column's top becomes
		// 64.
		for (int i = 0; i < 256; i++) world.method_8652(new class_2338(i / 16, 63, i % 16), class_2246.field_9979.method_9564(), 2);
		world.generateChunk(0, 0, class_1972.field_9424);
		System.out.println("Spawner at 8 65 8: " + ((class_2636) world.method_8321(new class_2338(8, 65, 8))).entityType
				+ "; chests at 10 65 10, 6 65 6: " + ((class_2595) world.method_8321(new class_2338(10, 65, 10))).lootTable.value()
				+ ", " + ((class_2595) world.method_8321(new class_2338(6, 65, 6))).lootTable.value());

		class_1542 first = new class_1542(world, 0, 80, 0, new class_1799(charm));
		class_1542 second = new class_1542(world, 0.3, 80, 0, new class_1799(charm));
		world.spawn(first);
		world.spawn(second);
		class_1657 player = new class_1657(world);
		world.spawn(player);
		world.tick();
		System.out.println("Charms left: " + (second.method_5805() ? 2 : 1) + ", tooltip: " + lines(first.method_6983(), class_1836.ADVANCED));
		player.setStackInHand(class_1268.field_5810, first.method_6983());
		world.tick();
		player.effects.values().forEach(effect -> System.out.println(effect.effect + " amplifier " + effect.amplifier));
		System.out.println("Plain: " + lines(new class_1799(charm), class_1836.BASIC) + ", glint: " + first.method_6983().hasGlint());
	}

	static java.util.List<String> lines(class_1799 stack, class_1836 type) {
		return stack.tooltip(type).stream().map(class_2561::getString).toList();
	}
}
