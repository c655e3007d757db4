/*
 * Forwards each observed value to one of two static SignInFragment handlers chosen by the
 * constructor's id, casting the value to that handler's type.
 */
package digital.neobank.features.register;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SignInFragmentObserver implements Observer {
    public final int callbackId;
    public final SignInFragment fragment;

    public SignInFragmentObserver(SignInFragment signInFragment, int i) {
        this.callbackId = i;
        fragment = signInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.callbackId) {
            case 0:
                SignInFragment.onLoginSuccessCallback(this.fragment, (SignUpResposeModel) obj);
                return;
            // Every id but 0 lands here and expects a List.
            default:
                SignInFragment.onListLoaded(this.fragment, (List) obj);
                return;
        }
    }
}
