/*
 * Exposes the navigation actions leaving the deaf-guide destination: one argument-free action to
 * the video guide screen, plus builder, which forwards to the global actions from
 * NavGraphDirections.
 */
package digital.neobank.features.openAccount.selfi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import digital.neobank.R;

@SuppressWarnings("unused")
public class OpenAccountVideoDeafGuidDirections {
  private OpenAccountVideoDeafGuidDirections() {
  }

  @NonNull
  public static NavDirections actionToVideoGuidScreen() {
    return new ActionOnlyNavDirections(R.id.actionToVideoGuidScreen);
  }

  public static NavGraphDirections.GlobalAction builder() {
    return NavGraphDirections.globalAction();
  }
}
