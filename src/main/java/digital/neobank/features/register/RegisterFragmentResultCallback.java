/*
 * Adapts a one-argument Kotlin lambda slot to SignInFragment2 static handlers. The caseId chosen
 * at construction selects the handler, and invoke casts its argument to the type that handler
 * takes, such as a Failure, a CheckVersionDto, a PublicKey or a Boolean loading flag.
 */
package digital.neobank.features.register;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.splash.CheckVersionDto;

import java.security.PublicKey;

import kotlin.jvm.functions.Function1;

public final class RegisterFragmentResultCallback implements Function1 {
    public final int caseId;
    public final SignInFragment2 fragment;

    public RegisterFragmentResultCallback(SignInFragment2 signInFragment2, int i) {
        this.caseId = i;
        this.fragment = signInFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens per case, so a value of the wrong type throws ClassCastException at
        // call time. For example, caseId 3 given a Failure fails before onLoadingStateChanged
        // runs. Case 7 and any unmatched id reach onPublicKeyUpdated.
        switch (this.caseId) {
            case 0:
                return SignInFragment2.onTrustedDeviceResult(this.fragment, (RequestTrustedDeviceResult) obj);
            case 1:
                return SignInFragment2.onVersionChecked(this.fragment, (CheckVersionDto) obj);
            case 2:
                return SignInFragment2.onFailureReceived(this.fragment, (Failure) obj);
            case 3:
                return SignInFragment2.onLoadingStateChanged(this.fragment, (Boolean) obj);
            case 4:
                return SignInFragment2.onDeviceKeyWrapper(this.fragment, (Boolean) obj);
            case 5:
                return SignInFragment2.onLoadingChanged(this.fragment, (Boolean) obj);
            case 6:
                return SignInFragment2.onServerErrorReceived(this.fragment, (GeneralServerError) obj);
            default:
                return SignInFragment2.onPublicKeyUpdated(this.fragment, (PublicKey) obj);
        }
    }
}
