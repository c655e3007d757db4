/*
 * Calls one of two static OtpPin2Fragment handlers with the stored fragment when invoked.
 */
package digital.neobank.features.home;

import kotlin.jvm.functions.Function0;

/**
 * Calls the OtpPin2Fragment handler selected by index.
 */
public final class OtpPin2Supplier implements Function0 {
    public final int index;

    public final OtpPin2Fragment fragment;
    public OtpPin2Supplier(OtpPin2Fragment fragment, int index) { this.index = index; this.fragment = fragment; }

    @Override
    public final Object invoke() {
        // Index 0 reaches onRetryRequested; any other index reaches onResendClicked.
        switch (index) {
            case 0:
                return OtpPin2Fragment.onRetryRequested(fragment);
            default:
                return OtpPin2Fragment.onResendClicked(fragment);
        }
    }
}
