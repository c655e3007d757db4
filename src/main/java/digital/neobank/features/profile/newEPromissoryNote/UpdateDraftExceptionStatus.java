/*
 * Maps each draft field that can be rejected to a fixed code string through getErrorCode, and
 * exposes all constants through a list built once from values().
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UpdateDraftExceptionStatus {
    IDENTITY_NUMBER,
    PHONE_NUMBER,
    ADDRESS,
    AMOUNT,
    AMOUNT_IS_LESS,
    PLACE_PAYMENT,
    DESCRIPTION,
    DUE_DATE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * All eight constants have a case, so the default throw never runs for them, but a constant
     * added without a case would throw NoWhenBranchMatchedException here. Codes do not follow
     * declaration order, for example AMOUNT_IS_LESS maps to 4037 while ADDRESS maps to 4079, so
     * look up codes through this switch rather than by ordinal.
     */
    public final String getErrorCode() {
        switch (this) {
            case IDENTITY_NUMBER:
                return "4073";

            case PHONE_NUMBER:
                return "4078";

            case AMOUNT_IS_LESS:
                return "4037";

            case ADDRESS:
                return "4079";

            case AMOUNT:
                return "4082";

            case PLACE_PAYMENT:
                return "4084";

            case DESCRIPTION:
                return "4085";

            case DUE_DATE:
                return "4074";

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
