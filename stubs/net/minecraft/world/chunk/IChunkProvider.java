// Stand-in for Minecraft 1.11.2: gives the chunks of a world.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    /** provideChunk */
    Chunk func_186025_d(int x, int z);
}
