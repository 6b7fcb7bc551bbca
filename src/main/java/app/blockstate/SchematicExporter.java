package app.blockstate;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Rotation;
import app.misc.ByteWriter;
import builder.Symbols;
import app.log.ErrorLog;
import placement.SchematicHeader;

/**
 * A class that converts a gzipped NBT schematic file into the mod's own run-length encoded format
 */
public class SchematicExporter implements Symbols {
	// Largest accepted volume (width * length * height)
	public static final int MAX_VOLUME = 116700000;

	/**
	 * Shared static state for one export at a time, indexed [height][length][width]. It is filled
	 * by exportSchematicWithInfo, read by writeSchematic and countNonAir, and cleared after a
	 * successful write.
	 */
	private static Block[][][] blockGrid;
	private static int[][][] metaGrid;

	/**
	 * Reads the NBT file at savePath and writes the converted output to readPath. The output is
	 * named after savePath's file, with placeholder creator, tags, description and link and
	 * category 0. IOExceptions are logged, not thrown.
	 */
	public static void exportSchematic(Blueprint schematic, File savePath,
			File readPath) {
		try {
			exportSchematicWithInfo(schematic, savePath, readPath,
					savePath.getName(), "emptyCreator", 0, "emptyTags",
					"emptyDesc", "emptyLink");
		} catch (IOException e) {
			ErrorLog.log(e);
		}
	}

	public static void exportSchematicWithInfo(Blueprint schematic,
			File savePath, File readPath, String name, String creator,
			int category, String tags, String description, String link) throws IOException {

		NBTTagCompound nbtData;
		// the file is closed also when it is no gzip or its NBT cannot be read
		try (FileInputStream fileStream = new FileInputStream(savePath)) {
			DataInputStream inputStream;// in the vanilla-format

			try {
				inputStream = new DataInputStream(new GZIPInputStream(fileStream));
			} catch (ZipException e) {
				ErrorLog.log("Not in GZIP format: " + savePath);
				return;
			}

			nbtData = CompressedStreamTools.func_74794_a(inputStream);

			inputStream.close();
		}

		int width = nbtData.func_74762_e("Width");
		int length = nbtData.func_74762_e("Length");
		int height = nbtData.func_74762_e("Height");

		// Offsets stay 0 when the WorldEdit keys are absent.
		int offsetX = 0;
		int offsetZ = 0;
		int offsetY = 0;

		// WorldEdit support:
		if (nbtData.func_74764_b("WEOffsetX")) {
			offsetX = nbtData.func_74762_e("WEOffsetX");
		}

		if (nbtData.func_74764_b("WEOffsetY")) {
			offsetY = nbtData.func_74762_e("WEOffsetY");
		}

		if (nbtData.func_74764_b("WEOffsetZ")) {
			offsetZ = nbtData.func_74762_e("WEOffsetZ");
		}

		// reject structures without a positive size
		if (width <= 0 || length <= 0 || height <= 0) {
			System.err.println("invalid structure size: " + savePath);
			return;
		}

		// reject structures whose volume exceeds the limit
		if ((long) width * length * height > MAX_VOLUME) {
			// The product is taken in long because int would wrap, e.g. 2000 * 2000 * 2000 =
			// 8,000,000,000.
			System.err.println("to large structure: " + savePath);
			return;
		}

		// Detectable schematic stuff:
		if (schematic != null) {
			// Width receives the NBT Length and length the NBT Width, the same pairing the header
			// tags carry to applyTo. Rejected files return before this point and leave the
			// blueprint unchanged.
			schematic.setWidth(length);
			schematic.setHeight(height);
			schematic.setLength(width);

			schematic.setOffsetX(offsetX);
			schematic.setOffsetY(offsetY);
			schematic.setOffsetZ(offsetZ);
		}

		byte[] blocks = nbtData.func_74770_j("Blocks");

		byte[] metas = nbtData.func_74770_j("Data");

		// block and data arrays must cover exactly the declared volume
		if (blocks.length != width * length * height
				|| metas.length < blocks.length) {
			// The int product cannot wrap here since the volume already passed the MAX_VOLUME check.
			// Data may be longer than Blocks, but not shorter.
			System.err.println("invalid structure data: " + savePath);
			return;
		}

		blockGrid = new Block[height][length][width];
		metaGrid = new int[height][length][width];

		// Blocks is ordered width fastest, then length, then height: i = (h * length + l) * width
		// + w.
		int currWidth = 0;
		int currHeight = 0;
		int currLength = 0;

		for (int i = 0; i < blocks.length; i++) {

			short tmpBlockId = (short) (blocks[i] & 0xFF); // range from 0-255 instead of -128 to 127
			// The length index is mirrored, so with length 5 the first strip lands at index 4.
			blockGrid[currHeight][length - currLength - 1][currWidth] = Block
					.func_149729_e(tmpBlockId);
			metaGrid[currHeight][length - currLength - 1][currWidth] = (int) metas[i];

			currWidth++;

			if (currWidth == width) {
				currWidth = 0;
				currLength++;
			}

			if (currLength == length) {
				currLength = 0;
				currHeight++;
			}
		}

		writeSchematic(schematic, readPath, name, creator, category,
				tags, description, link, offsetX, offsetY, offsetZ, false);
	}

	private static boolean writeSchematic(Blueprint schematic, File path, String name, String creator, int category, String tags, String description, String imgLink, int offsetX, int offsetY, int offsetZ, boolean checkPath) throws IOException {

		// exportSchematicWithInfo passes false, so an existing file is overwritten.
		if (checkPath && path.exists()) {
			return false;
		}

		// grid order is [height][length][width]
		int length = blockGrid[0].length;
		int height = blockGrid.length;
		int width = blockGrid[0][0].length;

		// palette ordering, most used block variants first:

		int[] oldOrder = new int[BlockVariant.allVariants().length];//Mapping index from sorted order

		int[] newOrder = new int[oldOrder.length];//Mapping index from old order

		int useCounter = 1;

		//Reset use counter
		BlockVariant.resetUseCounts();

		for ( int layer = 0; layer < height ; layer++) {
			for( int strip = 0;  strip < length; strip++) {
				for ( int block = 0 ; block < width ; block++) {

					//prevent from error, by invalid metadata, which will crash the minecraft version
					try {
						// Any meta the block rejects is reset to 0 here, so later passes can call
						// func_176203_a on every cell without an IllegalArgumentException. The grid
						// is stored a quarter turn clockwise, so each state is turned with it.
						Block cell = blockGrid[layer][strip][block];
						metaGrid[layer][strip][block] = cell.func_176201_c(cell.func_176203_a(metaGrid[layer][strip][block]).func_185907_a(Rotation.CLOCKWISE_90));
					}catch(IllegalArgumentException e) {
						//use metadata of the first block state
						metaGrid[layer][strip][block] = 0;
					}

				}
			}
		}


		// Counts runs of identical states along the width axis only, so a run never crosses into
		// the next strip. States are compared by reference. Cells with an index below 0 add no
		// uses.
		for ( int layer = 0; layer < height ; layer++) {
			for( int strip = 0;  strip < length; strip++) {
				for ( int block = 0 ; block < width ; block++) {

					//count use of a certain block variant

					while( block + 1 < width 
							&& 
							blockGrid[layer][strip][block].func_176203_a(metaGrid[layer][strip][block]) 
							== 
							blockGrid[layer][strip][block+1].func_176203_a(metaGrid[layer][strip][block+1])) {

						block++;
						useCounter++;
					}

					// find block-variant and adds uses
					int varIndex = BlockVariant.findIndex(blockGrid[layer][strip][block], metaGrid[layer][strip][block]);                        

					if(varIndex > -1) {
						BlockVariant.allVariants()[varIndex].addUses(useCounter); 
					}
					useCounter = 1;//Reset the use counter
				}
			}
		}

		//index preparing for block order
		for(int i = 0; i < oldOrder.length; ++i) {
			oldOrder[i] = i;
			newOrder[i] = i;
		}

		// The clone is reordered while allVariants keeps its order, and oldOrder is permuted
		// alongside so oldOrder[rank] is the original index.
		BlockVariant[] tempArray = BlockVariant.allVariants().clone();//Temporary array to copy original array for sorting

		//Sorting
		for(int x = 0; x < tempArray.length; ++x) {
			// Bubble sort, descending by use count; the strict < keeps equal counts in their
			// original order.
			for(int i = 0; i < tempArray.length - 1 - x; ++i) {
				if(tempArray[i].getUseCount() < tempArray[i + 1].getUseCount()) {
					BlockVariant temp = tempArray[i];
					tempArray[i] = tempArray[i + 1];
					tempArray[i + 1] = temp;

					int indexTemp = oldOrder[i];
					oldOrder[i] = oldOrder[i + 1];
					oldOrder[i + 1] = indexTemp;
				}
			}
		}

		int numberOfBlockStates = 0;//Number of block variants used in structure
		// Used variants sort to the front, so the first numberOfBlockStates ranks are exactly
		// those with uses.
		for(int i = 0; i < oldOrder.length; ++i) {
			if(tempArray[i].getUseCount() > 0) {
				numberOfBlockStates++;
			}
		}

		for(int i = 0; i < numberOfBlockStates; ++i) {
			// newOrder maps an original index to its rank. Unused variants keep their identity
			// entry and are never looked up, since every found variant was counted.
			newOrder[oldOrder[i]] = i;
		}

		// header: each field is introduced by 0xFF and a tag character, ended by 0xFF 0xFE
		StringBuilder builder = new StringBuilder();
		// Values appended as int are decimal text. Dimensions and palette size go in as one char
		// each and must fit 0..65535 to survive the cast.
		builder.append(SchematicHeader.getHeader()).append('\u00ff')
		.append('\u00ec').append(name).append('\u00ff').append('\u00ed')
		.append(creator).append('\u00ff').append('\u00ee').append(category)
		.append('\u00ff').append('\u00ef').append(tags).append('\u00ff')
		.append('\u00f0').append(description).append('\u00ff')
		.append('\u00f2').append(imgLink).append('\u00ff')
		.append('\u00f3').append("SchExp").append('\u00ff')
		.append('\u00f4').append("2.0.0 MC-1.11.2").append('\u00ff')
		.append('\u00f5').append("s1").append('\u00ff').append('\u00f6')
		.append(new SimpleDateFormat("ddMMyyyy").format(new Date()))
		.append('\u00ff').append('\u00f7').append(countNonAir())
		.append('\u00ff').append('\u00f8').append(4).append('\u00ff')
		.append('\u00e9').append(offsetX).append('\u00ff').append('\u00ea')
		.append(offsetY).append('\u00ff').append('\u00eb').append(offsetZ)
		.append('\u00ff').append('\u00fa').append((char) length)
		.append('\u00ff').append('\u00fb').append((char) height)
		.append('\u00ff').append('\u00fc').append((char) width)
		.append('\u00ff').append('\u00fd').append((char) numberOfBlockStates)
		.append('\u00ff').append('\u00fe');


		if(schematic != null) {
			schematic.setVariantCount(numberOfBlockStates);//Writes variants for the report
		}

		//Writes blockstate-palette
		for(int i = 0; i < numberOfBlockStates; ++i) {
			// Palette: original variant indices in rank order, one char each.
			builder.append((char)oldOrder[i]);
		}

		for (int layer = 0; layer < height; layer++) {
			for (int strip = 0; strip < length; strip++) {
				for (int block = 0; block < width; block++) {
					// calculates variant of the current block
					int varIndex = BlockVariant.findIndex(blockGrid[layer][strip][block], metaGrid[layer][strip][block]);

					//check equals of the next
					int blockEquals = 1;

					while( block + 1 < width 
							&& 
							blockGrid[layer][strip][block].func_176203_a(metaGrid[layer][strip][block]) 
							== 
							blockGrid[layer][strip][block+1].func_176203_a(metaGrid[layer][strip][block+1])) {
						block++;
						blockEquals++;
					}

					// Body codes: 0 is one air block, 1 starts a run record, and 2 + rank is one
					// palette block. Runs are written as 1,0,n for air, 1,n,code for palette
					// blocks, and 1,1,n,id,meta for unknown blocks. Because n > 2 in the first two
					// forms, the second char tells them apart, e.g. five blocks of rank 0 give
					// 1,5,2.
					if (varIndex == -2) {// air
						//writes count of air blocks
						if (blockEquals > 2) {
							builder.append((char) 1).append((char) 0)
							.append((char) blockEquals);
						} else {
							for (int totalEquals = 0; totalEquals < blockEquals; totalEquals++) {
								builder.append((char) 0);
							}
						}
					} else if (varIndex > -1) {//BlockVariant of the Format is in the database

						//write id of blocktate_palette + offset on the actual block id

						if (blockEquals > 2) {
							builder.append((char) 1)
							.append((char) blockEquals)
							.append((char) ( 2 + newOrder[varIndex]));
						} else {
							for (int totalEquals = 0; totalEquals < blockEquals; totalEquals++) {
								builder.append((char) (2 + newOrder[varIndex]));
							}
						}
					} else if (varIndex == -1) {// handling of unknown blocks...
						Block unknownBlock = blockGrid[layer][strip][block];
						int meta = metaGrid[layer][strip][block];
						//writes the raw block id and meta
						builder.append((char) 1)
						.append((char) 1)
						.append((char) blockEquals)
						.append((char)Block.func_149682_b(unknownBlock))
						.append((char)meta);

						ErrorLog.log("unknown block: "
								+ WorldHelper.getBlockName(unknownBlock)
								+ ", with meta: " + meta);
					}
				}
			}
		}

		// writes the end of the schematic file "00 00"
		builder.append((char) 0).append((char) 0);

		// Creates a new file and all dirs
		path.getAbsoluteFile().getParentFile().mkdirs();

		// Creates writer and writes the converted data
		ByteWriter writer = new ByteWriter(path);

		writer.write(builder.toString());
		writer.flush();
		writer.close();

		// Release the grids
		blockGrid = null;
		metaGrid = null;

		return true;
	}

	/**
	 * Uses blockGrid[0]'s dimensions for every layer, which holds because the grid is allocated
	 * rectangular.
	 */
	private static int countNonAir() {
		int count = 0;
		for (Block[][] grid : blockGrid) {
			for (int j = 0; j < blockGrid[0].length; j++) {
				for (int k = 0; k < blockGrid[0][0].length; k++) {
					if (grid[j][k] != Blocks.field_150350_a) {
						++count;
					}
				}
			}
		}
		return count;
	}
}
