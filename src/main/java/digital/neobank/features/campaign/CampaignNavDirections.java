/*
 * Builds argument-free navigation directions for the campaign screens, each wrapping one R.id
 * action in an ActionOnlyNavDirections that a NavController can follow.
 */
package digital.neobank.features.campaign;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class CampaignNavDirections {
  /**
   * The private constructor leaves this class as a holder of static factories, and each call
   * returns a fresh directions object with no arguments.
   */
  private CampaignNavDirections() {
  }

  public static NavDirections openCampaignList() {
    return new ActionOnlyNavDirections(R.id.actionOpenCampaignList);
  }

  public static NavDirections openCampaignDetails() {
    return new ActionOnlyNavDirections(R.id.actionOpenCampaignDetails);
  }

  public static NavDirections openCampaignWinners() {
    return new ActionOnlyNavDirections(R.id.actionOpenCampaignWinners);
  }

  public static NavDirections openCampaignRewards() {
    return new ActionOnlyNavDirections(R.id.actionOpenCampaignRewards);
  }

  public static NavDirections openChanceHistory() {
    return new ActionOnlyNavDirections(R.id.actionOpenChanceHistory);
  }

  public static NavDirections openCampaignCalculator() {
    return new ActionOnlyNavDirections(R.id.actionOpenCampaignCalculator);
  }

  public static NavDirections openIncreaseAmount() {
    return new ActionOnlyNavDirections(R.id.actionOpenIncreaseAmount);
  }
}
