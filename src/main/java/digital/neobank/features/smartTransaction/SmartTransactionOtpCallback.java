/*
 * Binds a boolean flag and a view model to the success handlers of three operations: requesting an
 * OTP, syncing contacts and validating a destination.
 */
package digital.neobank.features.smartTransaction;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.OtpResultDto;

public final class SmartTransactionOtpCallback implements ValueCallback {
    public final int kind;
    public final boolean flag;
    public final SmartTransactionViewModel viewModel;

    public SmartTransactionOtpCallback(boolean z, SmartTransactionViewModel smartTransactionViewModel, int i) {
        this.kind = i;
        this.flag = z;
        this.viewModel = smartTransactionViewModel;
    }

    /**
     * This constructor always sets kind 1, so it serves only the contact-sync branch.
     */
    public SmartTransactionOtpCallback(SmartTransactionViewModel smartTransactionViewModel, boolean z) {
        this.kind = 1;
        this.viewModel = smartTransactionViewModel;
        this.flag = z;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // The flag comes first in kinds 0 and 2 but second in kind 1, matching each handler's own
        // parameter order.
        switch (this.kind) {
            case 0:
                return RequestOtpCoroutine.onSuccess(this.flag, this.viewModel, (OtpResultDto) obj);
            case 1:
                return SyncContactsCoroutine.onSuccess(this.viewModel, this.flag, (SyncCustomerContactsResponse) obj);
            // Kind 2 and any other value outside 0 and 1 treat the value as a
            // ValidateSmartDestinationNumberResponse.
            default:
                return ValidateDestinationCoroutine.onSuccess(this.flag, this.viewModel, (ValidateSmartDestinationNumberResponse) obj);
        }
    }
}
