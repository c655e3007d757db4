package digital.neobank.features.profile.newEPromissoryNote.details;

import app.resources2.ResourceIds2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Argument-free navigation actions out of the Bankino detail screen, each wrapping a fixed action
 * id.
 */
public class BankinoDetailFragmentDirections {
  private BankinoDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToBankinoStepOne() {
    return new ActionOnlyNavDirections(ResourceIds2.actionToBankinoStepOne);
  }

  @NonNull
  public static NavDirections actionToBankinoStepTwo() {
    return new ActionOnlyNavDirections(ResourceIds2.actionToBankinoStepTwo);
  }
}
