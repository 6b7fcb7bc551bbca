package app.misc;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads a stream of 16-bit chars, two bytes each, high byte first, as ByteWriter writes them.
 */
public class ByteReader {

    private final DataInputStream in;

    public ByteReader(InputStream in) {
        // Buffered, so each two-byte read is served from memory instead of the file.
        this.in = new DataInputStream(new BufferedInputStream(in));
    }

    public ByteReader(File file) throws FileNotFoundException {
        this(new FileInputStream(file));
    }

    /**
     * The end of the stream is an EOFException.
     */
    public char next() throws IOException {
        // A single trailing byte, without its pair, also ends in EOFException.
        return in.readChar();
    }

    /**
     * As next, with a read error or the end of the stream thrown as UncheckedIOException.
     */
    public char readChar() {
        try {
            return next();
        } catch (IOException e) {
            // Callers of readChar and read get an unchecked exception and need not declare
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    public char read() {
        return readChar();
    }

    public void close() throws IOException {
        in.close();
    }
}
