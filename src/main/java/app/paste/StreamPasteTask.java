/*
 * Loads the stream's remaining data through TileEntityDataLoader at the paste position, closes the
 * shared stream and then reports to Paster.finish.
 */
package app.paste;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.log.ErrorLog;
import app.misc.ByteReader;

final class StreamPasteTask implements Runnable{

    final ByteReader stream;
    final int dir, posX, posY, posZ;

    StreamPasteTask(ByteReader pStream, int pDir, int pPosX, int pPosY, int pPosZ){

        stream = pStream;
        dir = pDir;
        posX = pPosX;
        posY = pPosY;
        posZ = pPosZ;
    }

    public void run() {

        // Both failures are only logged, so the stream is still closed and finish is still called.
        try{
            TileEntityDataLoader.load(stream, dir, posX, posY, posZ);
        } catch(UncheckedIOException e){ErrorLog.log(e);}
        try{
            stream.close();
        } catch(IOException e){ErrorLog.log(e);}

        Paster.finish();
    }
}
