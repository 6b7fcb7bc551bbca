/*
 * Applies saved tile entity data from a character stream to blocks that are already in the world,
 * placing each record relative to a rotated paste origin. load reads a version and a first type
 * id, then hands the id down a fixed chain of readers for ids 1 through 14 in ascending order. A
 * reader whose id matches reads a count and that many records, then reads the next id and passes
 * it on. Any other id is passed on unread, and 0 ends the chain. Sections must therefore appear in
 * ascending id order; an id that appears after a higher one is never matched.
 */
package app.paste;

import app.blockstate.WorldHelper;
import app.misc.ByteReader;
import net.minecraft.block.BlockJukebox.TileEntityJukebox;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.tileentity.TileEntityBrewingStand;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityCommandBlock;
import net.minecraft.tileentity.TileEntityComparator;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.tileentity.TileEntityDropper;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.tileentity.TileEntityNote;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.math.BlockPos;

public class TileEntityDataLoader {
    /**
     * These hold load's arguments for every reader. Because they are static, a second load running
     * at the same time would overwrite them.
     */
    private static ByteReader reader;
    private static int rotation;
    private static int originX;
    private static int originY;
    private static int originZ;

    public static void load(ByteReader reader, int rotation, int originX, int originY, int originZ) {
        TileEntityDataLoader.reader = reader;
        TileEntityDataLoader.rotation = rotation;
        TileEntityDataLoader.originX = originX;
        TileEntityDataLoader.originY = originY;
        TileEntityDataLoader.originZ = originZ;
        char tileEntityVersion = reader.readChar();
        // Any version other than 0 reads nothing further.
        if (tileEntityVersion == 0) {
            int tileType = reader.readChar();
            readBeacon(tileType);
        }
    }

    /**
     * Each beacon record is a position followed by primary, secondary and levels. They are applied
     * to func_174885_b slots 0, 1 and 2 in the order levels, primary, secondary, which differs
     * from the read order.
     */
    private static void readBeacon(int tileType) {
        if (tileType == 1) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityBeacon beacon = (TileEntityBeacon) WorldHelper.getWorld().func_175625_s(readPos());
                char primaryEffect = reader.readChar();
                char secondaryEffect = reader.readChar();
                char levels = reader.readChar();
                // Every record is read in full even when no tile entity exists at the position, so
                // the stream stays aligned for the next record.
                if (beacon != null) {
                    beacon.func_174885_b(0, levels);
                    beacon.func_174885_b(1, primaryEffect);
                    beacon.func_174885_b(2, secondaryEffect);
                }
            }
            // After its section, each reader reads the next type id from the stream and hands it
            // to the next reader in the chain.
            tileType = reader.readChar();
            readBrewingStand(tileType);
        } else if (tileType != 0) {
            readBrewingStand(tileType);
        }
    }

    /**
     * Each record is a position, a slot list of index and item pairs, and a brew time. Slots at or
     * above the inventory size are read and dropped.
     */
    private static void readBrewingStand(int tileType) {
        if (tileType == 2) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityBrewingStand stand = (TileEntityBrewingStand) WorldHelper.getWorld().func_175625_s(readPos());
                char length2 = reader.readChar();
                for (int j = 0; j < length2; j++) {
                    char index = reader.readChar();
                    ItemStack item = readItemStack();
                    if (stand != null && index < stand.func_70302_i_()) {
                        stand.func_70299_a(index, item);
                    }
                }
                char brewTime = reader.readChar();
                if (stand != null) {
                    stand.func_174885_b(0, brewTime);
                }
            }
            tileType = reader.readChar();
            readChest(tileType);
        } else if (tileType != 0) {
            readChest(tileType);
        }
    }

    /**
     * Each chest record is a position and a slot list in the same index and item form as the
     * brewing stand. There are no extra fields.
     */
    private static void readChest(int tileType) {
        if (tileType == 3) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityChest chest = (TileEntityChest) WorldHelper.getWorld().func_175625_s(readPos());
                char length2 = reader.readChar();
                for (int j = 0; j < length2; j++) {
                    char index = reader.readChar();
                    ItemStack item = readItemStack();
                    if (chest != null && index < chest.func_70302_i_()) {
                        chest.func_70299_a(index, item);
                    }
                }
            }
            tileType = reader.readChar();
            readCommandBlock(tileType);
        } else if (tileType != 0) {
            readCommandBlock(tileType);
        }
    }

    /**
     * Each record is a position and one string, which is passed to func_145752_a on the block's
     * func_145993_a().
     */
    private static void readCommandBlock(int tileType) {
        if (tileType == 4) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityCommandBlock block =
                        (TileEntityCommandBlock) WorldHelper.getWorld().func_175625_s(readPos());
                String command = readString();
                if (block != null) {
                    block.func_145993_a().func_145752_a(command);
                }
            }
            tileType = reader.readChar();
            readComparator(tileType);
        } else if (tileType != 0) {
            readComparator(tileType);
        }
    }

    /**
     * Each record is a position and one output signal value.
     */
    private static void readComparator(int tileType) {
        if (tileType == 5) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityComparator comparator =
                        (TileEntityComparator) WorldHelper.getWorld().func_175625_s(readPos());
                char outputSignal = reader.readChar();
                if (comparator != null) {
                    comparator.func_145995_a(outputSignal);
                }
            }
            tileType = reader.readChar();
            readDispenser(tileType);
        } else if (tileType != 0) {
            readDispenser(tileType);
        }
    }

    /**
     * Each record is a position and a slot list, read the same way as the chest.
     */
    private static void readDispenser(int tileType) {
        if (tileType == 6) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityDispenser dispenser =
                        (TileEntityDispenser) WorldHelper.getWorld().func_175625_s(readPos());
                char length2 = reader.readChar();
                for (int j = 0; j < length2; j++) {
                    char index = reader.readChar();
                    ItemStack item = readItemStack();
                    if (dispenser != null && index < dispenser.func_70302_i_()) {
                        dispenser.func_70299_a(index, item);
                    }
                }
            }
            tileType = reader.readChar();
            readDropper(tileType);
        } else if (tileType != 0) {
            readDropper(tileType);
        }
    }

    /**
     * Each record is a position and a slot list, read the same way as the chest.
     */
    private static void readDropper(int tileType) {
        if (tileType == 7) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityDropper dropper =
                        (TileEntityDropper) WorldHelper.getWorld().func_175625_s(readPos());
                char length2 = reader.readChar();
                for (int j = 0; j < length2; j++) {
                    char index = reader.readChar();
                    ItemStack item = readItemStack();
                    if (dropper != null && index < dropper.func_70302_i_()) {
                        dropper.func_70299_a(index, item);
                    }
                }
            }
            tileType = reader.readChar();
            readFlowerPot(tileType);
        } else if (tileType != 0) {
            readFlowerPot(tileType);
        }
    }

    /**
     * Each record is a position, an item id and a damage value. The pot receives a stack of
     * exactly one item.
     */
    private static void readFlowerPot(int tileType) {
        if (tileType == 8) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityFlowerPot pot =
                        (TileEntityFlowerPot) WorldHelper.getWorld().func_175625_s(readPos());
                Item itemType = Item.func_150899_d(reader.readChar());
                char itemDamage = reader.readChar();
                if (pot != null) {
                    pot.func_190614_a(new ItemStack(itemType, 1, itemDamage));
                }
            }
            tileType = reader.readChar();
            readFurnace(tileType);
        } else if (tileType != 0) {
            readFurnace(tileType);
        }
    }

    /**
     * Each record is a position, a slot list, then four values written to func_174885_b slots 0 to
     * 3 in the order read.
     */
    private static void readFurnace(int tileType) {
        if (tileType == 9) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityFurnace furnace =
                        (TileEntityFurnace) WorldHelper.getWorld().func_175625_s(readPos());
                char length2 = reader.readChar();
                for (int j = 0; j < length2; j++) {
                    char index = reader.readChar();
                    ItemStack item = readItemStack();
                    if (furnace != null && index < furnace.func_70302_i_()) {
                        furnace.func_70299_a(index, item);
                    }
                }
                char burnTime = reader.readChar();
                char currentItemBurnTime = reader.readChar();
                char cookTime = reader.readChar();
                char totalCookTime = reader.readChar();
                if (furnace != null) {
                    furnace.func_174885_b(0, burnTime);
                    furnace.func_174885_b(1, currentItemBurnTime);
                    furnace.func_174885_b(2, cookTime);
                    furnace.func_174885_b(3, totalCookTime);
                }
            }
            tileType = reader.readChar();
            readHopper(tileType);
        } else if (tileType != 0) {
            readHopper(tileType);
        }
    }

    /**
     * Each record is a position and a slot list, read the same way as the chest.
     */
    private static void readHopper(int tileType) {
        if (tileType == 10) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityHopper hopper =
                        (TileEntityHopper) WorldHelper.getWorld().func_175625_s(readPos());
                char length2 = reader.readChar();
                for (int j = 0; j < length2; j++) {
                    char index = reader.readChar();
                    ItemStack item = readItemStack();
                    if (hopper != null && index < hopper.func_70302_i_()) {
                        hopper.func_70299_a(index, item);
                    }
                }
            }
            tileType = reader.readChar();
            readJukebox(tileType);
        } else if (tileType != 0) {
            readJukebox(tileType);
        }
    }

    /**
     * Each record is a position and one item stack in the readItemStack form.
     */
    private static void readJukebox(int tileType) {
        if (tileType == 11) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityJukebox jukebox =
                        (TileEntityJukebox) WorldHelper.getWorld().func_175625_s(readPos());
                ItemStack item = readItemStack();
                if (jukebox != null) {
                    jukebox.func_145857_a(item);
                }
            }
            tileType = reader.readChar();
            readNote(tileType);
        } else if (tileType != 0) {
            readNote(tileType);
        }
    }

    /**
     * Pitch is cast to a byte. powered is true only when the value read equals 49; any other value
     * sets it false.
     */
    private static void readNote(int tileType) {
        if (tileType == 12) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntityNote note =
                        (TileEntityNote) WorldHelper.getWorld().func_175625_s(readPos());
                char pitch = reader.readChar();
                char powered = reader.readChar();
                if (note != null) {
                    note.field_145879_a = (byte) pitch;
                    note.field_145880_i = powered == 49;
                }
            }
            tileType = reader.readChar();
            readSign(tileType);
        } else if (tileType != 0) {
            readSign(tileType);
        }
    }

    /**
     * Each record is a position followed by exactly four strings, one per line in field_145915_a.
     */
    private static void readSign(int tileType) {
        if (tileType == 13) {
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntitySign sign =
                        (TileEntitySign) WorldHelper.getWorld().func_175625_s(readPos());
                for (int j = 0; j < 4; j++) {
                    String text = readString();
                    if (sign != null) {
                        sign.field_145915_a[j].func_150258_a(text);
                    }
                }
            }
            tileType = reader.readChar();
            readSkull(tileType);
        } else if (tileType != 0) {
            readSkull(tileType);
        }
    }

    /**
     * This is the last reader: it reads no further type id after its section.
     */
    private static void readSkull(int tileType) {
        if (tileType == 14) {
            // Rows are indexed by the stored skull rotation (0 to 15) and columns by the paste
            // rotation. Each entry is the row plus 4 times (column + 1), modulo 16. For example,
            // row 5, column 0 gives 9.
            int[][] rotationDataY = {{4, 8, 12, 0}, {5, 9, 13, 1}, {6, 10, 14, 2},
                    {7, 11, 15, 3}, {8, 12, 0, 4}, {9, 13, 1, 5}, {10, 14, 2, 6}, {11, 15, 3, 7},
                    {12, 0, 4, 8}, {13, 1, 5, 9}, {14, 2, 6, 10}, {15, 3, 7, 11}, {0, 4, 8, 12},
                    {1, 5, 9, 13}, {2, 6, 10, 14}, {3, 7, 11, 15}};
            // Paste rotations outside 0 to 2 use column 3, which returns the stored value
            // unchanged. This matches readPos leaving those rotations unrotated.
            int rotationColumn = TileEntityDataLoader.rotation >= 0 && TileEntityDataLoader.rotation < 3
                    ? TileEntityDataLoader.rotation : 3;
            char size = reader.readChar();
            for (int i = 0; i < size; i++) {
                TileEntitySkull skull =
                        (TileEntitySkull) WorldHelper.getWorld().func_175625_s(readPos());
                char type = reader.readChar();
                int rotation = reader.readChar();
                if (skull != null) {
                    skull.func_152107_a(type);
                    // Stored rotations of 16 or more are consumed but not applied.
                    if (rotation < rotationDataY.length) {
                        skull.func_145903_a(rotationDataY[rotation][rotationColumn]);
                    }
                }
            }
        }
    }

    /**
     * Reads three non-negative offsets and turns them by the paste rotation; y is never changed.
     * For example, rotation 0 with origin (100, 64, 200) and stored (2, 5, 3) gives (97, 69, 202).
     */
    private static BlockPos readPos() {
        char x = reader.readChar();
        char y = reader.readChar();
        char z = reader.readChar();
        if (rotation == 0) {
            return new BlockPos(originX - z, originY + y, originZ + x);
        } else if (rotation == 1) {
            return new BlockPos(originX - x, originY + y, originZ - z);
        } else if (rotation == 2) {
            return new BlockPos(originX + z, originY + y, originZ - x);
        } else {
            return new BlockPos(originX + x, originY + y, originZ + z);
        }
    }

    /**
     * An item stack is three values in the order item id, count, damage.
     */
    private static ItemStack readItemStack() {
        int itemId = reader.readChar();
        int count = reader.readChar();
        int damage = reader.readChar();
        return new ItemStack(Item.func_150899_d(itemId), count, damage);
    }

    /**
     * Reads characters up to a 0xFF terminator, which is not included in the result. A terminator
     * read first gives an empty string.
     */
    private static String readString() {
        StringBuilder text = new StringBuilder();
        while (true) {
            char c = reader.readChar();
            if (c == 0xFF) {
                break;
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
