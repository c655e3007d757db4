/*
 * Wraps one of three SignInFragment2 static callbacks as a Kotlin Function0, so one class can
 * stand in for several no-argument lambdas. The caseId fixed at construction picks which callback
 * invoke runs.
 */
package digital.neobank.features.register;

import kotlin.jvm.functions.Function0;

public final class RegisterFragmentInvoker implements Function0 {
    public final int caseId;
    public final SignInFragment2 fragment;

    public RegisterFragmentInvoker(SignInFragment2 signInFragment2, int i) {
        this.caseId = i;
        this.fragment = signInFragment2;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly; 2 and any other caseId fall through to
        // onSessionCheckResult.
        switch (this.caseId) {
            case 0:
                return SignInFragment2.onTrustedDeviceRequired(this.fragment);
            case 1:
                return SignInFragment2.onSignOutWrapper(this.fragment);
            default:
                return SignInFragment2.onSessionCheckResult(this.fragment);
        }
    }
}
