// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
	/**
	 * Stores a Boolean where Minecraft stores a byte tag.
	 */
	public void method_10556(String key, boolean value) { put(key, value); }

	public Optional<Boolean> method_10577(String key) {
		return get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
	}
}
