/*
 * Builds a stepped pyramid centred on the chunk of the feature origin. It gives up when the site
 * is over air or fluid, or when the 15x15 footprint varies by more than 4 blocks in height. It
 * then cuts an entrance on a random side and hollows a central chamber. In that chamber it places
 * a spawner set to husks and two chests that use the vanilla desert pyramid loot table. All block
 * writes pass flag 2, and the method returns true only when the structure is built.
 */
package zalvolia.worldgen;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_7924;

public class HuskPyramidFeature extends class_3031<class_3111> {
    /**
     * A codec with no fields: each decode produces a fresh `HuskPyramidFeature`.
     */
    public static final MapCodec<HuskPyramidFeature> CODEC = MapCodec.unit(HuskPyramidFeature::new);

    public HuskPyramidFeature() {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_5819 random = context.method_33654();
        class_2338 origin = context.method_33655();

        // Snap to the chunk center
        int chunkX = (origin.method_10263() >> 4) << 4;
        int chunkZ = (origin.method_10260() >> 4) << 4;
        int startX = chunkX + 8;
        int startZ = chunkZ + 8;
        // Uses the column's height from the `field_13202` heightmap; the block checked below,
        // `base.method_10074()`, is the one the pyramid rests on.
        int surfaceY = world.method_8624(class_2902.class_2903.field_13202, startX, startZ);
        class_2338 base = new class_2338(startX, surfaceY, startZ);

        // Avoid placing over water or air
        class_2680 surface = world.method_8320(base.method_10074());
        // Rejects the site when the block underneath is air or holds a non-empty fluid.
        if (surface.method_26215() || surface.method_26227().method_15771()) {
            return false;
        }

        // Keep base relatively flat to avoid floating/cliff placements
        int baseHalf = 7; // spans 15x15
        // Seven layers: layer 0 is 15x15 (half 7) and layer 6 is 3x3 (half 1).
        int height = baseHalf; // triangular block pyramid
        int maxDelta = 0;
        // Checks all 225 columns and stops at the first one more than 4 away from the centre
        // height; for example, a centre at 64 and a corner at 69 gives a difference of 5, which is
        // rejected.
        for (int dx = -baseHalf; dx <= baseHalf; dx++) {
            for (int dz = -baseHalf; dz <= baseHalf; dz++) {
                int y = world.method_8624(class_2902.class_2903.field_13202, startX + dx, startZ + dz);
                maxDelta = Math.max(maxDelta, Math.abs(y - surfaceY));
                if (maxDelta > 4) {
                    return false; // too uneven (likely cliff edge)
                }
            }
        }

        class_2680 shell = class_2246.field_10467.method_9564();

        class_2680 fill = class_2246.field_9979.method_9564();

        // Stepped pyramid: outer shell, solid floor, inner wall ring
        for (int layer = 0; layer < height; layer++) {
            // The square shrinks by one block per side on each layer up.
            int half = baseHalf - layer;
            int y = surfaceY + layer;
            for (int dx = -half; dx <= half; dx++) {
                for (int dz = -half; dz <= half; dz++) {
                    // The outer ring of each layer is shell; on layer 0 everything inside it is
                    // fill, which forms the floor.
                    boolean edge = Math.abs(dx) == half || Math.abs(dz) == half;
                    class_2338 p = new class_2338(startX + dx, y, startZ + dz);
                    if (edge) {
                        world.method_8652(p, shell, 2);
                    } else if (layer == 0) {
                        world.method_8652(p, fill, 2);
                    } else {
                        // On upper layers the ring one block inside the edge is also shell. Other
                        // interior cells are cleared to air only on layers 1 to 3; on layers 4 to
                        // 6 they are left as they were.
                        boolean nearInnerShell = Math.abs(dx) == half - 1 || Math.abs(dz) == half - 1;
                        if (nearInnerShell && half > 0) {
                            // Inner wall ring on upper layers
                            world.method_8652(p, shell, 2);
                        } else if (layer < 4) {
                            // Hollow the lower interior
                            world.method_8652(p, class_2246.field_10124.method_9564(), 2);
                        }
                    }
                }
            }
        }

        // Cap the top slightly
        world.method_8652(new class_2338(startX, surfaceY + height, startZ), shell, 2);

        // Carve entrance on a random side
        class_2350[] horizontals = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};
        // Picks one of the four horizontal directions at random.
        class_2350 entranceDir = horizontals[random.method_43048(horizontals.length)];
        // Starts 6 blocks out from the centre. The loop clears offsets 6, 5 and 4 at layers 1 and
        // 2, cutting through the layer-1 outer shell and inner ring while leaving the layer-0
        // floor intact.
        int ex = startX + entranceDir.method_10148() * (baseHalf - 1);
        int ez = startZ + entranceDir.method_10165() * (baseHalf - 1);
        for (int i = 0; i < 3; i++) {
            class_2338 p = new class_2338(ex - entranceDir.method_10148() * i, surfaceY + 1, ez - entranceDir.method_10165() * i);
            world.method_8652(p, class_2246.field_10124.method_9564(), 2);
            world.method_8652(p.method_10084(), class_2246.field_10124.method_9564(), 2);
        }

        // Hollow out a simple internal chamber
        int chamberY = surfaceY + 1;
        // `baseHalf / 3` is 2, so `chamberHalf` is 3.
        int chamberHalf = Math.max(3, baseHalf / 3);
        for (int dy = 0; dy <= 3; dy++) {
            int y = chamberY + dy;
            int layer = y - surfaceY;
            // The carve is capped to stay inside each layer's outer shell. Layers 1 to 3 clear 7x7
            // (`carveHalf` 3), and layer 4 (half 3, `maxInner` 2) clears 5x5. This removes the
            // inner wall ring on layers 3 and 4 within that area.
            int halfAtY = Math.max(0, baseHalf - layer);
            int maxInner = Math.max(0, halfAtY - 1);
            int carveHalf = Math.min(chamberHalf, maxInner);
            for (int dx = -carveHalf; dx <= carveHalf; dx++) {
                for (int dz = -carveHalf; dz <= carveHalf; dz++) {
                    class_2338 p = new class_2338(startX + dx, y, startZ + dz);
                    world.method_8652(p, class_2246.field_10124.method_9564(), 2);
                }
            }
        }

        // Place a single husk spawner in the center of the pyramid interior
        class_2338 spawnerPos = new class_2338(startX, chamberY, startZ);
        // Support block under the spawner
        world.method_8652(spawnerPos.method_10074(), fill, 2);
        // The spawner stands on layer 1 at the centre, on the fill block placed below it.
        world.method_8652(spawnerPos, class_2246.field_10260.method_9564(), 2);
        class_2586 be = world.method_8321(spawnerPos);
        // The entity type is set only if the block entity is a spawner; any exception is swallowed
        // and leaves the spawner as placed.
        if (be instanceof class_2636 spawner) {
            // Set the spawner to husks; failures are ignored
            try { spawner.method_46408(class_1299.field_6071, world.method_8409()); } catch (Throwable ignored) {}
        }

        // Place two chests with desert-temple loot tables in opposite chamber corners
        class_2960 desertLoot = class_2960.method_60655("minecraft", "chests/desert_pyramid");
        // Offsets of `chamberHalf - 1` (±2) put both chests inside the 7x7 chamber, at opposite
        // corners of the centre.
        class_2338 chest1 = new class_2338(startX + chamberHalf - 1, chamberY, startZ + chamberHalf - 1);
        class_2338 chest2 = new class_2338(startX - chamberHalf + 1, chamberY, startZ - chamberHalf + 1);
        // Each chest gets a fill block beneath it.
        world.method_8652(chest1.method_10074(), fill, 2);
        world.method_8652(chest2.method_10074(), fill, 2);
        placeLootChest(world, chest1, desertLoot);
        placeLootChest(world, chest2, desertLoot);

        // The only exits that return false are the site checks above.
        return true;
    }

    /**
     * Places a chest block, then, if its block entity is a chest, assigns the loot table by key
     * with a seed taken from the world's random source.
     */
    private static void placeLootChest(class_5281 world, class_2338 pos, class_2960 lootTableId) {
        world.method_8652(pos, class_2246.field_10034.method_9564(), 2);
        class_2586 be = world.method_8321(pos);
        if (be instanceof class_2595 chest) {
            // Loot table referenced by its registry key
            class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, lootTableId);
            chest.method_54867(key, world.method_8409().method_43055());
        }
    }
}
