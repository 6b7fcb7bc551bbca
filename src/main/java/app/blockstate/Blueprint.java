/*
 * Describes a placeable structure: its size, offsets and block and variant counts are set and read
 * through paired accessors, its encoded data is opened with openDataStream, and placeAt places it
 * at a position and rotation.
 */
package app.blockstate;

import app.misc.ByteReader;

public interface Blueprint {
	void placeAt(int x, int y, int z, int rotation, boolean flatten);

	void incrementQuantity();

	void setBlockCount(int blockCount);

	void setVariantCount(int variantCount);

	void setWidth(int width);

	void setHeight(int height);

	void setLength(int length);

	void setOffsetX(int offsetX);

	void setOffsetY(int offsetY);

	void setOffsetZ(int offsetZ);

	ByteReader openDataStream();

	String getDataFile();

	int getQuantity();

	int getBlockCount();

	int getVariantCount();

	int getWidth();

	int getHeight();

	int getLength();

	int getOffsetX();

	int getOffsetY();

	int getOffsetZ();

	boolean shouldPlaceQuickly();
}
