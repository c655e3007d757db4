/*
 * Wraps SupportFragment's support actions as Kotlin Function0 instances chosen by caseId: copying
 * the phone number, calling it, opening online support and sending email.
 */
package digital.neobank.features.register;

import kotlin.jvm.functions.Function0;

public final class SupportFragmentInvoker implements Function0 {
    public final int caseId;
    public final SupportFragment fragment;

    public SupportFragmentInvoker(SupportFragment supportFragment, int i) {
        this.caseId = i;
        this.fragment = supportFragment;
    }

    @Override
    public final Object invoke() {
        // Case 3 and any id outside 0 to 2 run sendSupportEmail.
        switch (this.caseId) {
            case 0:
                return SupportFragment.copyPhoneNumber(this.fragment);
            case 1:
                return SupportFragment.callSupportPhone(this.fragment);
            case 2:
                return SupportFragment.navigateToOnlineSupport(this.fragment);
            default:
                return SupportFragment.sendSupportEmail(this.fragment);
        }
    }
}
