/*
 * Packs a fragment and three captured values into a no-argument Kotlin function, so the OTP
 * fragment can defer a verify or resend call until the function is invoked. The values are fixed
 * at construction and passed unchanged on every invocation.
 */
package digital.neobank.features.broker;

import kotlin.jvm.functions.Function0;

public final class BrokerCancellationRetryTask implements Function0 {
    // Selects which callback body to run
    public final int index;
    public final BrokerCancellationOtpFragment fragment;
    public final String firstText;
    public final String secondText;
    public final Long longValue;

    public BrokerCancellationRetryTask(BrokerCancellationOtpFragment brokerCancellationOtpFragment, String str, String str2, Long l, int i) {
        this.index = i;
        this.fragment = brokerCancellationOtpFragment;
        this.firstText = str;
        this.secondText = str2;
        this.longValue = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only index 0 verifies; any other index resends.
        switch (index) {
            case 0:
                return BrokerCancellationOtpFragment.onVerifyRequested(this.fragment, this.firstText, this.secondText, this.longValue);
            default:
                return BrokerCancellationOtpFragment.onResendRequested(this.fragment, this.firstText, this.secondText, this.longValue);
        }
    }
}
