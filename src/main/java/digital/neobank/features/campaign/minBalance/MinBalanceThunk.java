/*
 * Adapts a minimum-balance fragment and a kind code into a no-argument callback.
 */
package digital.neobank.features.campaign.minBalance;

// Runs one of two fragment callbacks, chosen by kind.
public final class MinBalanceThunk implements CallbackTypes.NoArgCallback {
  public final int kind;

  public final MinBalanceFragment fragment;

  public MinBalanceThunk(MinBalanceFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Kind 0 calls triggerStartAction; every other value, not only 1, falls to onMainPageClick.
    switch (kind) {
    case 0:

    {
      return MinBalanceFragment.triggerStartAction(fragment);
    }
    default:

    {
      return MinBalanceFragment.onMainPageClick(fragment);
    }
    }
  }
}
