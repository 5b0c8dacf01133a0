package zalvolia.mixin;

import zalvolia.DesertCharm;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Persistent Desert Power while the charm is in the off hand
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    /**
     * Refreshes the charm effects every player tick while the charm is in the off hand.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void desertCharm$applyOffhandEffects(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Only apply effects on the server side
        if (player.method_37908().field_9236) return;

        class_1799 offhandStack = player.method_5998(class_1268.field_5810);
        if (offhandStack.method_31574(DesertCharm.DesertCharm_ITEM)) {
            // Determine combined status from local custom data
            boolean empowered = false;
            class_9279 custom = offhandStack.method_58694(class_9334.field_49628);
            if (custom != null) {
                class_2487 tag = custom.method_57461();
                empowered = tag.method_10577("desert_charm_combined").orElse(false);
            }

            // Amplifiers count from zero, so 1 is level II and 2 is level III.
            int jumpAmp = empowered ? 2 : 1; // Jump Boost III or II
            int strAmp = empowered ? 1 : 0;  // Strength II or I

            // Jump Boost
            class_1293 jumpBoost = new class_1293(class_1294.field_5913,
                    21, jumpAmp, true, false, false);
            // Duration 21 ticks is just over one second; reapplying every tick keeps the effect
            // going, and it lapses about a second after the charm leaves the off hand. The flags
            // make it ambient with no particles or icon.
            player.method_6092(jumpBoost);

            // Strength
            class_1293 strength = new class_1293(class_1294.field_5910,
                    21, strAmp, true, false, false);
            player.method_6092(strength);
        }
    }
}
