/*
 * Adapts the winners fragment into a one-argument callback whose kind picks which fragment handler
 * receives the value.
 */
package digital.neobank.features.campaign.pointLottery.winner;

import CallbackTypes.ValueCallback;

import digital.neobank.features.campaign.PointLotteryWinnersResponse;

// Runs one of two fragment callbacks with the given value, chosen by kind.
public final class WinnersCampaignThunk implements ValueCallback {
  public final int kind;

  public final WinersCampaignFragment fragment;

  public WinnersCampaignThunk(WinersCampaignFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    // Kind 0 casts the value to PointLotteryWinnersResponse for onWinnersLoaded; any other kind
    // casts it to String for onSearchTextChanged. A value of the wrong type throws
    // ClassCastException.
    switch (kind) {
    case 0:

    {
      return WinersCampaignFragment.onWinnersLoaded(fragment, (PointLotteryWinnersResponse) value);
    }
    default:

    {
      return WinersCampaignFragment.onSearchTextChanged(fragment, (String) value);
    }
    }
  }
}
