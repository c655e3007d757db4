/*
 * A mutable pair of integer coordinates with value semantics: equals, hashCode and toString all
 * read both x and y, and copy always builds a new instance. Because setters change the fields, an
 * instance's hash and equality can change after it is stored in a hash-based collection.
 */
package app.prefs;

public final class CircleCenter {

    private int x;

    private int y;

    public CircleCenter(int x, int y) {
        this.x = x;
        this.y = y;
    }

    // Bit 1 of mask keeps the current x, bit 2 keeps the current y.
    public static CircleCenter copy$default(CircleCenter circleCenter, int x, int y, int mask, Object obj) {
        // With mask 3 both coordinates are kept, so the passed x and y are ignored and an equal
        // copy comes back; with mask 0 the passed values are used as given.
        if ((mask & 1) != 0) {
            x = circleCenter.x;
        }
        if ((mask & 2) != 0) {
            y = circleCenter.y;
        }
        return circleCenter.copy(x, y);
    }

    /**
     * component1 and component2 return x and y, the same values as getCenterX and getCenterY.
     */
    public final int component1() {
        return this.x;
    }

    public final int component2() {
        return this.y;
    }

    public final CircleCenter copy(int x, int y) {
        return new CircleCenter(x, y);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircleCenter)) {
            return false;
        }
        CircleCenter circleCenter = (CircleCenter) obj;
        return this.x == circleCenter.x && this.y == circleCenter.y;
    }

    public final int getCenterX() {
        return this.x;
    }

    public final int getCenterY() {
        return this.y;
    }

    public int hashCode() {
        // For (2, 3) the hash is 2 * 31 + 3 = 65.
        return (this.x * 31) + this.y;
    }

    public final void setCenterX(int x) {
        this.x = x;
    }

    public final void setCenterY(int y) {
        this.y = y;
    }

    public String toString() {
        return "CircleCenter(x=" + this.x + ", y=" + this.y + ")";
    }
}
