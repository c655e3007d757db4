/*
 * Forwards key events from a view to the key handler of one of nine fragments, chosen by kind. It
 * returns that handler's boolean, which tells the view system whether the event was consumed. One
 * class serves fragments from several features, so the target is held as BaseFragment and cast
 * back to its concrete type in each branch. The kind given to the constructor must match the
 * fragment's real type. A mismatch is not caught when the listener is built; it throws
 * ClassCastException on the first key event.
 */
package digital.neobank.features.cardPins;

import android.view.KeyEvent;
import android.view.View;

import digital.neobank.features.forgetPassword.ForgotPasswordRejectedFragment;
import digital.neobank.features.forgetPassword.ForgotPasswordStateFragment;
import digital.neobank.features.forgetPassword.ForgotPasswordVerifyPhoneFragment;
import digital.neobank.features.openAccount.OpenAccountStepsFragment;
import digital.neobank.features.profile.ProfileInvitationCodeFragment;
import digital.neobank.features.register.SignInFragment;
import digital.neobank.features.register.SignUpIdentificationFragment;
import digital.neobank.features.register.SignUpPhoneFragment;
import digital.neobank.platform.BaseFragment;

public final class FragmentKeyListener implements View.OnKeyListener {

    // Selects which fragment's key handler the event is forwarded to
    public final int kind;
    /**
     * Stored as the common base type; each kind value assumes one concrete subclass.
     */
    public final BaseFragment target;

    public FragmentKeyListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Each case passes the view, key code and event through unchanged, so the chosen handler
        // alone decides what to do and whether to consume the key.
        switch (kind) {
            case 0: return Pin1GuidFragment.onKeyEvent((Pin1GuidFragment) target, view, keyCode, event);
            case 1: return ForgotPasswordRejectedFragment.onKeyPressed((ForgotPasswordRejectedFragment) target, view, keyCode, event);
            case 2: return ForgotPasswordStateFragment.onKeyPressed((ForgotPasswordStateFragment) target, view, keyCode, event);
            case 3: return ForgotPasswordVerifyPhoneFragment.onBackKey((ForgotPasswordVerifyPhoneFragment) target, view, keyCode, event);
            case 4: return OpenAccountStepsFragment.onBackKey((OpenAccountStepsFragment) target, view, keyCode, event);
            case 5: return ProfileInvitationCodeFragment.onKeyPressed((ProfileInvitationCodeFragment) target, view, keyCode, event);
            case 6: return SignInFragment.onBackKey((SignInFragment) target, view, keyCode, event);
            case 7: return SignUpIdentificationFragment.onBackKeyPressed((SignUpIdentificationFragment) target, view, keyCode, event);
            // Any kind above 7, or below 0, lands here and casts the target to
            // SignUpPhoneFragment.
            default: return SignUpPhoneFragment.onBackKey((SignUpPhoneFragment) target, view, keyCode, event);
        }
    }
}
