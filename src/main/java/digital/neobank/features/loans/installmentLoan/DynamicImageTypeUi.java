package digital.neobank.features.loans.installmentLoan;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesKt;

/**
 * Keep holds the constant names, so name-based lookups still match.
 */
@Keep
public enum DynamicImageTypeUi {
    AMOUNT,
    COPY,
    NOTHING;

    private static final EnumEntries entries = EnumEntriesKt.c(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
