/*
 * Client-side entry point whose initializer is empty, so it registers nothing on the client.
 */
package zalvolia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DesertCharmClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
