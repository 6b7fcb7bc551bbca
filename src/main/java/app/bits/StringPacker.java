/*
 * Stores strings as runs of alphabet indices, each codeBits wide, packed into one int array per
 * row. charIndex maps a char to its index for encoding, and alphabet maps an index back to a char
 * for decoding. Index 0 acts as the end of a row, which is why alphabetOf leaves slot 0 empty.
 * putRow relies on charIndex, and putAll sets it to null once its batch is written, so all rows
 * have to be written before or during that one putAll call.
 */
package app.bits;

import java.util.HashSet;

public class StringPacker {
    
    private static final int WORD_BITS = 32;
    private int[][] packedRows;
    
    private int[] charIndex; // lookup table
    
    private char[] alphabet; // decompress table
    
    private int codeBits;
    
    /**
     * Rows stay null until putRow fills them. getRow stops at code 0, so alphabet[0] is never
     * output.
     */
    public StringPacker(char[] v_alphabet, int v_length) {
        alphabet = v_alphabet;
        packedRows = new int[v_length][];
        charIndex = buildIndex(alphabet);
        codeBits = bitsFor(alphabet);
    }
    
    public StringPacker(String ... v_collection) {
        alphabet = alphabetOf(v_collection);
        packedRows = new int[v_collection.length][];
        charIndex = buildIndex(alphabet);
        codeBits = bitsFor(alphabet);
        putAll(v_collection);
    }
    
    public void putAll(String ... v_collection) {
        for (int i = 0; i < v_collection.length; i++) {
            // Null strings are skipped, which leaves their rows null.
            if (v_collection[i] != null) {
                putRow(i, v_collection[i]);
            }
        }
        // putRow reads charIndex, so once it is null any later putRow call throws
        // NullPointerException.
        clearIndex();
    }
    
    public void putRow(int v_index, String v_value) {
        // A new zeroed array replaces the row, so bits not written stay 0 and read back as the end
        // marker. For example, 10 chars with 3-bit codes need 30 bits, which fit in one word.
        packedRows[v_index] = new int[(int)Math.ceil((v_value.length() * codeBits) / (float)WORD_BITS)];
        for (int i = 0; i < v_value.length(); i++) {
            // A char not in the alphabet but still inside the table maps to 0 and so ends the row
            // early. A char above the highest alphabet char is outside the table and throws.
            int code = charIndex[v_value.charAt(i)];
            for (int k = codeBits - 1; k >= 0; k--) {
                boolean status = ((code >> k) & 1) == 1;
                setBit(v_index, (i * codeBits) + k, status);
            }
        }
    }
    
    private void setBit(int v_index, int v_bit, boolean v_flag) {
        if (v_flag) {
            packedRows[v_index][v_bit / WORD_BITS] |= 1 << (v_bit % WORD_BITS);
        } else {
            packedRows[v_index][v_bit / WORD_BITS] &= ~(1 << (v_bit % WORD_BITS));
        }
    }
    
    public String getRow(int v_index) {
        String word = "";
        // This is how many codes fit in the row's words. One word with 3-bit codes gives 10 codes,
        // and the 2 bits left over are ignored. A row that fills exactly ends here without a 0
        // code.
        int length = (packedRows[v_index].length * WORD_BITS) / codeBits;
        for (int i = 0; i < length; i++) {
            int next = getCode(v_index, i);
            // code 0 marks the end of the row
            if (next == 0) {
                return word;
            }
            word += alphabet[next];
        }
        return word;
    }
    
    /**
     * Reads the code's bits from low to high at the same positions putRow wrote them.
     */
    public int getCode(int v_index, int v_offset) {
        int value = 0;
        for (int i = 0; i < codeBits; i++) {
            int bit = (v_offset * codeBits) + i;
            int symbol = (packedRows[v_index][bit / WORD_BITS] >> (bit % WORD_BITS)) & 1;
            value |= symbol << i;
        }
        return value;
    }
    
    public int getAlphabetBits() {
        return bitsFor(alphabet);
    }
    
    public void clearIndex() {
        charIndex = null;
    }
    
    public void putLowerRow(String v_value, int v_index) {
        String word = v_value.toLowerCase();
        char[] values = word.toCharArray();
        putChars(values, v_index);
    }
    
    public void putChars(char[] v_values, int v_index) {
        int index = 0, count = 0;
        char[] decoded = new char[(packedRows[v_index].length * WORD_BITS) / codeBits];
    }
    
    /**
     * Only the decode table changes. Rows that are already packed keep their codes and now decode
     * in lower case.
     */
    public void lowerAlphabet() {
        if (alphabet == null) {
            throw new IllegalArgumentException("decompress table not init");
        }
        char[] lower = new char[alphabet.length];
        for (int i = 0; i < lower.length; i++) {
            lower[i] = Character.toLowerCase(alphabet[i]);
        }
        alphabet = lower;
    }
    
    public int getRowCount() {
        return packedRows.length;
    }
    
    public static int[] buildIndex(char[] v_alphabet) {
        // The table is sized by the largest char value, not by how many chars the alphabet has.
        // Chars missing from the alphabet keep index 0.
        char size = 0;
        for (int i = 0; i < v_alphabet.length; i++) {
            if (v_alphabet[i] > size) {
                size = v_alphabet[i];
            }
        }
        int[] index = new int[(int)size + 1];
        for (char i = 0; i < index.length; i++) {
            for (char k = 0; k < v_alphabet.length; k++) {
                if (v_alphabet[k] == i) {
                    // k counts upward, so if a char appears twice the later position wins.
                    index[i] = k;
                }
            }
        }
        return index;
    }
    
    public static char[] alphabetOf(String ... v_values) {
        HashSet<Character> alphabet = new HashSet<>();
        for (String value : v_values) {
            if (value != null) {
                for (int i = 0; i < value.length(); i++) {
                    alphabet.add(value.charAt(i));
                }
            }
        }
        // slot 0 stays free as the end marker
        char[] chars = new char[alphabet.size() + 1];
        int index = 1;
        // Codes follow the HashSet's iteration order, not the order in which chars first appear.
        for (char ch : alphabet) {
            chars[index] = ch;
            index++;
        }
        return chars;
    }
    
    public static int bitsForStrings(String ... v_values) {
        HashSet<Character> alphabet = new HashSet<>();
        for (String value : v_values) {
            if (value != null) {
                for (int i = 0; i < value.length(); i++) {
                    alphabet.add(value.charAt(i));
                }
            }
        }
        // The +1 counts the end-marker slot. This matches the length of alphabetOf's array, so the
        // result equals bitsFor(alphabetOf(v_values)).
        return BitPacker.bitLength(alphabet.size() + 1);
    }
    
    public static int bitsFor(char[] v_chars) {
        // Three distinct chars plus slot 0 give a length of 4, and bitLength(4) is 3 bits.
        return BitPacker.bitLength(v_chars.length);
    }
    
    public int getAlphabetSize() {
        return alphabet.length;
    }
    
}
