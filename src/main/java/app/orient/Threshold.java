/*
 * Compares inclusive or exclusive bounds and prints a value cut to two decimals.
 */
package app.orient;

public class Threshold {

    private double value;
    private boolean inclusive;

    public Threshold(double value, boolean inclusive){
        this.value = value;
        this.inclusive = inclusive;
    }

    public boolean fitsWithin(Threshold t){
        // An exclusive bound fits only inside another exclusive one with an equal or larger value,
        // while an inclusive bound fits any exclusive one whatever its value.
        if(this.inclusive)
            return (!t.inclusive || this.value <= t.value);
        else return (!t.inclusive && this.value <= t.value);
    }

    public String toShortString(){
        String s = Double.toString(value);
        // 3.14159 gives "3.14", while 1.5 gives "1.5" because the end index is clamped to the
        // string length.
        int index = s.indexOf('.') + 3;
        if(index > s.length())
            index = s.length();
        return s.substring(0, index);
    }
}
