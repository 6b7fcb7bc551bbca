/*
 * Reads numbers from a spec char array for ComponentBounds.parseSpec. Both methods start one past
 * the index they are given and return, as element 0, the first index they did not consume, so the
 * caller continues from there.
 */
package app.layout;

public class PositionParser {
    /**
     *
     * @param spec Specification characters
     * @param pos Position just before the range specification
     * @return Array where [0] is new starting position for parser, [1] is
     * start of range and [2] is end of range
     */
    public static int[] parseRange(char[] spec, int pos) {
        int originalStart = ++pos;
        
        // '-' separates min from max here, so this parser cannot read negative numbers.
        int separatorCount = 0;
        final String[] parts = new String[] { "", "" };
        
        while (
                pos < spec.length &&
                        (
                                spec[pos] >= '0' && spec[pos] <= '9' ||
                                spec[pos] == '-'
                        )
        ) {
            if (spec[pos] == '-') {
                ++separatorCount;
            } else {
                parts[separatorCount] += spec[pos];
            }
            
            ++pos;
        }
        
        // The result length tells the caller what was found: 1 means none, 2 one number, 3 a
        // min-max pair. E.g. "x10-40]" from index 0 yields {6, 10, 40}.
        if (pos != originalStart) {
            if (separatorCount == 1) {
                return new int[] {
                        pos,
                        Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1])
                };
            } else {
                return new int[] {
                        pos,
                        Integer.parseInt(parts[0])
                };
            }
        }
        
        return new int[] { pos };
    }
    
    /**
     * Unlike parseRange, this keeps '-' as a sign, so "<-3>" from the '<' gives {3, -3}. Without
     * digits, Integer.parseInt throws NumberFormatException.
     */
    public static int[] parseNumber(char[] spec, int pos) {
        String rawNumber = "";
        
        ++pos;
        while (
                pos < spec.length &&
                        (
                                spec[pos] >= '0' && spec[pos] <= '9' ||
                                        spec[pos] == '-'
                        )
        ) {
            rawNumber += spec[pos];
            
            ++pos;
        }
        
        return new int[] { pos, Integer.parseInt(rawNumber) };
    }
}
