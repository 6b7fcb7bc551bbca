/*
 * Packs a series of integers into a flat int array, giving each element the same number of bits.
 * Element i occupies bits i*bits up to i*bits+bits-1, counting from the low bit of word 0. The
 * varargs constructor picks the bit width from the largest value and then writes every element
 * through set. get reads those same bits back in the same order.
 */
package app.bits;

public class BitPacker {
    
    private static final int WORD_BITS = 32;
    private int[] words;
    private int bits, count;
    
    public BitPacker(int v_count, int v_bits) {
        count = v_count;
        bits = v_bits;
        // The word count is rounded up to whole words. For example, 5 elements of 7 bits need 35
        // bits, and 35/32 = 1.09 rounds up to 2 words.
        words = new int[(int)Math.ceil((count * bits) / (float)WORD_BITS)];
    }
    
    public BitPacker(int ... v_elements) {
        this(v_elements.length, bitsNeeded(v_elements));
        setAll(v_elements);
    }
    
    public void setAll(int ... v_elements) {
        for (int i = 0; i < v_elements.length; i++) {
            set(i, v_elements[i]);
        }
    }
    
    public void set(int v_index, int v_value) {
        for (int i = bits - 1; i >= 0; i--) {
            // An element can span two words, so each bit finds its own word and offset. With 7
            // bits, index 4 starts at bit 28: bits 28 to 31 go into word 0 and the other three go
            // into word 1.
            int bit = (v_index * bits) + i;
            boolean value = ((v_value >> i) & 1) == 1;
            if (value) {
                // Only the low bits of v_value are written, so any higher bits are dropped.
                words[bit / WORD_BITS] |= 1 << (bit % WORD_BITS);
            } else {
                words[bit / WORD_BITS] &= ~(1 << (bit % WORD_BITS));
            }
        }
    }
    
    public int get(int v_index) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            int bit = (v_index * bits) + i;
            int current = (words[bit / WORD_BITS] >> (bit % WORD_BITS)) & 1;
            value |= current << i;
        }
        return value;
    }
    
    public int getCount() {
        return count;
    }
    
    /**
     * The maximum starts at 0, so an empty argument list or one with only zeros gives a width of
     * 1.
     */
    public static int bitsNeeded(int ... v_values) {
        int max = 0;
        for (int val : v_values) {
            if (val > max) {
                max = val;
            }
        }
        return bitLength(max);
    }
    
    public static int bitLength(int v_value) {
        // Counts binary digits. 5 is "101", so it gives 3, and 0 is "0", so it gives 1.
        return Integer.toBinaryString(v_value).length();
    }
    
}
