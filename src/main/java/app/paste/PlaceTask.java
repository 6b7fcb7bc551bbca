/*
 * Prepares the world on its own thread alongside FieldPasteTask: it flushes FrameBuilder and
 * clears the target volume when air placement was asked for. It then advances the shared stage
 * and, if it finishes second, runs the paste with the grid the other task published.
 */
package app.paste;

import app.blockstate.Blueprint;
import app.misc.ByteReader;
import builder.FrameBuilder;

final class PlaceTask implements Runnable{
    
    final boolean createBackup, placeAir;
    final Blueprint structure;
    final int dir, posX, posY, posZ, maxX, maxZ;
    final ByteReader stream;

    PlaceTask(boolean pCreateBackUp, boolean pPlaceAir, Blueprint pStr, int pDir, int pPosX, int pPosY, int pPosZ,
           ByteReader pStream, int pX, int pZ, boolean pBacker, boolean pShow, boolean pFast){
        createBackup = pCreateBackUp;
        placeAir = pPlaceAir;
        structure = pStr;
        dir = pDir;
        posX = pPosX;
        posY = pPosY;
        posZ = pPosZ;
        stream = pStream;
        maxX = pX;
        maxZ = pZ;
        placeBackup = pBacker;
        showFoundation = pShow;
        placeFast = pFast;
    }


    @Override
    public void run() {

        FrameBuilder.flush();

        // Clearing happens before this task's advance, and the paste needs both advances, so the
        // clearing is complete before any block of this paste is placed.
        if(placeAir)
            FrameBuilder.clearVolume(structure, dir, posX, posY, posZ);

        if(Paster.advanceStage() == 2)
            Paster.executePaste(structure, Paster.blocks, stream, dir, posX, posY, posZ, maxX, maxZ, placeBackup,
                    showFoundation, placeFast);
    }

    final boolean placeBackup, showFoundation, placeFast;
}
