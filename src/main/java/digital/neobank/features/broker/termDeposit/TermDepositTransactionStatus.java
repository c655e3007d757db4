package digital.neobank.features.broker.termDeposit;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;

import theme.Colors;

@Keep
public enum TermDepositTransactionStatus {

    SUCCEEDED,
    FAILED;

    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Success and failure map to different date colors; any new constant needs its own case, or
     * this throws NoWhenBranchMatchedException.
     */
    public final int getDateTextColor() {
        switch (this) {
            case SUCCEEDED:
                return Colors.success;
            case FAILED:
                return Colors.failure;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Failed entries reuse the failure color for the description, while success uses a separate
     * text shade rather than the date color.
     */
    public final int getDescriptionTextColor() {
        switch (this) {
            case SUCCEEDED:
                return Colors.successText;
            case FAILED:
                return Colors.failure;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
