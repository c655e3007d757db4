package digital.neobank.features.campaign;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

public class CampaignNavDirections {
  private CampaignNavDirections() {
  }

  /**
   * Each factory returns an action with no arguments, so the destination must not need any.
   */
  public static NavDirections openCampaignList() {
    return new ActionOnlyNavDirections(ResourceIds.actionOpenCampaignList);
  }

  public static NavDirections openCampaignDetails() {
    return new ActionOnlyNavDirections(ResourceIds.actionOpenCampaignDetails);
  }

  public static NavDirections openCampaignWinners() {
    return new ActionOnlyNavDirections(ResourceIds.actionOpenCampaignWinners);
  }

  public static NavDirections openCampaignRewards() {
    return new ActionOnlyNavDirections(ResourceIds.actionOpenCampaignRewards);
  }
}
