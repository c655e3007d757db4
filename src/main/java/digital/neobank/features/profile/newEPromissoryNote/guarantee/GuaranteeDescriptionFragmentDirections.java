package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import app.resources2.ResourceIds2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The single argument-free navigation action out of the guarantee description screen.
 */
public class GuaranteeDescriptionFragmentDirections {
  private GuaranteeDescriptionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToGuaranteeDescriptionNext() {
    return new ActionOnlyNavDirections(ResourceIds2.actionToGuaranteeDescriptionNext);
  }
}
