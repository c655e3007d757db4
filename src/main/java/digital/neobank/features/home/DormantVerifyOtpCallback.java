/*
 * Feeds values from the OTP verification flow into DormantAccountVerifyOtpFragment through one
 * Function1 type. Loading flags, timer ticks, resend availability, server errors, failures and
 * responses each go to a separate static fragment method. The caseId set at construction selects
 * both the method and the cast applied to the incoming Object, so an instance built for one case
 * accepts only that case's argument type.
 */
package digital.neobank.features.home;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.core.util.VerifyReactiveDormantResponse;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DormantVerifyOtpCallback implements Function1 {
    /**
     * Cases 0 to 9 are explicit; 10 and every other value reach onVerifyReactiveDormantResponse.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ DormantAccountVerifyOtpFragment fragment;

    public /* synthetic */ DormantVerifyOtpCallback(DormantAccountVerifyOtpFragment dormantAccountVerifyOtpFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dormantAccountVerifyOtpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // The argument is cast to Void, so only null can arrive here without a
                // ClassCastException.
                return DormantAccountVerifyOtpFragment.inv$lambda$1(this.fragment, (Void) obj);
            case 1:
                return DormantAccountVerifyOtpFragment.onResendAvailableChanged(this.fragment, (Boolean) obj);
            case 2:
                return DormantAccountVerifyOtpFragment.onServerError(this.fragment, (GeneralServerError) obj);
            case 3:
                return DormantAccountVerifyOtpFragment.onResendTimerTick(this.fragment, (Long) obj);
            case 4:
                return DormantAccountVerifyOtpFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 5:
                return DormantAccountVerifyOtpFragment.onOtpTimerTick(this.fragment, (Long) obj);
            case 6:
                // The Boolean is unboxed here, so a null argument throws NullPointerException in
                // this case alone.
                return DormantAccountVerifyOtpFragment.onOtpEntered(this.fragment, ((Boolean) obj).booleanValue());
            case 7:
                return DormantAccountVerifyOtpFragment.onVerifyFailure(this.fragment, (Failure) obj);
            case 8:
                return DormantAccountVerifyOtpFragment.onResendFailure(this.fragment, (Failure) obj);
            case 9:
                return DormantAccountVerifyOtpFragment.onResetTransactionPinResponse(this.fragment, (CreateResetTransactionPinResponse) obj);
            default:
                return DormantAccountVerifyOtpFragment.onVerifyReactiveDormantResponse(this.fragment, (VerifyReactiveDormantResponse) obj);
        }
    }
}
