package zalvolia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalvolia.item.DesertCharmItem;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

class DesertCharmTest {
	@BeforeAll
	static void launch() throws Exception {
		Launcher.launch();
	}

	@Test
	void registersCharmWithMaxCountOne() {
		class_1792 charm = class_7923.field_41178.get(class_2960.method_60655(DesertCharm.MOD_ID, "zalvolia"));
		assertEquals(1, assertInstanceOf(DesertCharmItem.class, charm).getMaxCount());
	}
}
