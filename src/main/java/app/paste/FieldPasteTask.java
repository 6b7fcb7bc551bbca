/*
 * Decodes the blueprint's block grid from the shared stream on its own thread, publishes it in
 * Paster.blocks and advances the shared stage. Whichever of this task and PlaceTask sees stage 2
 * has finished last, and it starts the paste.
 */
package app.paste;

import app.blockstate.Blueprint;
import app.misc.ByteReader;

final class FieldPasteTask implements Runnable{

    final Blueprint structure;
    final ByteReader stream;
    final int dir, posX, posY, posZ, maxX, maxZ;
    final boolean placeBackup, showFoundation, placeFast;

    FieldPasteTask(Blueprint pStr, ByteReader pStream, int pDir, int pPosX, int pPosY, int pPosZ,
                   int pX, int pZ, boolean pBacker, boolean pShow, boolean pFast){
        structure = pStr;
        stream = pStream;
        dir = pDir;
        posX = pPosX;
        posY = pPosY;
        posZ = pPosZ;
        maxX = pX;
        maxZ = pZ;
        placeBackup = pBacker;
        showFoundation = pShow;
        placeFast = pFast;
    }

    public void run() {

        // The grid is stored before the stage advance so the finishing task always reads it; it is
        // null when decoding failed.
        Paster.blocks = Paster.readBlocks(structure, stream);
        if (Paster.advanceStage() == 2)
            Paster.executePaste(structure, Paster.blocks, stream, dir, posX, posY, posZ, maxX, maxZ, placeBackup,
                    showFoundation, placeFast);

    }
}
