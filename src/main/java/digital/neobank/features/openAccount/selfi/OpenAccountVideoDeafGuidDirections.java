package digital.neobank.features.openAccount.selfi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import navgraph.GraphDirections;
import navgraph.NavigationIds;

/**
 * Directions from the deaf-guide screen: one argument-less action, plus the shared global action
 * builder.
 */
@SuppressWarnings("unused")
public class OpenAccountVideoDeafGuidDirections {
  private OpenAccountVideoDeafGuidDirections() {
  }

  @NonNull
  public static NavDirections actionToVideoGuidScreen() {
    return new ActionOnlyNavDirections(NavigationIds.actionToVideoGuidScreen);
  }

  public static GraphDirections.NavigationActionBuilder builder() {
    return GraphDirections.globalActionBuilder();
  }
}
