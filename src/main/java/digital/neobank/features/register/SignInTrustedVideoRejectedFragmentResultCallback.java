/*
 * Wraps one SignInTrustedVideoRejectedFragment and an id as a ValueCallback, where the id picks
 * one of three handlers for the value it receives and the fragment is passed first.
 */
package digital.neobank.features.register;

import callbacks.ValueCallback;

/**
 * Forwards an observed value to the {@link SignInTrustedVideoRejectedFragment} handler selected by {@code id}.
 */
public final class SignInTrustedVideoRejectedFragmentResultCallback implements ValueCallback {
  public final int id;

  public final SignInTrustedVideoRejectedFragment $this;

  public SignInTrustedVideoRejectedFragmentResultCallback(
      SignInTrustedVideoRejectedFragment sign_in_trusted_video_rejected_fragment, int i) {
    this.id = i;
    this.$this = sign_in_trusted_video_rejected_fragment;
  }

  @Override
  public final Object invoke(Object p) {
    // Ids 0 and 1 pick fixed handlers and any other id the trusted-device request handler; a value
    // of the wrong type throws ClassCastException at the cast.
    switch (this.id) {
      case 0: {
        return SignInTrustedVideoRejectedFragment.onLastTrustedDeviceLoaded(this.$this,
            (GetLastTrustedDeviceResponse) p);
      }
      case 1: {
        return SignInTrustedVideoRejectedFragment.onVerifyOtpResponse(this.$this,
            (TrustedDeviceVerifyOtpResponseDto) p);
      }
      default: {
        return SignInTrustedVideoRejectedFragment.onRequestTrustedDeviceResult(this.$this,
            (RequestTrustedDeviceResult) p);
      }
    }
  }
}
