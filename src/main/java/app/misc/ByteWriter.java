package app.misc;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes text as 16-bit chars, two bytes each, high byte first, for ByteReader.
 */
public class ByteWriter {

    private final DataOutputStream out;

    public ByteWriter(File file) throws IOException {
        // Buffered, so bytes may stay in memory until flush or close.
        out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    }

    public void write(String text) throws IOException {
        // Each char becomes two bytes, so "ab" is 4 bytes. No length is stored.
        out.writeChars(text);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
