/*
 * Wraps a fragment and an index as a one-argument Kotlin callback. Invoke casts the incoming value
 * to the type that the chosen fragment handler expects and passes it on with the fragment. One
 * class thus covers the profile, text, message, report-details and report handlers.
 */
package digital.neobank.features.accountTransactionReportExport;

import digital.neobank.features.profile.UserProfileDto;

import kotlin.jvm.functions.Function1;

public final class AccountTransactionConfirmFunction implements Function1 {
    /**
     * This is set once in the constructor, and it must match the type of value later passed to
     * invoke.
     */
    public final int index;
    public final AccountTransactionConfirmEnglishInfoFragment fragment;

    public AccountTransactionConfirmFunction(AccountTransactionConfirmEnglishInfoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Dispatches to the fragment callback selected by index.
    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (index) {
            case 0:
                // Each branch casts the argument, so pairing an index with the wrong value type
                // throws ClassCastException.
                result = AccountTransactionConfirmEnglishInfoFragment.onUserProfileLoaded(fragment, (UserProfileDto) value);
                break;
            case 1:
                result = AccountTransactionConfirmEnglishInfoFragment.onTextReceived(fragment, (String) value);
                break;
            case 2:
                result = AccountTransactionConfirmEnglishInfoFragment.onMessageReceived(fragment, (String) value);
                break;
            case 3:
                result = AccountTransactionConfirmEnglishInfoFragment.onReportDetailsLoaded(fragment, (TransactionReportDetailsResponse) value);
                break;
            // Index 4 and any unmatched index land here; for example, index 9 still calls
            // onTransactionReportLoaded.
            default:
                result = AccountTransactionConfirmEnglishInfoFragment.onTransactionReportLoaded(fragment, (GetTransactionReportResponse) value);
        }

        return result;
    }
}
