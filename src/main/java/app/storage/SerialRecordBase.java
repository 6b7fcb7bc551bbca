/*
 * Serializable record base used by RecordStore. toBuilder yields the record's text, and
 * joinRecords ends each field with SEPARATOR (code point 65534).
 */
package app.storage;

public abstract class SerialRecordBase {
    
    public static final char SEPARATOR = (char)65534;
    public static final String SEPARATOR_TEXT = Character.toString(SEPARATOR);
    
    public abstract StringBuilder toBuilder();
    
    public StringBuilder joinRecords(String ... v_fields) {
        StringBuilder records = new StringBuilder();
        for (String field : v_fields) {
            // RecordStore splits on this same char when loading, so a field that contains it would
            // be cut in two.
            records.append(field).append(SEPARATOR);
        }
        return records;
    }
    
}
