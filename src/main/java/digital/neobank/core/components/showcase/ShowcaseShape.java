/*
 * Lists the two outline shapes for a showcase highlight; entries is built once from values() in
 * declaration order.
 */
package digital.neobank.core.components.showcase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShowcaseShape {
    CIRCLE,
    ROUNDED_RECTANGLE;

    private static final EnumEntries<ShowcaseShape> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShowcaseShape> getEntries() {
        return entries;
    }
}
