/*
 * Trims block grids indexed [layer][x][z] to the world's limits. sliceRegion fits the layers into
 * heights 0 to 255. clipRegion cuts the x and z extent against a bound of 30,000,000 either way
 * for a given corner and direction type, and it copies the kept cells into a new grid. countBlocks
 * counts cells. Results are wrapped by Region factories, and null is returned when nothing fits or
 * the input is not usable.
 */
package app.paste;

import app.blockstate.BlockVariant;

public class RegionOps {

    public static Region sliceRegion(BlockVariant[][][] region, int startY){
        // A start above 255 leaves no layer inside the world.
        if(startY > 255)
            return null;
        int startingAt = 0, toZero = 0, dimY = region.length;
        // A negative start drops the layers below 0: a 10-layer grid at -3 skips 3 layers, keeps 7
        // and starts at 0.
        if (startY < 0){
            startingAt = -startY;
            dimY -= startingAt;
            startY = 0;
            if(dimY <= 0)
                return null;
        }
        // The top is cut at 255, so a grid starting at 250 shrinks from 10 layers to 6.
        if(startY + dimY > 255)
            dimY = 256 - startY;
        return Region.fromRange(region, startY, startingAt, dimY);
    }

    public static Region clipRegion(BlockVariant[][][] region, Region posData, int type, int px, int pz){

        // Only a posData in range mode is accepted; null or any other mode gives null.
        if(posData == null || posData.getMode() != Region.rangeMode())
            return null;
        int dimX = region[0].length, dimZ = region[0][0].length;
        int startX = 0, startZ = 0, from, to, clippedX, clippedZ;



        // Each type fixes which way the grid extends from px and pz. Type 0 goes toward lower x
        // and higher z, type 1 lower on both, type 2 higher x and lower z, and any other type
        // higher on both.
        if(type == 0) {
            from = -30000000;
            to = 30000000;
            if (px < from || pz >= to)
                return null;
            else {
                clippedX = dimX;
                clippedZ = dimZ;
                if(px >= to) {
                    startX = dimX + px - (px = to - 1);
                    if(startX >= dimX)
                        return null;
                }
                else if (px - dimX < from) {
                    // Keeps only the columns inside the bound: px = -29,999,995 with 10 columns
                    // keeps 5.
                    clippedX = px - from;
                }
                if(pz < from) {
                    startZ = pz - (pz = from);
                    if(startZ >= dimZ)
                        return null;
                }
                else if (pz + dimZ > to) {
                    // pz = 29,999,996 with 10 rows keeps to - pz = 4.
                    clippedZ = to - pz;
                }
            }
        }
        else if(type == 1) {
            from = -30000000;
            to = 30000000;
            if (px < from || pz < from)
                return null;
            else {
                clippedX = dimX;
                clippedZ = dimZ;
                if(px >= to) {
                    startX = dimX + px - (px = to - 1);
                    if(startX >= dimX)
                        return null;
                }
                else if (px - dimX < from) {
                    clippedX = px - from;
                }
                if(pz >= to) {
                    startZ = dimZ + pz - (pz = to - 1);
                    if(startZ >= dimZ)
                        return null;
                }
                else if (pz - dimZ < from) {
                    clippedZ = pz - from;
                }
            }
        }
        else if(type == 2) {
            from = -30000000;
            to = 30000000;
            if (px >= to || pz < from)
                return null;
            else {
                clippedX = dimX;
                clippedZ = dimZ;
                if(px < from) {
                    startX = px - (px = from);
                    if(startX >= dimX)
                        return null;
                }
                else if (px + dimX > to) {
                    clippedX = to - px;
                }
                if(pz >= to) {
                    startZ = dimZ + pz - (pz = to - 1);
                    if(startZ >= dimZ)
                        return null;
                }
                else if (pz - dimZ < from) {
                    clippedZ = pz - from;
                }
            }
        }
        else {
            from = -30000000;
            to = 30000000;
            if (px >= to || pz >= to)
                return null;
            else {
                clippedX = dimX;
                clippedZ = dimZ;
                if(px < from) {
                    startX = px - (px = from);
                    if(startX >= dimX)
                        return null;
                }
                else if (px + dimX > to) {
                    clippedX = to - px;
                }
                if(pz < from) {
                    startZ = pz - (pz = from);
                    if(startZ >= dimZ)
                        return null;
                }
                else if (pz + dimZ > to) {
                    clippedZ = to - pz;
                }
            }
        }

        int hX = posData.getExtentX(), hZ = posData.getExtentZ();
        // Copies getExtentZ() layers starting at layer getExtentX(), and from each one the kept x
        // and z window offset by startX and startZ.
        BlockVariant[][][] clipped = new BlockVariant[hZ][clippedX][clippedZ];
        for(int x = 0; x < hZ; x++)
            for(int y = 0; y < clippedX; y++)
                for(int z = 0; z < clippedZ; z++) {
                    clipped[x][y][z] = region[hX + x][startX + y][startZ + z];
                }
        // The Region carries px and pz, which may have been moved to the bound, along with
        // posData's getDimY value.
        return Region.fromSize(clipped, px, posData.getDimY(), pz);
    }

    public static int countBlocks(BlockVariant[][][] region, boolean nulls){
        // With nulls set, returns the full box volume read from the first layer and row, so the
        // grid needs at least one of each.
        if(nulls) return region.length * region[0].length * region[0][0].length;
        int i = 0;
        for(int x = 0; x < region.length; x++){
            for(int y = 0; y < region[0].length; y++)
                for(int z = 0; z < region[0][0].length; z++)
                    if(region[x][y][z] != null) i++;
        }
        return i;
    }
}
