package app.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import app.log.ErrorLog;
import app.misc.ByteWriter;

/**
 * Whole-file text helpers. Plain text uses the platform charset, as FileReader reads it back;
 * compressed text is written as 16-bit chars for ByteReader. Errors are logged, not thrown.
 */
public class FileWriter {

    public static void write(File file, String text) {
        write(file, text, false);
    }

    public static void write(File file, String text, boolean append) {
        // With append false the file is cut to empty first. The writer is closed even when writing
        // fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append))) {
            writer.write(text);
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    /**
     * Writes each entry as one line.
     */
    public static void writeAll(File file, List<String> lines, boolean append) {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            // Every line ends with the platform separator, including the last. readLine in read
            // accepts any line end.
            text.append(line).append(System.lineSeparator());
        }
        write(file, text.toString(), append);
    }

    public static void writePlain(File file, String text) {
        // The same as write: platform charset, not the 16-bit form.
        write(file, text);
    }

    public static void writeCompressed(File file, String text) {
        // Replaces the whole file, since ByteWriter never appends.
        try {
            ByteWriter writer = new ByteWriter(file);
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    /**
     * @return the lines of the file; on a read error, the lines read so far
     */
    public static ArrayList<String> read(File file) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            ErrorLog.log(e);
        }
        return lines;
    }
}
