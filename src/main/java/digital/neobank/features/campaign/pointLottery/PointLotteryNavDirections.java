package digital.neobank.features.campaign.pointLottery;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

public class PointLotteryNavDirections {
  private PointLotteryNavDirections() {
  }

  /**
   * Both actions carry no arguments.
   */
  public static NavDirections openLotteryResult() {
    return new ActionOnlyNavDirections(ResourceIds.actionOpenLotteryResult);
  }

  public static NavDirections openLotteryInfo() {
    return new ActionOnlyNavDirections(ResourceIds.actionOpenLotteryInfo);
  }
}
