package app.misc;

import static org.junit.Assert.assertEquals;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ByteStreamTest {

    private static final String TEXT = "A\u00ff\u00fe\u0100\u4e2d\uFFFB\uFFFC\uFFFD\uFFFE\uFFFF\u0000";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ByteReader written() throws IOException {
        File file = folder.newFile("data.str");
        ByteWriter writer = new ByteWriter(file);
        writer.write(TEXT);
        writer.flush();
        writer.close();
        assertEquals(TEXT.length() * 2, file.length());
        return new ByteReader(file);
    }

    @Test
    public void charsAbove255ComeBack() throws IOException {
        ByteReader reader = written();
        StringBuilder read = new StringBuilder();
        read.append(reader.read()).append(reader.readChar());
        for (int i = 2; i < TEXT.length(); i++) {
            read.append(reader.next());
        }
        reader.close();
        assertEquals(TEXT, read.toString());
    }

    @Test
    public void endOfStreamThrows() throws IOException {
        ByteReader reader = written();
        for (int i = 0; i < TEXT.length(); i++) {
            reader.next();
        }
        try {
            reader.readChar();
            throw new AssertionError("no exception at the end");
        } catch (UncheckedIOException e) {
            assertEquals(EOFException.class, e.getCause().getClass());
        }
    }
}
