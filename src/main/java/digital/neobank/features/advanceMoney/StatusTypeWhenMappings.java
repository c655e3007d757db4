/*
 * Fills a lookup table once, at class initialization, keyed by StatusType ordinal.
 * WAIT_FOR_ASSESSMENT maps to 1 and REJECTED to 2; every other constant stays 0.
 */
package digital.neobank.features.advanceMoney;

// Maps StatusType constants to the case indices of switch statements over them.
public abstract class StatusTypeWhenMappings {
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$StatusType;

    static {
        int[] mapping = new int[StatusType.values().length];
        // If a constant is missing from StatusType at run time, NoSuchFieldError is swallowed and
        // its slot stays 0, so class loading does not fail.
        try {
            mapping[StatusType.WAIT_FOR_ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StatusType.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$advanceMoney$StatusType = mapping;
    }
}
