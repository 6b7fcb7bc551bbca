/*
 * Carries a 3D array of block variants plus one of two bound descriptions chosen by mode: size
 * mode with dimX, dimY and dimZ, or range mode with dimY and the X and Z extents. The fromSize and
 * fromRange factories set the mode and only that mode's fields, so the other fields stay 0.
 */
package app.paste;

import app.blockstate.BlockVariant;

/** Paste region */
public class Region {
  public Region(BlockVariant[][][] blocks, int mode) {

    this.blocks = blocks;
    this.mode = mode;
  }

  public static Region fromSize(BlockVariant[][][] blocks, int dimX, int dimY, int dimZ) {
    Region inst = new Region(blocks, Region.MODE_SIZE);

    inst.dimX = dimX;
    inst.dimY = dimY;
    inst.dimZ = dimZ;

    return inst;
  }

  public static Region fromRange(BlockVariant[][][] blocks, int dimY, int extentX, int extentZ) {

    Region inst = new Region(blocks, Region.MODE_RANGE);

    inst.dimY = dimY;
    inst.extentX = extentX;
    inst.extentZ = extentZ;

    return inst;
  }

  /**
   * Returns 0, the same value as the private MODE_RANGE, so callers can compare getMode() against
   * it without seeing the constant.
   */
  public static int rangeMode() {
    return 0;
  }

  // static fields
  private static final int MODE_RANGE = 0, MODE_SIZE = 1;

  // members
  private BlockVariant[][][] blocks;

  private int mode;
  private int dimX, dimY, dimZ;

  private int extentX, extentZ;

  /* EXTERNALS */

  // blocks

  public BlockVariant[][][] getBlocks() {
    return blocks;
  }

  // mode

  public int getMode() {
    return mode;
  }

  // dimensions

  public int getDimX() {
    return dimX;
  }

  public int getDimY() {
    return dimY;
  }

  public int getDimZ() {
    return dimZ;
  }

  // extents

  public int getExtentX() {
    return extentX;
  }

  public int getExtentZ() {
    return extentZ;
  }
}
