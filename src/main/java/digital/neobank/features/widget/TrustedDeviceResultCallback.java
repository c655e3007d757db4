/*
 * Sends values emitted for TrustedDeviceFragment to one of eight static handlers. One class serves
 * the trusted-device result, version check, failure, three loading flags, server error and public
 * key. The case index given at construction decides which handler applies, and so which argument
 * type is expected.
 */
package digital.neobank.features.widget;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.register.RequestTrustedDeviceResult;
import digital.neobank.features.splash.CheckVersionDto;

import java.security.PublicKey;

public final class TrustedDeviceResultCallback implements ValueCallback {
    public TrustedDeviceResultCallback(TrustedDeviceFragment trustedDeviceFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = trustedDeviceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 3, 4 and 5 all take a boxed Boolean but reach three different handlers. Swapping
        // those indexes still compiles and runs, yet drives a different handler. Any index outside
        // 0 to 6 expects a PublicKey.
        switch (this.caseIndex) {
            case 0:
                return TrustedDeviceFragment.onTrustedDeviceResultBridge(this.target, (RequestTrustedDeviceResult) obj);
            case 1:
                return TrustedDeviceFragment.handleCheckVersionBridge(this.target, (CheckVersionDto) obj);
            case 2:
                return TrustedDeviceFragment.handleFailureBridge(this.target, (Failure) obj);
            case 3:
                return TrustedDeviceFragment.setLoadingVisibleBridge(this.target, (Boolean) obj);
            case 4:
                return TrustedDeviceFragment.setLoadingVisibleBridge3(this.target, (Boolean) obj);
            case 5:
                return TrustedDeviceFragment.setLoadingVisibleBridge2(this.target, (Boolean) obj);
            case 6:
                return TrustedDeviceFragment.handleServerErrorBridge(this.target, (GeneralServerError) obj);
            default:
                return TrustedDeviceFragment.onPublicKeyReadyBridge(this.target, (PublicKey) obj);
        }
    }

    public final TrustedDeviceFragment target;

    public final int caseIndex;
}
