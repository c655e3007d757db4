/*
 * Builds argument-free directions for the point lottery screen's three actions, each an
 * ActionOnlyNavDirections around one R.id action. The private constructor leaves only these static
 * factories.
 */
package digital.neobank.features.campaign.pointLottery;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class PointLotteryNavDirections {
  private PointLotteryNavDirections() {
  }

  public static NavDirections openLotteryResult() {
    return new ActionOnlyNavDirections(R.id.actionOpenLotteryResult);
  }

  public static NavDirections openLotteryInfo() {
    return new ActionOnlyNavDirections(R.id.actionOpenLotteryInfo);
  }

  public static NavDirections actionPointLotteryFragmentToChanceHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.actionPointLotteryFragmentToChanceHistoryFragment);
  }
}
