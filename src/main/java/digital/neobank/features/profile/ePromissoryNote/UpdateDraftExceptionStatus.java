/*
 * Maps each draft field that can fail an update to a fixed string code through getErrorCode.
 * getEntries lists the eight constants in declaration order.
 */
package digital.neobank.features.profile.ePromissoryNote;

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
    PLACE_PAYMENT,
    DESCRIPTION,
    DUE_DATE,
    AMOUNT_IS_LESS;

    private static final EnumEntries<UpdateDraftExceptionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdateDraftExceptionStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Looks the code up with a switch over this. Every constant has a case (for example, DUE_DATE
     * returns "4074"), so the default throw is reached only if a constant is added without one.
     */
    public final String getErrorCode() {
        switch (this) {
            case IDENTITY_NUMBER:
                return "4073";
            case PHONE_NUMBER:
                return "4078";
            case ADDRESS:
                return "4079";
            case AMOUNT:
                return "4082";
            case AMOUNT_IS_LESS:
                return "4037";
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
