/*
 * Recomputes sky or block light around one changed position directly in chunk storage, using one
 * integer work queue per call. propagateLight first darkens outward from the start when the stored
 * light is too high, then re-brightens every queued position from its neighbours. computeLightAt
 * derives the level a position should have, and the getSavedLight/getStoredLight and
 * setLightAt/setStoredLight pairs read and write section light. All of this uses static world,
 * profiler and provider fields, so setWorld must run first, and every caller shares them.
 */
package app.paste;

import app.blockstate.WorldHelper;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

@SuppressWarnings("unused")
public class LightingEngine {
    private static World world;
    private static Profiler profiler;

    private static WorldProvider worldProvider;

    public LightingEngine() {
    }

    /**
     * Caches the world, its profiler and its provider for every later call. LightUpdateThread.init
     * calls this before its threads start.
     */
    public static void setWorld(World newWorld) {
        world = newWorld;
        profiler = world.field_72984_F;
        worldProvider = world.field_73011_w;
    }

    /**
     * Runs only when world.func_175648_a(startPos, 17, false) returns true; otherwise it changes
     * nothing. If the stored level already equals the computed one, nothing is queued and both
     * loops are skipped.
     */
    public static void propagateLight(EnumSkyBlock lightType, BlockPos startPos) {
        // entries pack 6-bit x/y/z offsets from startPos (biased by 32) and a light level from bit 18
        int[] lightUpdates = new int[32768];
        if (world.func_175648_a(startPos, 17, false)) {
            int currentUpdate = 0; // position to process
            int lastUpdate = 0; // position to insert into
            profiler.func_76320_a("getBrightness");
            int curBrightness = getSavedLight(lightType, startPos);
            int expectedBrightness = computeLightAt(startPos, lightType);
            int px = startPos.func_177958_n();
            int py = startPos.func_177956_o();
            int pz = startPos.func_177952_p();

            if (expectedBrightness > curBrightness) {
                // Light must rise, so only startPos is queued. 133152 is 32 | 32<<6 | 32<<12,
                // meaning zero offset on each axis and level 0.
                lightUpdates[lastUpdate++] = 133152;
            } else if (expectedBrightness < curBrightness) {
                // Light must fall, so startPos is queued with its old level in bits 18 to 21. For
                // example, old level 12 gives 133152 | 12<<18.
                lightUpdates[lastUpdate++] = 133152 | curBrightness << 18;

                while (currentUpdate < lastUpdate) {
                    int rawPos = lightUpdates[currentUpdate++];
                    int x = (rawPos & 63) - 32 + px;
                    int y = (rawPos >> 6 & 63) - 32 + py;
                    int z = (rawPos >> 12 & 63) - 32 + pz;
                    int curLight = rawPos >> 18 & 15;
                    BlockPos curPos = new BlockPos(x, y, z);
                    // Each dequeued position is zeroed first. Neighbours whose saved light equals
                    // exactly this level minus their opacity (at least 1) are then queued with
                    // that level, so the darkening follows the chain outward. For example, at
                    // level 12 an air neighbour holding 11 is queued with 11.
                    setLightAt(lightType, curPos, 0);

                    if (curLight > 0) {
                        BlockPos.PooledMutableBlockPos testPos = BlockPos.PooledMutableBlockPos.func_185346_s();

                        for (EnumFacing facing : EnumFacing.values()) {
                            int xx = x + facing.func_82601_c();
                            int yy = y + facing.func_96559_d();
                            int zz = z + facing.func_82599_e();
                            testPos.func_181079_c(xx, yy, zz);
                            IBlockState state = WorldHelper.getBlockState(xx, yy, zz);
                            int opacity = Math.max(1, state
                                    .func_177230_c().getLightOpacity(state, world, testPos));
                            if (getSavedLight(lightType, testPos) == curLight - opacity
                                    && lastUpdate < lightUpdates.length) {
                                lightUpdates[lastUpdate++] =
                                        xx - px + 32 | yy - py + 32 << 6 | zz - pz + 32 << 12 |
                                                curLight - opacity << 18;
                            }
                        }
                        testPos.func_185344_t();
                    }
                }

                // Restarting at 0 makes the second loop recompute every position this loop zeroed,
                // startPos included. The second loop reads only bits 0 to 17, so the stored levels
                // are ignored there.
                currentUpdate = 0;
            }

            profiler.func_76319_b();
            profiler.func_76320_a("checkedPosition < toCheckCount");

            // Brightening pass: each queued position gets its level recomputed from its
            // neighbours. If it changed, the new value is stored and every neighbour whose saved
            // light is below it is queued.
            while (currentUpdate < lastUpdate) {
                int rawPos = lightUpdates[currentUpdate++];
                int x = (rawPos & 63) - 32 + px;
                int y = (rawPos >> 6 & 63) - 32 + py;
                int z = (rawPos >> 12 & 63) - 32 + pz;
                BlockPos currentPos = new BlockPos(x, y, z);
                int oldBrightness = getSavedLight(lightType, currentPos);
                int newBrightness = computeLightAt(currentPos, lightType);
                if (newBrightness != oldBrightness) {
                    setLightAt(lightType, currentPos, newBrightness);
                    int xDiff = Math.abs(x - px);
                    int yDiff = Math.abs(y - py);
                    int zDiff = Math.abs(z - pz);
                    // Keeps six free slots, so the up to six pushes below can never write past the
                    // array.
                    boolean flag = lastUpdate < lightUpdates.length - 6;

                    // Limiting the distance to under 17 keeps each queued offset within 32 plus or
                    // minus 17, which fits the 6-bit fields. For example, x - px = 16 plus one
                    // step gives 49.
                    if (xDiff + yDiff + zDiff < 17 && flag) {
                        // Using 31 or 33 instead of 32 moves one block along an axis in that
                        // axis's field: x in bits 0 to 5, y in bits 6 to 11, z in bits 12 to 17.
                        // These entries carry level 0.
                        if (getSavedLight(lightType, currentPos.func_177976_e()) < newBrightness) {
                            lightUpdates[lastUpdate++] =
                                    x - px + 31 + (y - py + 32 << 6) + (z - pz + 32 << 12);
                        }

                        if (getSavedLight(lightType, currentPos.func_177974_f()) < newBrightness) {
                            lightUpdates[lastUpdate++] =
                                    x - px + 33 + (y - py + 32 << 6) + (z - pz + 32 << 12);
                        }

                        if (getSavedLight(lightType, currentPos.func_177977_b()) < newBrightness) {
                            lightUpdates[lastUpdate++] =
                                    x - px + 32 + (y - py + 31 << 6) + (z - pz + 32 << 12);
                        }

                        if (getSavedLight(lightType, currentPos.func_177984_a()) < newBrightness) {
                            lightUpdates[lastUpdate++] =
                                    x - px + 32 + (y - py + 33 << 6) + (z - pz + 32 << 12);
                        }

                        if (getSavedLight(lightType, currentPos.func_177978_c()) < newBrightness) {
                            lightUpdates[lastUpdate++] =
                                    x - px + 32 + (y - py + 32 << 6) + (z - pz + 31 << 12);
                        }

                        if (getSavedLight(lightType, currentPos.func_177968_d()) < newBrightness) {
                            lightUpdates[lastUpdate++] =
                                    x - px + 32 + (y - py + 32 << 6) + (z - pz + 33 << 12);
                        }
                    }
                }
            }
            profiler.func_76319_b();
        }
    }

    /**
     * Compares y against the chunk's per-column int array at index z<<4 | x. For example, local x
     * 5 and z 3 read index 53.
     */
    private static boolean isSkyExposed(BlockPos pos) {
        int x = pos.func_177958_n() & 15;
        int y = pos.func_177956_o();
        int z = pos.func_177952_p() & 15;
        Chunk chunk = WorldHelper.getChunk(pos.func_177958_n(), pos.func_177952_p());
        return y >= chunk.func_177445_q()[z << 4 | x];
    }

    /**
     * SKY positions at or above that column value get 15. Otherwise the result is the block's own
     * emission (0 for SKY), or the brightest neighbour minus this block's opacity if that is
     * higher.
     */
    private static int computeLightAt(BlockPos pos, EnumSkyBlock type) {
        if (type == EnumSkyBlock.SKY && isSkyExposed(pos)) {
            return 15;
        } else {
            IBlockState state = WorldHelper.getBlockState(pos.func_177958_n(),
                    pos.func_177956_o(), pos.func_177952_p());
            Block block = state.func_177230_c();
            int blockEmission = block.getLightValue(state, world, pos);
            int brightness = type == EnumSkyBlock.SKY ? 0 : blockEmission;
            int opacity = block.getLightOpacity(state, world, pos);

            // Opaque blocks that emit light get opacity 1, so the 15 check below does not force
            // them to 0 and they keep at least their emission.
            if (opacity >= 15 && blockEmission > 0) {
                opacity = 1;
            }

            if (opacity < 1) {
                opacity = 1;
            }

            if (opacity >= 15) {
                return 0;
            } else if (brightness >= 14) {
                return brightness;
            } else {
                BlockPos.PooledMutableBlockPos pooledPos = BlockPos.PooledMutableBlockPos
                        .func_185346_s();

                // Stopping at 14 is safe because a neighbour can give at most 15 minus an opacity
                // of at least 1, which is 14.
                for (EnumFacing face : EnumFacing.values()) {
                    pooledPos.func_189533_g(pos).func_189536_c(face);
                    int neighborBrightness = getSavedLight(type, pooledPos) - opacity;
                    if (neighborBrightness > brightness) {
                        brightness = neighborBrightness;
                    }
                    if (brightness >= 14) {
                        return brightness;
                    }
                }
                pooledPos.func_185344_t();
                return brightness;
            }
        }
    }

    /**
     * Positions below y 0 read the light at y 0 of the same column.
     */
    private static int getSavedLight(EnumSkyBlock type, BlockPos pos) {
        // clamp negative y coords to zero
        if (pos.func_177956_o() < 0) {
            pos = new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
        }

        Chunk chunk = WorldHelper.getChunk(pos.func_177958_n(), pos.func_177952_p());
        return getStoredLight(chunk, type, pos);
    }

    private static int getStoredLight(Chunk chunk, EnumSkyBlock type, BlockPos pos) {
        int x = pos.func_177958_n() & 15;
        int y = pos.func_177956_o();
        int z = pos.func_177952_p() & 15;
        // Sections above index 15 are read from section 15 at local y & 15. For example, y 300
        // gives index 18, which becomes 15, with local y 12.
        int index = y >> 4;

        if (index > 15) {
            index = 15;
        }

        ExtendedBlockStorage storage = chunk.func_76587_i()[index];

        // A position with no section allocated returns type.field_77198_c when
        // chunk.func_177444_d(pos) is true and 0 otherwise. SKY reads return 0 whenever
        // worldProvider.func_177495_o() is true.
        if (storage == Chunk.field_186036_a) {
            if (chunk.func_177444_d(pos)) {
                return type.field_77198_c;
            } else {
                return 0;
            }
        } else if (type == EnumSkyBlock.SKY) {
            if (worldProvider.func_177495_o()) {
                return 0;
            } else {
                return storage.func_76670_c(x, y & 15, z);
            }
        } else if (type == EnumSkyBlock.BLOCK) {
            return storage.func_76674_d(x, y & 15, z);
        } else {
            return type.field_77198_c;
        }
    }

    /**
     * Writes the level into chunk storage and then calls world.func_175679_n on the position.
     */
    private static void setLightAt(EnumSkyBlock type, BlockPos pos, int brightness) {
        Chunk chunk = WorldHelper.getChunk(pos.func_177958_n(), pos.func_177952_p());
        setStoredLight(chunk, type, pos, brightness);
        world.func_175679_n(pos);
    }

    private static void setStoredLight(Chunk chunk, EnumSkyBlock type, BlockPos pos, int light) {
        int x = pos.func_177958_n() & 15;
        int y = pos.func_177956_o();
        int z = pos.func_177952_p() & 15;
        int index = y >> 4;

        if (index > 15) {
            index = 15;
        }

        ExtendedBlockStorage storage = chunk.func_76587_i()[index];

        // A missing section is created before writing, with base y rounded down to a multiple of
        // 16 (y 70 gives 64), and chunk.func_76603_b is called. chunk.func_76630_e runs on every
        // write.
        if (storage == Chunk.field_186036_a) {
            storage = chunk.func_76587_i()[index] =
                    new ExtendedBlockStorage(y >> 4 << 4, !worldProvider.func_177495_o());
            chunk.func_76603_b();
        }

        chunk.func_76630_e();

        // SKY writes are skipped when worldProvider.func_177495_o() is true, which matches
        // getStoredLight returning 0 for SKY there.
        if (type == EnumSkyBlock.SKY) {
            if (!worldProvider.func_177495_o()) {
                storage.func_76657_c(x, y & 15, z, light);
            }
        } else if (type == EnumSkyBlock.BLOCK) {
            storage.func_76677_d(x, y & 15, z, light);
        }
    }
}
