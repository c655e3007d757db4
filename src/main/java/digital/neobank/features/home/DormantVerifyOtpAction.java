/*
 * Wraps five no-argument actions of DormantAccountVerifyOtpFragment in one Function0 type. The
 * caseId fixed at construction selects which static fragment method runs, and that method's return
 * value goes back to the Kotlin caller unchanged.
 */
package digital.neobank.features.home;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class DormantVerifyOtpAction implements Function0 {
    /**
     * Values 0 to 3 pick the explicit cases; any other value, including negatives, falls through
     * to onDismissAction.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ DormantAccountVerifyOtpFragment fragment;

    public /* synthetic */ DormantVerifyOtpAction(DormantAccountVerifyOtpFragment dormantAccountVerifyOtpFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dormantAccountVerifyOtpFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return DormantAccountVerifyOtpFragment.inv$lambda$4(this.fragment);
            case 1:
                return DormantAccountVerifyOtpFragment.onBackAction(this.fragment);
            case 2:
                return DormantAccountVerifyOtpFragment.onResendAction(this.fragment);
            case 3:
                return DormantAccountVerifyOtpFragment.onConfirmAction(this.fragment);
            default:
                return DormantAccountVerifyOtpFragment.onDismissAction(this.fragment);
        }
    }
}
