/*
 * Runs at the start of each dropped-item entity tick on the server. It merges two overlapping
 * charm drops that are not yet empowered into one empowered charm. Of the pair, the entity with
 * the lower id writes the `desert_charm_combined` flag into its stack's custom data and discards
 * the other entity, then plays a sound and spawns particles. The tooltip and the off-hand mixin
 * read the same flag.
 */
package zalvolia.mixin;

import zalvolia.DesertCharm;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void desertCharm$combineOnGround(CallbackInfo ci) {
        class_1542 self = (class_1542) (Object) this;
        // Client-side worlds return here; the pattern also binds the server world used for the
        // search and the effects.
        if (!(self.method_37908() instanceof class_3218 sw)) return;

        class_1799 stack = self.method_6983();
        if (!stack.method_31574(DesertCharm.DesertCharm_ITEM)) return;
        // Skip if already empowered (do not re-merge)
        if (isEmpowered(stack)) return;

        // Slight radius to detect nearby items
        class_238 search = self.method_5829().method_1009(0.5, 0.5, 0.5);
        // The filter skips itself, entities for which `method_5805()` is false, and charms already
        // flagged. Both entities of a pair apply the same test, so each one sees the other.
        List<class_1542> nearby = sw.method_8390(class_1542.class, search, e -> e != self && e.method_5805()
                && e.method_6983().method_31574(DesertCharm.DesertCharm_ITEM)
                && !isEmpowered(e.method_6983()));
        if (nearby.isEmpty()) return;

        // Only the entity with the lower id absorbs the other
        class_1542 other = nearby.get(0);
        // Example: charms with ids 10 and 12 overlap. On entity 12's tick, 12 >= 10, so it
        // returns; on entity 10's tick it absorbs 12. Only `nearby.get(0)` is compared on each
        // tick.
        if (self.method_5628() >= other.method_5628()) {
            return; // this one will be merged into the other
        }

        // Mark this stack as empowered, then remove the other
        markEmpowered(stack);
        // The other entity is discarded after the flag is written; the surviving stack is not
        // otherwise changed.
        other.method_31472();

        sw.method_43128(null, self.method_23317(), self.method_23318(), self.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 0.6f, 1.2f);
        // Eight particles spread 0.2 on each axis, a quarter block above the surviving entity.
        sw.method_65096(class_2398.field_11211, self.method_23317(), self.method_23318() + 0.25, self.method_23321(), 8, 0.2, 0.2, 0.2, 0.0);
    }

    /**
     * Applies the same flag test as the tooltip and the off-hand effect code.
     */
    private static boolean isEmpowered(class_1799 s) {
        class_9279 data = s.method_58694(class_9334.field_49628);
        if (data == null) return false;
        class_2487 tag = data.method_57461();
        return tag.method_10577("desert_charm_combined").orElse(false);
    }

    /**
     * Keeps any other keys already in the custom data, sets the flag, and writes the component
     * back onto the stack with `method_57379`.
     */
    private static void markEmpowered(class_1799 s) {
        class_9279 existing = s.method_58694(class_9334.field_49628);
        class_2487 tag = existing != null ? existing.method_57461() : new class_2487();
        tag.method_10556("desert_charm_combined", true);
        s.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
}
