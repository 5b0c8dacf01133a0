package zalvolia;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

/** Not a test: launches the mod through the loader stand-in, then plays the game steps of each job and prints them. */
public class DesertCharmExample {
	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.log." + DesertCharm.MOD_ID, "info");
		Launcher.launch();
		class_1792 charm = class_7923.field_41178.get(class_2960.method_60655(DesertCharm.MOD_ID, "zalvolia"));
		System.out.println(DesertCharm.MOD_ID + ":zalvolia is a " + charm.getClass().getName() + ", max count " + charm.getMaxCount());
	}
}
