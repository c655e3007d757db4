/*
 * Carries the one required argument of the filter screen, selectedFilters, in a map keyed by name
 * and converts it to and from a Bundle or a SavedStateHandle. The two static factories check that
 * the key is present, throw IllegalArgumentException when it is not, and store whatever value is
 * found there, null included. toBundle and toSavedStateHandle write the value back under the same
 * key. equals, hashCode and toString all read through getSelectedFilters, so two instances compare
 * by that one value plus whether the key is present.
 */
package digital.neobank.features.carServices.paidBills;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class CarServicesPaidBillsFilterFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every read and write in this class uses the key
   * selectedFilters, and a key mapped to null still counts as present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Instances come only from the static factories or the private map constructor, which fill the
   * map themselves.
   */
  private CarServicesPaidBillsFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CarServicesPaidBillsFilterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CarServicesPaidBillsFilterFragmentArgs __args = new CarServicesPaidBillsFilterFragmentArgs();
    // contains tests for the key, not for a non-null value, so a key saved with null passes and
    // yields a null argument.
    if (!savedStateHandle.contains("selectedFilters")) {
      throw new IllegalArgumentException("Required argument \"selectedFilters\" is missing and does not have an android:defaultValue");
    }
    // The cast throws ClassCastException if anything other than a SuccessPaymentsFilterItem was
    // stored under the key.
    SuccessPaymentsFilterItem selectedFilters = (SuccessPaymentsFilterItem) savedStateHandle.get("selectedFilters");
    __args.arguments.put("selectedFilters", selectedFilters);
    return __args;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarServicesPaidBillsFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarServicesPaidBillsFilterFragmentArgs __args = new CarServicesPaidBillsFilterFragmentArgs();
    // The presence test goes through CoreUiHelpers.hasBundleKey with this class passed in; a
    // missing key gets the same message as the SavedStateHandle path.
    if (!CoreUiHelpers.hasBundleKey(CarServicesPaidBillsFilterFragmentArgs.class, bundle, "selectedFilters")) {
      throw new IllegalArgumentException("Required argument \"selectedFilters\" is missing and does not have an android:defaultValue");
    }
    // Runs only after the key check passes: the argument type must be Parcelable or Serializable,
    // the only two kinds this class can write back into a Bundle.
    if (!Parcelable.class.isAssignableFrom(SuccessPaymentsFilterItem.class) && !Serializable.class.isAssignableFrom(SuccessPaymentsFilterItem.class)) {
      throw new UnsupportedOperationException(SuccessPaymentsFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // Reads the untyped value, so an entry stored either as a parcelable or as a serializable is
    // accepted before the cast.
    SuccessPaymentsFilterItem selectedFilters = (SuccessPaymentsFilterItem) bundle.get("selectedFilters");
    __args.arguments.put("selectedFilters", selectedFilters);
    return __args;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SuccessPaymentsFilterItem getSelectedFilters() {
    // Returns null both when the key is absent and when null was stored; only a containsKey check
    // on the map tells these apart.
    return (SuccessPaymentsFilterItem) arguments.get("selectedFilters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if it is in the map; both factories always put it, so instances they
    // build always produce it.
    if (arguments.containsKey("selectedFilters")) {
      SuccessPaymentsFilterItem selectedFilters = (SuccessPaymentsFilterItem) arguments.get("selectedFilters");
      // Null takes the Parcelable branch whatever the type, because Parcelable.class.cast accepts
      // null; a non-null value uses putParcelable for a Parcelable type and putSerializable
      // otherwise.
      if (Parcelable.class.isAssignableFrom(SuccessPaymentsFilterItem.class) || selectedFilters == null) {
        __result.putParcelable("selectedFilters", Parcelable.class.cast(selectedFilters));
      } else if (Serializable.class.isAssignableFrom(SuccessPaymentsFilterItem.class)) {
        __result.putSerializable("selectedFilters", Serializable.class.cast(selectedFilters));
      } else {
        throw new UnsupportedOperationException(SuccessPaymentsFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can read
    // the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedFilters")) {
      SuccessPaymentsFilterItem selectedFilters = (SuccessPaymentsFilterItem) arguments.get("selectedFilters");
      if (Parcelable.class.isAssignableFrom(SuccessPaymentsFilterItem.class) || selectedFilters == null) {
        __result.set("selectedFilters", Parcelable.class.cast(selectedFilters));
      } else if (Serializable.class.isAssignableFrom(SuccessPaymentsFilterItem.class)) {
        __result.set("selectedFilters", Serializable.class.cast(selectedFilters));
      } else {
        throw new UnsupportedOperationException(SuccessPaymentsFilterItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CarServicesPaidBillsFilterFragmentArgs that = (CarServicesPaidBillsFilterFragmentArgs) object;
    // Key presence is compared first, so an instance with the key mapped to null differs from one
    // without the key, even though both getters return null.
    if (arguments.containsKey("selectedFilters") != that.arguments.containsKey("selectedFilters")) {
      return false;
    }
    if (getSelectedFilters() != null ? !getSelectedFilters().equals(that.getSelectedFilters()) : that.getSelectedFilters() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in one value with factor 31; a null argument gives 31 * 1 + 0 = 31.
    result = 31 * result + (getSelectedFilters() != null ? getSelectedFilters().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarServicesPaidBillsFilterFragmentArgs{"
        + "selectedFilters=" + getSelectedFilters()
        +"}";
  }

  @SuppressWarnings("unchecked")
  private CarServicesPaidBillsFilterFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the caller's map do not reach this instance.
    arguments.putAll(argumentsMap);
  }
}
