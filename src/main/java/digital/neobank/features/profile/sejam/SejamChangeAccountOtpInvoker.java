/*
 * Turns a SejamChangeAccountOtpFragment into a no-argument Kotlin callback. The id fixed when the
 * object is built picks between onResendClicked and onConfirmClicked on each invoke.
 */
package digital.neobank.features.profile.sejam;

import kotlin.jvm.functions.Function0;

public final class SejamChangeAccountOtpInvoker implements Function0 {
    public final int caseId;
    public final SejamChangeAccountOtpFragment fragment;

    public SejamChangeAccountOtpInvoker(SejamChangeAccountOtpFragment sejamChangeAccountOtpFragment, int i) {
        this.caseId = i;
        this.fragment = sejamChangeAccountOtpFragment;
    }

    @Override // CallbackTypes.Function0
    public final Object invoke() {
        // Id 0 resends. The default branch catches every other value, so ids 1, 2 and -5 all
        // confirm.
        switch (this.caseId) {
            case 0:
                return SejamChangeAccountOtpFragment.onResendClicked(this.fragment);
            default:
                return SejamChangeAccountOtpFragment.onConfirmClicked(this.fragment);
        }
    }
}
