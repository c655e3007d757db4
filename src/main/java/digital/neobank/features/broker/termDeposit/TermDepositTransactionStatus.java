/*
 * Gives the two outcomes of a term-deposit transaction their display colours: getDateTextColor and
 * getDescriptionTextColor each map a status to an Android colour resource id. FAILED uses the same
 * resource for date and description, while SUCCEEDED uses different resource ids for the two.
 */
package digital.neobank.features.broker.termDeposit;

import androidx.annotation.Keep;

import digital.neobank.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;

@Keep
public enum TermDepositTransactionStatus {

    SUCCEEDED,
    FAILED;

    private static final EnumEntries<TermDepositTransactionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TermDepositTransactionStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns a resource id, not a colour value, so callers resolve it through the context or
     * resources before use.
     */
    public final int getDateTextColor() {
        switch (this) {
            case SUCCEEDED:
                return R.color.success;
            case FAILED:
                return R.color.failure;
            // No declared constant reaches this branch; a constant added without a case here
            // throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getDescriptionTextColor() {
        switch (this) {
            case SUCCEEDED:
                return R.color.successText;
            case FAILED:
                return R.color.failure;
            // Same guard as in getDateTextColor for a constant without a case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
