/*
 * Reads and writes the single required "filters" argument of the collateral filter screen,
 * converting between a Bundle, a SavedStateHandle and a typed getter. Both factories throw
 * IllegalArgumentException when the key is absent, since the argument has no default value; a key
 * that is present but holds null is accepted and yields a null FilterResult. toBundle and
 * toSavedStateHandle write the value back with the same Parcelable-then-Serializable choice, so an
 * argument set can be written out and read back by the matching factory.
 */
package digital.neobank.features.collatral;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class CollateralMyCollateralsFilterFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; with both constructors private, instances come only from the
   * two factories.
   */
  private final HashMap arguments = new HashMap();

  private CollateralMyCollateralsFilterFragmentArgs() {
  }

  private CollateralMyCollateralsFilterFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to argumentsMap do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  public static CollateralMyCollateralsFilterFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CollateralMyCollateralsFilterFragmentArgs __result = new CollateralMyCollateralsFilterFragmentArgs();
    if (savedStateHandle.contains("filters")) {
      FilterResult filters;
      // The value is cast to FilterResult on assignment, so a value of another type stored under
      // the key throws ClassCastException here.
      filters = savedStateHandle.get("filters");
      __result.arguments.put("filters", filters);
    } else {
      throw new IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static CollateralMyCollateralsFilterFragmentArgs fromBundle(Bundle bundle) {
    CollateralMyCollateralsFilterFragmentArgs __result = new CollateralMyCollateralsFilterFragmentArgs();
    // A bundle without the key goes to the else branch and throws IllegalArgumentException.
    if (CoreUiHelpers.hasBundleKey(CollateralMyCollateralsFilterFragmentArgs.class, bundle, "filters")) {
      // FilterResult's type is checked before the value is read, so an unsupported type fails here
      // with UnsupportedOperationException even when the bundle holds null.
      if (!Parcelable.class.isAssignableFrom(FilterResult.class) && !Serializable.class.isAssignableFrom(FilterResult.class)) {
        throw new UnsupportedOperationException(FilterResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get is untyped; a value of another type throws ClassCastException on this cast.
      FilterResult filters = (FilterResult) bundle.get("filters");
      __result.arguments.put("filters", filters);
    } else {
      throw new IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public FilterResult getFilters() {
    return (FilterResult) arguments.get("filters");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("filters")) {
      FilterResult filters = (FilterResult) arguments.get("filters");
      // Null takes the Parcelable branch, so the key survives as a null entry and fromBundle can
      // still find it.
      if (Parcelable.class.isAssignableFrom(FilterResult.class) || filters == null) {
        __result.putParcelable("filters", (Parcelable) Parcelable.class.cast(filters));
      } else if (Serializable.class.isAssignableFrom(FilterResult.class)) {
        __result.putSerializable("filters", (Serializable) Serializable.class.cast(filters));
      } else {
        throw new UnsupportedOperationException(FilterResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("filters")) {
      FilterResult filters = (FilterResult) arguments.get("filters");
      if (Parcelable.class.isAssignableFrom(FilterResult.class) || filters == null) {
        // Uses the same choice as toBundle, so a handle built here satisfies the key check in
        // fromSavedStateHandle.
        __result.set("filters", (Parcelable) Parcelable.class.cast(filters));
      } else if (Serializable.class.isAssignableFrom(FilterResult.class)) {
        __result.set("filters", (Serializable) Serializable.class.cast(filters));
      } else {
        throw new UnsupportedOperationException(FilterResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CollateralMyCollateralsFilterFragmentArgs that = (CollateralMyCollateralsFilterFragmentArgs) object;
    if (arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
      return false;
    }
    if (getFilters() != null ? !getFilters().equals(that.getFilters()) : that.getFilters() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null filters give 31; unlike the navigation action, no action id is mixed into the hash.
    result = 31 * result + (getFilters() != null ? getFilters().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CollateralMyCollateralsFilterFragmentArgs{"
        + "filters=" + getFilters()
        + "}";
  }
}
