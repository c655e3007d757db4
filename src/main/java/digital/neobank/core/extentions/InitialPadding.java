/*
 * Holds four padding values (left, top, right, bottom) that cannot change, with data-class style
 * copy, equality, hash and string methods. Each value has two identical readers, getX() and x().
 */
package digital.neobank.core.extentions;

public final class InitialPadding {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each set bit in i replaces that argument with initialPadding's own value: 1 left, 2 top, 4
     * right, 8 bottom. For example, i = 5 keeps left and right from initialPadding and takes top
     * and bottom from the arguments.
     */
    public static InitialPadding copy$default(InitialPadding initialPadding, int left, int top, int right, int bottom, int i, Object obj) {
        if ((i & 1) != 0) {
            left = initialPadding.left;
        }
        if ((i & 2) != 0) {
            top = initialPadding.top;
        }
        if ((i & 4) != 0) {
            right = initialPadding.right;
        }
        if ((i & 8) != 0) {
            bottom = initialPadding.bottom;
        }
        return initialPadding.copy(left, top, right, bottom);
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final InitialPadding copy(int left, int top, int right, int bottom) {
        return new InitialPadding(left, top, right, bottom);
    }

    public final int bottom() {
        return this.bottom;
    }

    public final int left() {
        return this.left;
    }

    public final int right() {
        return this.right;
    }

    public final int top() {
        return this.top;
    }

    @Override
    public String toString() {
        return "InitialPadding(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, so (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
        // = 31810. Large values wrap around silently on int overflow.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or non-InitialPadding argument returns false; otherwise all four fields must be
        // equal.
        if (!(obj instanceof InitialPadding)) {
            return false;
        }
        InitialPadding initialPadding = (InitialPadding) obj;
        if (this.left != initialPadding.left) {
            return false;
        }
        if (this.top != initialPadding.top) {
            return false;
        }
        if (this.right != initialPadding.right) {
            return false;
        }
        return this.bottom == initialPadding.bottom;
    }
}
