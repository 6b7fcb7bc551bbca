/*
 * Draws a sparse outline of a blueprint's bounding box in the world with a frame block and can
 * later put back exactly what it covered. buildFrame first calls flush so any earlier outline is
 * undone. It then snapshots the current state of each position on the twelve edges it will touch
 * as a BlockPlacer in the static pending list, before overwriting that position. flush replays
 * those snapshots and drops the list. clearVolume is separate: it empties the box itself with the
 * same face-dependent orientation but records nothing, so flush cannot undo it.
 */
package builder;

import de.dravonor.ism.ISMMain;
import app.blockstate.Blueprint;
import app.blockstate.WorldHelper;
import placement.BlockPlacer;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class FrameBuilder {
    /**
     * Read once when the class is initialized, so the field keeps the block that
     * ISMMain.structureBlock held at that moment.
     */
    private static final Block frameBlock = ISMMain.structureBlock;

    /**
     * Snapshots of every position the current outline overwrote, in the order they were taken, or
     * null when no outline is standing; being static, only one outline is tracked at a time.
     */
    private static ArrayList<BlockPlacer> pending;

    /**
     * Marks the edges of the blueprint's bounding box with frame blocks, remembering the
     * previous block states so that flush() can restore them.
     */
    public static void buildFrame(Blueprint blueprint, int face, int x, int y, int z) {
        // Restore any previous outline first; otherwise its snapshots would be lost when pending
        // is replaced below and its frame blocks would stay in the world.
        flush();

        int dx = blueprint.getWidth();
        int dy = blueprint.getHeight();
        int dz = blueprint.getLength();

        // Spacing between frame blocks along an edge is a tenth of that dimension, clamped to
        // 1..15: a width of 25 gives 2, a width of 5 gives 0 and is raised to 1, and a width of
        // 200 gives 20 and is capped at 15.
        int stepX = dx / 10;
        int stepY = dy / 10;
        int stepZ = dz / 10;

        if (stepX > 15) {
            stepX = 15;
        }
        if (stepY > 15) {
            stepY = 15;
        }
        if (stepZ > 15) {
            stepZ = 15;
        }
        if (stepX < 1) {
            stepX = 1;
        }
        if (stepY < 1) {
            stepY = 1;
        }
        if (stepZ < 1) {
            stepZ = 1;
        }

        // Only an initial capacity, since ArrayList grows as snapshots are added; for a 10×10×10
        // blueprint with every step 1 it reserves 40+40+40-18 = 102 slots.
        pending = new ArrayList<BlockPlacer>(Math.max(0, (dx * 4 / stepX) + (dy * 4 / stepY) + (dz * 4 / stepZ) - 18));

        // upX, upY and upZ name the far corner. face picks the world axes and directions for the
        // blueprint's width (dx) and length (dz): face 0 runs length along -X and width along +Z,
        // face 1 width along -X and length along -Z, face 2 length along +X and width along -Z,
        // and any other value width along +X and length along +Z. Height always runs up. The far
        // corner sits a full dimension away, one block beyond the last cell that clearVolume
        // clears for the same face.
        int upX, upY, upZ;

        if (face == 0) {
            upX = x - dz;
            upY = y + dy;
            upZ = z + dx;
            // Edge loops run n from 1 to d-1, which leaves the corners out here, since they are
            // added once at the end; only multiples of the step are marked, so dz = 35 with step 3
            // marks n = 3, 6, …, 33.
            for (int n = 1; n < dz; n++) {
                if (n % stepZ == 0) {
                    // All four snapshots are taken before any of the four setBlock calls, so each
                    // BlockPlacer captures the block that stood there before the frame, even when
                    // two positions coincide because a dimension is 0.
                    pending.add(new BlockPlacer(x - n, y, z));
                    pending.add(new BlockPlacer(x - n, y, upZ));
                    pending.add(new BlockPlacer(x - n, upY, z));
                    pending.add(new BlockPlacer(x - n, upY, upZ));
                    WorldHelper.setBlock(x - n, y, z, frameBlock);
                    WorldHelper.setBlock(x - n, y, upZ, frameBlock);
                    WorldHelper.setBlock(x - n, upY, z, frameBlock);
                    WorldHelper.setBlock(x - n, upY, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dy; n++) { // vertical
                if (n % stepY == 0) {
                    pending.add(new BlockPlacer(x, y + n, z));
                    pending.add(new BlockPlacer(x, y + n, upZ));
                    pending.add(new BlockPlacer(upX, y + n, z));
                    pending.add(new BlockPlacer(upX, y + n, upZ));
                    WorldHelper.setBlock(x, y + n, z, frameBlock);
                    WorldHelper.setBlock(x, y + n, upZ, frameBlock);
                    WorldHelper.setBlock(upX, y + n, z, frameBlock);
                    WorldHelper.setBlock(upX, y + n, upZ, frameBlock);
                }
            }
            // For face 0 the width edges step along +Z, matching upZ = z + dx.
            for (int n = 1; n < dx; n++) {
                if (n % stepX == 0) {
                    pending.add(new BlockPlacer(x, y, z + n));
                    pending.add(new BlockPlacer(x, upY, z + n));
                    pending.add(new BlockPlacer(upX, y, z + n));
                    pending.add(new BlockPlacer(upX, upY, z + n));
                    WorldHelper.setBlock(x, y, z + n, frameBlock);
                    WorldHelper.setBlock(x, upY, z + n, frameBlock);
                    WorldHelper.setBlock(upX, y, z + n, frameBlock);
                    WorldHelper.setBlock(upX, upY, z + n, frameBlock);
                }
            }

        } else if (face == 1) {
            upX = x - dx;
            upY = y + dy;
            upZ = z - dz;
            for (int n = 1; n < dx; n++) {
                if (n % stepX == 0) {
                    pending.add(new BlockPlacer(x - n, y, z));
                    pending.add(new BlockPlacer(x - n, y, upZ));
                    pending.add(new BlockPlacer(x - n, upY, z));
                    pending.add(new BlockPlacer(x - n, upY, upZ));
                    WorldHelper.setBlock(x - n, y, z, frameBlock);
                    WorldHelper.setBlock(x - n, y, upZ, frameBlock);
                    WorldHelper.setBlock(x - n, upY, z, frameBlock);
                    WorldHelper.setBlock(x - n, upY, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dy; n++) { // vertical
                if (n % stepY == 0) {
                    pending.add(new BlockPlacer(x, y + n, z));
                    pending.add(new BlockPlacer(x, y + n, upZ));
                    pending.add(new BlockPlacer(upX, y + n, z));
                    pending.add(new BlockPlacer(upX, y + n, upZ));
                    WorldHelper.setBlock(x, y + n, z, frameBlock);
                    WorldHelper.setBlock(x, y + n, upZ, frameBlock);
                    WorldHelper.setBlock(upX, y + n, z, frameBlock);
                    WorldHelper.setBlock(upX, y + n, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dz; n++) {
                if (n % stepZ == 0) {
                    pending.add(new BlockPlacer(x, y, z - n));
                    pending.add(new BlockPlacer(x, upY, z - n));
                    pending.add(new BlockPlacer(upX, y, z - n));
                    pending.add(new BlockPlacer(upX, upY, z - n));
                    WorldHelper.setBlock(x, y, z - n, frameBlock);
                    WorldHelper.setBlock(x, upY, z - n, frameBlock);
                    WorldHelper.setBlock(upX, y, z - n, frameBlock);
                    WorldHelper.setBlock(upX, upY, z - n, frameBlock);
                }
            }

        } else if (face == 2) {
            upX = x + dz;
            upY = y + dy;
            upZ = z - dx;
            for (int n = 1; n < dz; n++) {
                if (n % stepZ == 0) {
                    pending.add(new BlockPlacer(x + n, y, z));
                    pending.add(new BlockPlacer(x + n, y, upZ));
                    pending.add(new BlockPlacer(x + n, upY, z));
                    pending.add(new BlockPlacer(x + n, upY, upZ));
                    WorldHelper.setBlock(x + n, y, z, frameBlock);
                    WorldHelper.setBlock(x + n, y, upZ, frameBlock);
                    WorldHelper.setBlock(x + n, upY, z, frameBlock);
                    WorldHelper.setBlock(x + n, upY, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dy; n++) { // vertical
                if (n % stepY == 0) {
                    pending.add(new BlockPlacer(x, y + n, z));
                    pending.add(new BlockPlacer(x, y + n, upZ));
                    pending.add(new BlockPlacer(upX, y + n, z));
                    pending.add(new BlockPlacer(upX, y + n, upZ));
                    WorldHelper.setBlock(x, y + n, z, frameBlock);
                    WorldHelper.setBlock(x, y + n, upZ, frameBlock);
                    WorldHelper.setBlock(upX, y + n, z, frameBlock);
                    WorldHelper.setBlock(upX, y + n, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dx; n++) {
                if (n % stepX == 0) {
                    pending.add(new BlockPlacer(x, y, z - n));
                    pending.add(new BlockPlacer(x, upY, z - n));
                    pending.add(new BlockPlacer(upX, y, z - n));
                    pending.add(new BlockPlacer(upX, upY, z - n));
                    WorldHelper.setBlock(x, y, z - n, frameBlock);
                    WorldHelper.setBlock(x, upY, z - n, frameBlock);
                    WorldHelper.setBlock(upX, y, z - n, frameBlock);
                    WorldHelper.setBlock(upX, upY, z - n, frameBlock);
                }
            }

        } else {
            // Any face other than 0, 1 or 2 lands here, so an unexpected value still draws a frame
            // in the face 3 layout; clearVolume does nothing for such values.
            upX = x + dx;
            upY = y + dy;
            upZ = z + dz;
            for (int n = 1; n < dx; n++) {
                if (n % stepX == 0) {
                    pending.add(new BlockPlacer(x + n, y, z));
                    pending.add(new BlockPlacer(x + n, y, upZ));
                    pending.add(new BlockPlacer(x + n, upY, z));
                    pending.add(new BlockPlacer(x + n, upY, upZ));
                    WorldHelper.setBlock(x + n, y, z, frameBlock);
                    WorldHelper.setBlock(x + n, y, upZ, frameBlock);
                    WorldHelper.setBlock(x + n, upY, z, frameBlock);
                    WorldHelper.setBlock(x + n, upY, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dy; n++) { // vertical
                if (n % stepY == 0) {
                    pending.add(new BlockPlacer(x, y + n, z));
                    pending.add(new BlockPlacer(x, y + n, upZ));
                    pending.add(new BlockPlacer(upX, y + n, z));
                    pending.add(new BlockPlacer(upX, y + n, upZ));
                    WorldHelper.setBlock(x, y + n, z, frameBlock);
                    WorldHelper.setBlock(x, y + n, upZ, frameBlock);
                    WorldHelper.setBlock(upX, y + n, z, frameBlock);
                    WorldHelper.setBlock(upX, y + n, upZ, frameBlock);
                }
            }
            for (int n = 1; n < dz; n++) {
                if (n % stepZ == 0) {
                    pending.add(new BlockPlacer(x, y, z + n));
                    pending.add(new BlockPlacer(x, upY, z + n));
                    pending.add(new BlockPlacer(upX, y, z + n));
                    pending.add(new BlockPlacer(upX, upY, z + n));
                    WorldHelper.setBlock(x, y, z + n, frameBlock);
                    WorldHelper.setBlock(x, upY, z + n, frameBlock);
                    WorldHelper.setBlock(upX, y, z + n, frameBlock);
                    WorldHelper.setBlock(upX, upY, z + n, frameBlock);
                }
            }

        }

        // All eight corners are snapshotted before any of them is overwritten, so when a dimension
        // is 0 and corners coincide, every snapshot still holds the pre-frame state. When a
        // dimension is 1 its edge loop adds nothing, and only these corners mark that edge.
        pending.add(new BlockPlacer(x, upY, upZ));
        pending.add(new BlockPlacer(x, upY, z));
        pending.add(new BlockPlacer(x, y, upZ));
        pending.add(new BlockPlacer(x, y, z));
        pending.add(new BlockPlacer(upX, y, z));
        pending.add(new BlockPlacer(upX, y, upZ));
        pending.add(new BlockPlacer(upX, upY, z));
        pending.add(new BlockPlacer(upX, upY, upZ));

        WorldHelper.setBlock(x, upY, upZ, frameBlock);
        WorldHelper.setBlock(x, upY, z, frameBlock);
        WorldHelper.setBlock(x, y, upZ, frameBlock);
        WorldHelper.setBlock(x, y, z, frameBlock);
        WorldHelper.setBlock(upX, y, z, frameBlock);
        WorldHelper.setBlock(upX, y, upZ, frameBlock);
        WorldHelper.setBlock(upX, upY, z, frameBlock);
        WorldHelper.setBlock(upX, upY, upZ, frameBlock);
    }

    /**
     * Replays the snapshots in the order they were taken and then forgets them. A second call, or
     * a call before any buildFrame, does nothing because pending is null. A position snapshotted
     * twice gets the same state written twice.
     */
    public static void flush() {
        if (pending != null) {
            for (BlockPlacer p : pending) {
                p.place();
            }
            // Clearing the list makes each restore happen once; without it, a later flush would
            // write the old states back over whatever was built there since.
            pending = null;
        }
    }

    /**
     * Walks every cell of the dx×dy×dz box at offsets 0..d-1 from (x, y, z), using the same face
     * orientation as buildFrame. Each cell that does not already hold Blocks.field_150350_a is set
     * to it. Nothing is recorded, so flush cannot undo this.
     */
    public static void clearVolume(Blueprint blueprint, int face, int x, int y, int z) {
        int dx = blueprint.getWidth();
        int dy = blueprint.getHeight();
        int dz = blueprint.getLength();

        if (face == 0) {
            for (int alongX = 0; alongX < dx; alongX++) {
                for (int alongZ = 0; alongZ < dz; alongZ++) {
                    for (int up = 0; up < dy; up++) {
                        // Reading before writing skips cells that already match, so those cells
                        // get no setBlock call.
                        if (WorldHelper.getBlock(x - alongZ, y + up, z + alongX) != Blocks.field_150350_a) {
                            WorldHelper.setBlock(x - alongZ, y + up, z + alongX, Blocks.field_150350_a);
                        }
                    }
                }
            }
        } else if (face == 1) {
            for (int alongX = 0; alongX < dx; alongX++) {
                for (int alongZ = 0; alongZ < dz; alongZ++) {
                    for (int up = 0; up < dy; up++) {
                        if (WorldHelper.getBlock(x - alongX, y + up, z - alongZ) != Blocks.field_150350_a) {
                            WorldHelper.setBlock(x - alongX, y + up, z - alongZ, Blocks.field_150350_a);
                        }
                    }
                }
            }
        } else if (face == 2) {
            for (int alongX = 0; alongX < dx; alongX++) {
                for (int alongZ = 0; alongZ < dz; alongZ++) {
                    for (int up = 0; up < dy; up++) {
                        if (WorldHelper.getBlock(x + alongZ, y + up, z - alongX) != Blocks.field_150350_a) {
                            WorldHelper.setBlock(x + alongZ, y + up, z - alongX, Blocks.field_150350_a);
                        }
                    }
                }
            }
        } else if (face == 3) {
            // face is checked for exactly 3 here, so any value outside 0..3 leaves the world
            // untouched.
            for (int alongX = 0; alongX < dx; alongX++) {
                for (int alongZ = 0; alongZ < dz; alongZ++) {
                    for (int up = 0; up < dy; up++) {
                        if (WorldHelper.getBlock(x + alongX, y + up, z + alongZ) != Blocks.field_150350_a) {
                            WorldHelper.setBlock(x + alongX, y + up, z + alongZ, Blocks.field_150350_a);
                        }
                    }
                }
            }
        }
    }
}
