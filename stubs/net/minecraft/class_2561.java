// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String text, boolean translatable, class_124 formatting) {
	/**
	 * Filled by Launcher from the mod's en_us file, not by Minecraft's language system.
	 */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	public static class_2561 method_43471(String key) { return new class_2561(key, true, null); }
	public static class_2561 method_43470(String literal) { return new class_2561(literal, false, null); }
	public class_2561 method_27692(class_124 formatting) { return new class_2561(text, translatable, formatting); }
	public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
