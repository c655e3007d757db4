/*
 * Adapts a single-argument callback to the main-page fragment's typed result handlers. The index
 * given at construction picks the handler, and the incoming Object is cast to the type that
 * handler expects. Passing a value of the wrong type for the index throws ClassCastException
 * before any handler runs.
 */
package digital.neobank.features.smartTransaction;

import callbacks.ValueCallback;
import digital.neobank.core.util.BankAccountDetilDto;
import shared.EmptyResult;
import shared.ValuePair;

public final class MainPageSelectionCallback implements ValueCallback {
    public final int caseIndex;
    public final SmartTransactionsMainPageFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // caseIndex selects which fragment handler receives the value
        switch (i) {
            case 0:
                return SmartTransactionsMainPageFragment.onDestinationValidated(fragment, (ValidateSmartDestinationNumberResponse) obj);
            case 1:
                // The value is unboxed here, so a null input throws NullPointerException instead
                // of reaching the handler.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return SmartTransactionsMainPageFragment.onFlagChanged(fragment, booleanValue);
            case 2:
                return SmartTransactionsMainPageFragment.onContactsSynced(fragment, (SyncCustomerContactsResponse) obj);
            case 3:
                return SmartTransactionsMainPageFragment.onActionCompleted(fragment, (EmptyResult) obj);
            case 4:
                return SmartTransactionsMainPageFragment.onValuePairReceived(fragment, (ValuePair) obj);
            case 5:
                return SmartTransactionsMainPageFragment.onBankAccountDetailsLoaded(fragment, (BankAccountDetilDto) obj);
            default:
                // Unlike case 1, the Boolean is passed still boxed, so null reaches the handler.
                // Every index outside 0 to 5 ends up here.
                return SmartTransactionsMainPageFragment.onStateChanged(fragment, (Boolean) obj);
        }
    }

    public MainPageSelectionCallback(SmartTransactionsMainPageFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
