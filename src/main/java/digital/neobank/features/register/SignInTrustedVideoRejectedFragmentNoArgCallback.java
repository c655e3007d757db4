/*
 * Wraps one SignInTrustedVideoRejectedFragment and a handler id as a NoArgCallback, so one class
 * serves two fragment actions.
 */
package digital.neobank.features.register;

import callbacks.NoArgCallback;

/**
 * Runs the {@link SignInTrustedVideoRejectedFragment} handler selected by {@code id}.
 */
public final class SignInTrustedVideoRejectedFragmentNoArgCallback implements NoArgCallback {
  public final int id;

  public final SignInTrustedVideoRejectedFragment $this;

  public SignInTrustedVideoRejectedFragmentNoArgCallback(
      SignInTrustedVideoRejectedFragment sign_in_trusted_video_rejected_fragment, int i) {
    this.id = i;
    this.$this = sign_in_trusted_video_rejected_fragment;
  }

  @Override
  public final Object invoke() {
    // Id 0 runs the retry handler; every other id, not just 1, runs the cancel handler, and invoke
    // returns that handler's result.
    switch (this.id) {
      case 0: {
        return SignInTrustedVideoRejectedFragment.onRetryObserved(this.$this);
      }
      default: {
        return SignInTrustedVideoRejectedFragment.onCancelClicked(this.$this);
      }
    }
  }
}
