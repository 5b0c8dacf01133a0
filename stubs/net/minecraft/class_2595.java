// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2586 {
	public class_5321<class_52> lootTable;
	public long lootTableSeed;

	public void method_54867(class_5321<class_52> lootTable, long seed) {
		this.lootTable = lootTable;
		lootTableSeed = seed;
	}
}
