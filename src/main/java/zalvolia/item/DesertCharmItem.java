/*
 * Defines the charm item. `method_7886` returns true for every stack. The tooltip shows two fixed
 * lines, then a pair of lines chosen by the `desert_charm_combined` flag in the stack's custom
 * data, the same flag that `ItemEntityMixin` sets. An extra untranslated line appears when the
 * tooltip type reports `method_8035()` as true.
 */
package zalvolia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class DesertCharmItem extends class_1792 {
    public DesertCharmItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // True for every stack, whether or not it is empowered.
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // These keys hard-code the `MOD_ID` prefix and must match `DesertCharm.MOD_ID` and the
        // language entries.
        textConsumer.accept(class_2561.method_43471("item.desert-charm-4fc52d6v.zalvolia.tooltip")
            .method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.desert-charm-4fc52d6v.zalvolia.tooltip.offhand")
            .method_27692(class_124.field_1080));

        // Empowered detection from custom data
        boolean empowered = false;
        // A stack without custom data is treated as not empowered.
        class_9279 custom = stack.method_58694(class_9334.field_49628);
        if (custom != null) {
            class_2487 tag = custom.method_57461();
            // `method_10577` yields an `Optional`, so a missing flag falls back to false.
            empowered = tag.method_10577("desert_charm_combined").orElse(false);
        }
        // Empowered stacks get a no-recombine line, matching `ItemEntityMixin`, which never merges
        // stacks that already carry the flag.
        if (empowered) {
            textConsumer.accept(class_2561.method_43471(
                    "item.desert-charm-4fc52d6v.zalvolia.tooltip.empowered")
                .method_27692(class_124.field_1060));
            textConsumer.accept(class_2561.method_43471(
                    "item.desert-charm-4fc52d6v.zalvolia.tooltip.no_recombine")
                .method_27692(class_124.field_1079));
        } else {
            textConsumer.accept(class_2561.method_43471(
                    "item.desert-charm-4fc52d6v.zalvolia.tooltip.effects")
                .method_27692(class_124.field_1060));
            textConsumer.accept(class_2561.method_43471(
                    "item.desert-charm-4fc52d6v.zalvolia.tooltip.combine_hint")
                .method_27692(class_124.field_1062));
        }

        // This line is plain text rather than a translation key, so it is not localized.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Desert Power: Active when in offhand")
                .method_27692(class_124.field_1064));
        }
    }
}
