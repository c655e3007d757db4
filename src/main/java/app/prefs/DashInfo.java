/*
 * An immutable pair of float dash lengths, one drawn and one skipped, with value semantics:
 * equals, hashCode and toString all read both lengths. copy and copy$default build new instances,
 * the latter taking each length from the existing instance or from the arguments according to a
 * bit mask.
 */
package app.prefs;

public final class DashInfo {
    private final float intervalOffSize;
    private final float intervalOnSize;

    /**
     * Arguments come in on-then-off order, the reverse of the field declarations, so callers must
     * pass the drawn length first.
     */
    public DashInfo(float intervalOnSize, float intervalOffSize) {
        this.intervalOnSize = intervalOnSize;
        this.intervalOffSize = intervalOffSize;
    }

    // Bit 1 of mask keeps the current on size, bit 2 keeps the current off size.
    public static DashInfo copy$default(DashInfo dashInfo, float intervalOnSize, float intervalOffSize, int mask, Object obj) {
        // With mask 1 the existing on size is kept and the passed off size is used; for example
        // copying DashInfo(4, 2) with on 9, off 5 and mask 1 gives DashInfo(4, 5).
        if ((mask & 1) != 0) {
            intervalOnSize = dashInfo.intervalOnSize;
        }
        if ((mask & 2) != 0) {
            intervalOffSize = dashInfo.intervalOffSize;
        }
        return dashInfo.copy(intervalOnSize, intervalOffSize);
    }

    public final float component1() {
        return this.intervalOnSize;
    }

    public final float component2() {
        return this.intervalOffSize;
    }

    public final DashInfo copy(float intervalOnSize, float intervalOffSize) {
        return new DashInfo(intervalOnSize, intervalOffSize);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashInfo)) {
            return false;
        }
        DashInfo dashInfo = (DashInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        return Float.compare(this.intervalOnSize, dashInfo.intervalOnSize) == 0 && Float.compare(this.intervalOffSize, dashInfo.intervalOffSize) == 0;
    }

    public final float getIntervalOffSize() {
        return this.intervalOffSize;
    }

    public final float getIntervalOnSize() {
        return this.intervalOnSize;
    }

    public int hashCode() {
        // floatToIntBits follows the same rules as Float.compare for NaN and signed zero, so equal
        // instances always hash alike.
        return Float.floatToIntBits(this.intervalOffSize) + (Float.floatToIntBits(this.intervalOnSize) * 31);
    }

    public String toString() {
        return "DashInfo(intervalOnSize=" + this.intervalOnSize + ", intervalOffSize=" + this.intervalOffSize + ")";
    }
}
