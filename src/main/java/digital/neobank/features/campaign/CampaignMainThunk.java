/*
 * Adapts the campaign main fragment and a kind code into a no-argument callback.
 */
package digital.neobank.features.campaign;

// Runs one of two fragment callbacks, chosen by kind.
public final class CampaignMainThunk implements CallbackTypes.NoArgCallback {
  public final int kind;

  public final CampaignMainFragment fragment;

  public CampaignMainThunk(CampaignMainFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Kind 0 calls openCalculatorScreen; every other value, not only 1, falls to
    // openIncreaseAmountScreen.
    switch (kind) {
    case 0:

    {
      return CampaignMainFragment.openCalculatorScreen(fragment);
    }
    default:

    {
      return CampaignMainFragment.openIncreaseAmountScreen(fragment);
    }
    }
  }
}
