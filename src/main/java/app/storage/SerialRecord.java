/*
 * Lets a record turn itself into text. Subclasses implement toBuilder, and joinRecords appends
 * each given field followed by SEPARATOR (code point 65534), so three fields produce three
 * separators.
 */
package app.storage;

public abstract class SerialRecord {
    
    public static final char SEPARATOR = (char)65534;
    public static final String SEPARATOR_TEXT = Character.toString(SEPARATOR);
    
    public abstract StringBuilder toBuilder();
    
    public StringBuilder joinRecords(String ... v_fields) {
        StringBuilder records = new StringBuilder();
        for (String field : v_fields) {
            records.append(field).append(SEPARATOR);
        }
        return records;
    }
    
}
