/*
 * Runs a blueprint paste across several threads that share static state. startWorkers resets stage
 * and launches PlaceTask and FieldPasteTask on the same stream; each advances stage when done, and
 * the one that gets 2 calls executePaste. executePaste places the decoded grid either straight
 * into the world or cell by cell through BlockVariant. prepareJobs then starts StreamPasteTask for
 * the rest of the stream and, unless fast placement is on, light and chunk worker threads. finish
 * ends the run on the advance that yields 3.
 */
package app.paste;

import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import app.blockstate.Blueprint;
import app.blockstate.BlockVariant;
import app.blockstate.WorldHelper;
import app.log.ErrorLog;
import app.misc.ByteReader;
import app.mod.BlockPosList;
import builder.Symbols;
import ui3.MainFrame;
import ui3.ProgressManager;

public class Paster implements Symbols{


    private static final int THREAD_COUNT = 7, NO_DIRECTION = -1, UNIT = 1, LIMIT = 35;
    /**
     * Decoded grid indexed [y][x][z], where null cells mean nothing to place; it is set by
     * FieldPasteTask and again by placeBlocks.
     */
    static BlockVariant[][][] blocks;
    private static BlockPosList<BlockPos> positions;
    static int progress;
    /**
     * Counts finished steps; advanceStage is the synchronized increment whose returned value
     * decides which caller continues.
     */
    static int stage;
    static boolean running;
    private static boolean firstRun = true;

    public static int start(Blueprint pStr, int pDir, int pPosX, int pPosY, int pPosZ, boolean pPlaceAir, boolean pFastPlace){
        System.out.println("pDir: " + pDir + ", pPosX: " + pPosX + ", pPosY: " + pPosY + ", pPosZ: " + pPosZ + ", pPlaceAir: " + pPlaceAir
                + ", pFastPlace: " + pFastPlace + "");

        ByteReader stream = pStr.openDataStream();
        // A blueprint whose data stream cannot be opened yields -1; otherwise 1 is returned once
        // the threads are started, before any block is placed.
        if(stream == null)
            return -1;

        startWorkers(pStr, stream, pDir, pPosX, pPosY, pPosZ, false, false, pPlaceAir, false, pFastPlace);

        return 1;
    }

    private static void startWorkers(Blueprint pStr, ByteReader pStream, int pDir, int pPosX, int pPosY, int pPosZ, boolean pCreateBackUp,
                                   boolean pBacker, boolean pPlaceAir, boolean pShowFundament, boolean pFastPlace){
        System.out.println("pStr: " + pStr + ", pStream: " + pStream + ", pDir: " + pDir + ", pPosX: " + pPosX + ", pPosY: " + pPosY
                + ", pPosZ: " + pPosZ + ", pCreateBackUp: " + pCreateBackUp + ", pPlaceBackUp: " + pBacker + ", pPlaceAir: " + pPlaceAir
                + ", pShowFundament: " + pShowFundament + ", pPlaceFast: " + pFastPlace + "");
        
        // Reset before either task starts so that their two advances yield 1 and 2.
        stage = 0;
        int x = pStr.getWidth(), y = pStr.getHeight(), z = pStr.getLength();
        System.out.println("maxX: " + x + ", maxY: " + y + ", maxY: " + y);
        new Thread(new PlaceTask(pCreateBackUp, pPlaceAir, pStr, pDir, pPosX, pPosY, pPosZ, pStream, x, z, pBacker, pShowFundament, pFastPlace)).start();
        new Thread(new FieldPasteTask(pStr, pStream, pDir, pPosX, pPosY, pPosZ, x, z, pBacker, pShowFundament, pFastPlace)).start();
    }

    static int executePaste(Blueprint pStr, BlockVariant[][][] pField, ByteReader pStream, int pDir, int pPosX, int pPosY,
                          int pPosZ, int maxX, int maxZ, boolean pPlaceBacker, boolean pShowFundament, boolean fastPlace){

        ProgressManager.showProgress(fastPlace, pStr.getBlockCount());

        running = true;
        new Thread(new LightUpdater(fastPlace)).start();

        // The cursor gets the offset and direction before placement because the cell-by-cell path
        // passes only grid-local coordinates.
        BlockVariant.setCursor(pDir, pPosX, pPosY, pPosZ);
        placeBlocks(pField, pDir, pPosX, pPosY, pPosZ, fastPlace);

        prepareJobs(pStr, pStream, pDir, pPosX, pPosY, pPosZ, maxX, maxZ, pPlaceBacker, fastPlace);
        return 1;
    }

    /**
     * After the marker the stream holds one palette code per blueprint variant, each an index into
     * BlockVariant.allVariants(), stored from palette slot 2 because codes 0 and 1 mean empty and
     * escape. Then comes one code per cell in y, x, z order.
     */
    static BlockVariant[][][] readBlocks(Blueprint pStr, ByteReader pStream){

        int pSizeX = pStr.getWidth(), pSizeY = pStr.getHeight(), pSizeZ = pStr.getLength();
        BlockVariant[] palette = new BlockVariant[pStr.getVariantCount() + 2];
        BlockVariant pixel;

        char code, previous, first, second;
        BlockVariant[][][] pField = new BlockVariant[pSizeY][pSizeX][pSizeZ];

        try {

            code = 0;

            // skip ahead to the 0xFF 0xFE marker that starts the palette
            do {
                previous = code;
                code = pStream.next();
            } while (code != '\u00fe' || previous != '\u00ff');

            for(int i = 2; i < palette.length; i++) {
                code = pStream.next();
                palette[i] = BlockVariant.allVariants()[code];
            }

            for (int y = 0; y < pSizeY; y++)
                for(int x = 0; x < pSizeX; x++)
                    for(int z = 0; z < pSizeZ; z++){
                        code = pStream.next();
                        // Escape: with first 0, skip second cells; with first 1, repeat a variant
                        // built from the next two values second times; otherwise fill first cells
                        // with palette[second], so 1, 3, 5 gives three cells of palette[5].
                        if(code == (char) 1){
                            first = pStream.next();
                            second = pStream.next();
                            if(first == (char) 0){
                                // The loop's own z++ adds the last step, so second = 4 moves z on
                                // by 4 from the current cell and leaves those cells null.
                                z += (second-1);
                            }
                            else if(first == (char) 1){
                                pixel = new BlockVariant(Block.func_149729_e(pStream.next()), pStream.next());
                                for(int i = 0; i < second; i++){
                                    pField[y][x][z] = pixel;
                                    z++;
                                }
                                z--;
                            }
                            else {
                                for(int i = 0; i < first; i++){
                                    pField[y][x][z] = palette[second];
                                    z++;
                                }
                                z--;
                            }
                        }
                        else if (code != 0) pField[y][x][z] = palette[code];
                    }
            return pField;
        }
        catch(ArrayIndexOutOfBoundsException e){
            // A run past the end of its z row, or a code beyond the palette or variant table,
            // lands here; the error is logged and null is returned.
            ErrorLog.log(e);
        }
        catch(IOException e){
            ErrorLog.log(e);
        }
        return null;
    }

    private static int placeBlocks(BlockVariant[][][] pField, int pDir, int pPosX, int pPosY, int pPosZ, boolean pFastPlace){
        System.out.println("pField: " + pField + ", pDir: " + pDir + ", pPosX: " + pPosX + ", pPosY: " + pPosY + ", pPosZ: " + pPosZ + ", pFastPlace: " + pFastPlace + "");
        // Resets shared state so that the workers and progress start from this paste.
        blocks = pField;
        positions = new BlockPosList<BlockPos>();
        progress = 0;

        if(pFastPlace){
            World w = WorldHelper.getWorld();
            BlockPos pos;
            for(int y = 0; y < pField.length; y++)
                for(int x = 0; x < pField[0].length; x++)
                    for(int z = 0; z < pField[0][0].length; z++){
                        if(pField[y][x][z] != null){
                            // Each direction maps grid x and z to world offsets: with origin (100,
                            // 64, 200), cell y 0, x 2, z 5 at direction 0 lands at (95, 64, 202).
                            // Any value other than 0 to 2 uses the unrotated mapping.
                            if(pDir == 0)
                                pos = new BlockPos(pPosX - z, pPosY + y, pPosZ + x);
                            else if(pDir == 1)
                                pos = new BlockPos(pPosX - x, pPosY + y, pPosZ - z);
                            else if(pDir == 2)
                                pos = new BlockPos(pPosX + z, pPosY + y, pPosZ - x);
                            else
                                pos = new BlockPos(pPosX + x, pPosY + y, pPosZ + z);
                            // pDir also selects the state from getStates(), so it must be a valid
                            // index into that array.
                            w.func_180501_a(pos, pField[y][x][z].getStates()[pDir], 3);
                        }
                    }
        }
        else updateBlocks(pField);
        return 1;
    }

    private static void updateBlocks(BlockVariant[][][] field){
        for(int y = 0; y < field.length; y++)
            for(int x = 0; x < field[0].length; x++)
                for(int z = 0; z < field[0][0].length; z++){
                    if(field[y][x][z] != null)
                        field[y][x][z].placeBlock(x, y, z);

                }
    }

    private static void prepareJobs(Blueprint pStr, ByteReader pStream, int pDir, int pPosX, int pPosY, int pPosZ,
                                    int pSizeX, int pSizeZ, boolean pPlaceBacker, boolean pFastPlace){
        
        // Fast placement jumps to 2 so StreamPasteTask's single finish call reaches 3; otherwise
        // counting restarts at 0 and finish needs three advances.
        stage = pFastPlace ? 2 : 0;

        new Thread(new StreamPasteTask(pStream, pDir, pPosX, pPosY, pPosZ)).start();
        if(pFastPlace){
            if(firstRun) {
                WorldHelper.sendChatMessage("FirstStr");
                firstRun = false;
            }
        }
        else {
            ProgressManager.getBlockProgress().setMinimum(0);
            ProgressManager.getBlockProgress().setMaximum(positions.size());

            // init runs before the threads are created so that they all share the current position
            // list.
            LightUpdateThread.init(positions, THREAD_COUNT);
            for(int i = 0; i < THREAD_COUNT; i++)
                new LightUpdateThread("Thread Light " + i);

            BlockPosList<Chunk> pChunks = new BlockPosList<Chunk>();

            // one sample position per chunk covering the pasted area plus a margin
            for(int i = -UNIT * 8; i < pSizeX + UNIT * 8; i += UNIT * 16)
                for(int k = -UNIT * 8; k < pSizeZ + UNIT * 8; k += UNIT * 16){
                    int x = 0, z = 0;
                    if(pDir == 0){
                        x = pPosX - k;
                        z = pPosZ + i;
                    }
                    else if(pDir == 1){
                        x = pPosX - i;
                        z = pPosZ - k;
                    }
                    else if(pDir == 2){
                        x = pPosX + k;
                        z = pPosZ  - i;
                    }
                    else{
                        x = pPosX + i;
                        z = pPosZ + k;
                    }
                    pChunks.add(WorldHelper.getChunk(x, z));
                }


            ProgressManager.getChunkProgress().setMinimum(0);
            ProgressManager.getChunkProgress().setMaximum(pChunks.size());

            ChunkWorker.init(pChunks, THREAD_COUNT);
            for(int i = 0; i < THREAD_COUNT; i++)
                new ChunkWorker("Thread Chunks " + i);
        }
        
        // start always passes false here, so each paste it begins counts toward the blueprint's
        // quantity.
        if(!pPlaceBacker)
            pStr.incrementQuantity();
    }

    public static void finish(){
        // Only the advance that returns 3 ends the run and opens page 1 of the main frame.
        if(advanceStage() == 3) {
            running = false;
            MainFrame.openPageAt(1);
        }
    }

    /**
     * Returning the new value under the lock hands each number to exactly one caller, which is how
     * PlaceTask and FieldPasteTask agree that only the later one pastes.
     */
    static synchronized int advanceStage(){
        return ++stage;
    }

    public static void setPositions(BlockPosList<BlockPos> pos){
        positions = pos;
    }

    public static BlockVariant[][][] getBlocks(){
        return blocks;
    }

    public static void addPosition(BlockPos pPos){
        positions.add(pPos);
    }

    public static void incrementProgress(){
        progress++;
    }

    public static void addTwoProgress(){
        progress += 2;
    }
}
