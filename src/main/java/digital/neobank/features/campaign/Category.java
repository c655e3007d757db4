/*
 * Lists the campaign categories, with DEFAULT first at ordinal 0; @Keep stops shrinking tools from
 * removing or renaming them.
 */
package digital.neobank.features.campaign;

import androidx.annotation.Keep;

@Keep
public enum Category {
    DEFAULT,
    TOP_UP_WIN,
    INSTALLMENT_LOAN,
    COMPLETE_TASKS,
    REFER_AND_REWARD,
    POINT_LOTTERY,
    SUMMER;

    /**
     * Built once from values() when the class loads, this is an immutable list of the constants in
     * declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
