/*
 * Adapts the rejected-cancellation fragment's two click handlers to the NoArgCallback interface,
 * so one class serves both buttons.
 */
package digital.neobank.features.followAccounts;

import callbacks.NoArgCallback;

// Dispatches to one of the fragment's actions, chosen by type.
public final class FollowOpenAccountRejectedCancellationCallback implements NoArgCallback {
  public final int type;

  public final FollowOpenAccountRejectedCancellationFragment f;

  public FollowOpenAccountRejectedCancellationCallback(
      FollowOpenAccountRejectedCancellationFragment f, int type) {
    this.type = type;
    this.f = f;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0: {
        return FollowOpenAccountRejectedCancellationFragment.onCloseClick(f);
      }
      // Every type other than 0 lands here, so an unexpected value runs submit rather than
      // failing.
      default: {
        return FollowOpenAccountRejectedCancellationFragment.onSubmitClick(f);
      }
    }
  }
}
