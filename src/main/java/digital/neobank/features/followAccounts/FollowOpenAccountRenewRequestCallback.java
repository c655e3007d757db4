/*
 * Adapts the renew-request fragment's tracking-link and renew-request handlers to the
 * NoArgCallback interface, fixing the account at construction so each call acts on it.
 */
package digital.neobank.features.followAccounts;

import callbacks.NoArgCallback;

import digital.neobank.features.openAccount.GetLastOpenAccountResponse;

// Dispatches to one of the fragment's actions for the given account, chosen by type.
public final class FollowOpenAccountRenewRequestCallback implements NoArgCallback {
  public final int type;

  /**
   * Passed unchanged to whichever handler the type selects.
   */
  public final GetLastOpenAccountResponse account;

  public final FollowOpenAccountRenewRequestFragment f;

  public FollowOpenAccountRenewRequestCallback(GetLastOpenAccountResponse account,
      FollowOpenAccountRenewRequestFragment f, int type) {
    this.type = type;
    this.account = account;
    this.f = f;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0: {
        return FollowOpenAccountRenewRequestFragment.onTrackingUrlClick(account, f);
      }
      // Any type other than 0 runs the renew-request handler.
      default: {
        return FollowOpenAccountRenewRequestFragment.onRequestRenewClick(account, f);
      }
    }
  }
}
