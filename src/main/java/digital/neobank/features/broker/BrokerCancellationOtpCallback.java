/*
 * Adapts eight callbacks of the OTP fragment to one Kotlin one-argument function type, so a single
 * class can serve for each observer the fragment registers. Each instance holds the fragment and
 * an index that is fixed at construction. invoke casts its argument to the type the chosen branch
 * expects, then forwards it with the fragment to a static BrokerCancellationOtpFragment method and
 * returns that method's result.
 */
package digital.neobank.features.broker;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import kotlin.jvm.functions.Function1;

public final class BrokerCancellationOtpCallback implements Function1 {
    // Selects which callback body to run
    public final int index;
    public final BrokerCancellationOtpFragment fragment;

    public BrokerCancellationOtpCallback(BrokerCancellationOtpFragment brokerCancellationOtpFragment, int i) {
        index = i;
        fragment = brokerCancellationOtpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 to 6 each pick a branch; every other value, including 7 or a negative, falls
        // to the timer-tick branch. An argument of the wrong type for the index throws
        // ClassCastException at the cast.
        switch (index) {
            case 0:
                return BrokerCancellationOtpFragment.onNavigateToInvoice(fragment, (SaveUnitRequestResponse) obj);
            case 1:
                return BrokerCancellationOtpFragment.onNavigateToInvoiceConfirmed(fragment, (SaveUnitRequestResponse) obj);
            case 2:
                return BrokerCancellationOtpFragment.onSmsReceiverStart(fragment, (Void) obj);
            case 3:
                return BrokerCancellationOtpFragment.onServerError(fragment, (GeneralServerError) obj);
            case 4:
                return BrokerCancellationOtpFragment.onFailureShown(fragment, (Failure) obj);
            case 5:
                return BrokerCancellationOtpFragment.onFailureEnableVerify(fragment, (Failure) obj);
            case 6:
                return BrokerCancellationOtpFragment.onResendVisibilityChanged(fragment, (Boolean) obj);
            default:
                return BrokerCancellationOtpFragment.onTimerTick(fragment, (Long) obj);
        }
    }
}
