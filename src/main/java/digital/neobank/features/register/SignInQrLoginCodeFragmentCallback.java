/*
 * Adapts one SignInQrLoginCodeFragment to the single-method ValueCallback interface. The id fixed
 * at construction picks which of seven static fragment handlers receives the value, with the
 * fragment passed first. The caller must pair each id with a source that yields that handler's
 * value type.
 */
package digital.neobank.features.register;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import events.ObservedEvent;

/**
 * Forwards an observed value to the {@link SignInQrLoginCodeFragment} handler selected by {@code id}.
 */
public final class SignInQrLoginCodeFragmentCallback implements ValueCallback {
  public final int id;

  public final SignInQrLoginCodeFragment $this;

  public SignInQrLoginCodeFragmentCallback(SignInQrLoginCodeFragment sign_in_qr_login_code_fragment,
      int i) {
    this.id = i;
    this.$this = sign_in_qr_login_code_fragment;
  }

  @Override
  public final Object invoke(Object p) {
    // Ids 0 to 5 map to fixed handlers; any other id, including negatives, falls to the
    // server-error handler, and a value of the wrong type throws ClassCastException at the cast.
    switch (this.id) {
      case 0: {
        return SignInQrLoginCodeFragment.onFailureCallback(this.$this, (Failure) p);
      }
      case 1: {
        return SignInQrLoginCodeFragment.onQrCodeResponse(this.$this,
            (GenerateQrCodeResponseDto) p);
      }
      case 2: {
        return SignInQrLoginCodeFragment.dismissDialogCallback(this.$this, (Boolean) p);
      }
      case 3: {
        return SignInQrLoginCodeFragment.onLoginSuccessCallback(this.$this, (ObservedEvent) p);
      }
      case 4: {
        return SignInQrLoginCodeFragment.timerCallback(this.$this, (Long) p);
      }
      case 5: {
        return SignInQrLoginCodeFragment.setExpiredCallback(this.$this, (Boolean) p);
      }
      default: {
        return SignInQrLoginCodeFragment.serverErrorCallback(this.$this, (GeneralServerError) p);
      }
    }
  }
}
