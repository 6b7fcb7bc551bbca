/*
 * Holds a rotation amount and three flip flags parsed from text, exposed through getters; a
 * private step adds to the rotation modulo 360 and toggles whichever flags it is given.
 */
package app.orient;

public class Orientation implements Rotatable{

    private int rotation;
    private boolean flipX;
    private boolean flipY;
    private boolean flipZ;

    public Orientation(String rotation, String fX, String fY, String fZ){
        this.rotation = Integer.parseInt(rotation);
        // A flag is true only for exactly "t"; any other text leaves it false.
        this.flipX = fX.equals("t");
        this.flipY = fY.equals("t");
        this.flipZ = fZ.equals("t");
    }

    private void rotate(int i, boolean flipX, boolean flipY, boolean flipZ){
        rotation = (rotation + i) % 360;
        if(flipX) this.flipX = !this.flipX;
        if(flipY) this.flipY = !this.flipY;
        if(flipZ) this.flipZ = !this.flipZ;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }

    public boolean isFlipZ() {
        return flipZ;
    }
}
