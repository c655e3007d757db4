/*
 * Builds the navigation directions that lead out of the my-collaterals screen: two plain actions
 * with no arguments, and one to the filter screen that carries a FilterResult under the key
 * "filters". The filter action keeps its argument in a map and only turns it into a Bundle when
 * the navigation library calls getArguments, choosing Parcelable or Serializable storage by what
 * FilterResult implements. Its equals and hashCode take both the filters and the action id into
 * account, so two directions are equal only when both match.
 */
package digital.neobank.features.collatral;

import digital.neobank.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CollateralMyCollateralsDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private CollateralMyCollateralsDirections() {
  }

  /**
   * The returned action always holds a "filters" entry, even when null is passed.
   */
  public static ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment actionToCollateralMyCollateralsFilterFragment(
      FilterResult filters) {
    return new ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment(filters);
  }

  public static NavDirections actionToCollateralList() {
    return new ActionOnlyNavDirections(R.id.actionToCollateralList);
  }

  public static NavDirections actionToCollateralDetails() {
    return new ActionOnlyNavDirections(R.id.actionToCollateralDetails);
  }

  public static class ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; setFilters overwrites the same key, so the last value set
     * wins.
     */
    private final HashMap arguments = new HashMap();

    private ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment(
        FilterResult filters) {
      this.arguments.put("filters", filters);
    }

    public ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment setFilters(
        FilterResult filters) {
      this.arguments.put("filters", filters);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("filters")) {
        FilterResult filters = (FilterResult) arguments.get("filters");
        // The Parcelable check runs first and also catches null, so a null filters is written with
        // putParcelable as a null entry whatever FilterResult implements, and the key still exists
        // on the receiving side.
        if (Parcelable.class.isAssignableFrom(FilterResult.class) || filters == null) {
          __result.putParcelable("filters", (Parcelable) Parcelable.class.cast(filters));
        } else if (Serializable.class.isAssignableFrom(FilterResult.class)) {
          __result.putSerializable("filters", (Serializable) Serializable.class.cast(filters));
        } else {
          // Reached only when FilterResult is neither Parcelable nor Serializable, and then it
          // fails at navigation time, not when the action is built.
          throw new UnsupportedOperationException(FilterResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToCollateralMyCollateralsFilterFragment;
    }

    @SuppressWarnings("unchecked")
    public FilterResult getFilters() {
      return (FilterResult) arguments.get("filters");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment that = (ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment) object;
      if (arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
        return false;
      }
      // Null-safe comparison: two null filters match, and one null against a non-null value does
      // not.
      if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with null filters and action id A, the result is 31 * (31 * 1 + 0) + A =
      // 961 + A.
      result = 31 * result + (getFilters() != null ? getFilters().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollateralMyCollateralsFragmentToCollateralMyCollateralsFilterFragment(actionId=" + getActionId() + "){"
          + "filters=" + getFilters()
          + "}";
    }
  }
}
