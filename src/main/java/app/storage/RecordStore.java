/*
 * Keeps an in-memory list of records and moves it to and from one file. load replaces the list
 * with records read in either the plain or the compressed form. Each read uses fieldCount to know
 * how many fields make up one record and createRecord to build an R from them. save builds one
 * text and passes it to the matching FileWriter method. That text is a single char holding the
 * record count, then each record's toBuilder output.
 */
package app.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import app.io.FileWriter;
import app.misc.ByteReader;

/**
 * Subclasses supply fieldCount and createRecord. createRecord receives exactly fieldCount strings
 * for each record.
 */
public abstract class RecordStore<R extends SerialRecordBase> {
    
    private File file;
    private ArrayList<R> records;
    /**
     * Picks both the reader and the writer, so it must match the form the file was written in.
     */
    private boolean compressed;
    
    public RecordStore(File v_file, boolean v_compress) {
        file = v_file;
        compressed = v_compress;
        records = new ArrayList<>();
    }
    
    /**
     * The given list is stored as is. add appends to it and load replaces it.
     */
    public RecordStore(File v_file, boolean v_compress, ArrayList<R> v_records) {
        this(v_file, v_compress);
        records = v_records;
    }
    
    public void load() {
        // A missing or unreadable file gives an empty list; a record cut short ends the list.
        records = compressed ? readCompressed() : readPlain();
    }
    
    private ArrayList<R> readPlain() {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // the first char holds the record count
            char length = (char)reader.read();
            ArrayList<R> loaded = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                String[] fields = readFields(reader);
                // Records read before a short one are kept.
                if (fields == null) {
                    break;
                }
                R record = createRecord(fields);
                loaded.add(record);
            }
            return loaded;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    
    private ArrayList<R> readCompressed() {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteReader reader = new ByteReader(in);
            char length = reader.readChar();
            ArrayList<R> loaded = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                String[] fields = readFieldsCompressed(reader);
                if (fields == null) {
                    break;
                }
                R record = createRecord(fields);
                loaded.add(record);
            }
            return loaded;
        } catch (IOException | UncheckedIOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    
    public abstract R createRecord(String[] v_fields);
    
    public abstract int fieldCount();
    
    private String[] readFields(BufferedReader v_reader) {
        // A record ends at its fieldCount-th separator, and the char after that starts the next
        // record. With fieldCount 2, "a|b|c|" yields {"a","b"} and leaves "c|" for the next call.
        String[] fields = new String[fieldCount()];
        int index = 0;
        StringBuilder builder = new StringBuilder();
        try {
            while (true) {
                int data = v_reader.read();
                // the end of the stream cuts the record short
                if (data == -1) {
                    return null;
                }
                if (data == SerialRecordBase.SEPARATOR) {
                    fields[index] = builder.toString();
                    index++;
                    if (index == fields.length) {
                        break;
                    }
                    // Each field gets a new builder, so no text carries over into the next field.
                    builder = new StringBuilder();
                    continue;
                }
                builder.append((char)data);
            }
            return fields;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private String[] readFieldsCompressed(ByteReader v_reader) {
        String[] fields = new String[fieldCount()];
        int index = 0;
        StringBuilder builder = new StringBuilder();
        try {
            while (true) {
                // This reader has no end-of-stream value. Apart from a complete record, the only
                // way out is an UncheckedIOException, which returns null and ends the list.
                char data = (char)v_reader.readChar();
                if (data == SerialRecordBase.SEPARATOR) {
                    fields[index] = builder.toString();
                    index++;
                    if (index == fields.length) {
                        break;
                    }
                    builder = new StringBuilder();
                    continue;
                }
                builder.append(data);
            }
            return fields;
        } catch (UncheckedIOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public void save() {
        // The count is written as one char, to match the one char that load reads. The cast keeps
        // only the low 16 bits, so 65536 records would be written as 0.
        StringBuilder text = new StringBuilder().append((char)records.size());
        for (R record : records) {
            // The loader expects each record to be fieldCount separator-terminated fields.
            // joinRecords produces this when it is given that many fields.
            text.append(record.toBuilder());
        }
        if (compressed) {
            FileWriter.writeCompressed(file, text.toString());
        } else {
            FileWriter.writePlain(file, text.toString());
        }
    }
    
    public static <G extends SerialRecordBase> void writeRecords(File v_location, 
                                                                 Iterable<G> v_records,
                                                                 int v_size,
                                                                 boolean v_compressed) {
        // v_size is written without being checked against the records. A smaller value leaves
        // later records unread on load, and a larger one makes the plain reader stop at end of
        // data.
        StringBuilder text = new StringBuilder().append((char)v_size);
        for (G record : v_records) {
            text.append(record.toBuilder());
        }
        if (v_compressed) {
            FileWriter.writeCompressed(v_location, text.toString());
        } else {
            FileWriter.writePlain(v_location, text.toString());
        }
    }
    
    @Override
    public String toString() {
        StringBuilder representation = new StringBuilder();
        // Records are appended with nothing between them.
        for (R record : records) {
            representation.append(record);
        }
        return representation.toString();
    }
    
    public void add(R v_record) {
        records.add(v_record);
    }
    
    /**
     * Returns the live list, so changes to it show up in the next save.
     */
    public ArrayList<R> getRecords() {
        return records;
    }
    
}
