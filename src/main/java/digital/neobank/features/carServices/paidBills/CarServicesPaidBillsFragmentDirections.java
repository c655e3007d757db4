/*
 * Builds the navigation action that opens the success-payments filter screen from the paid bills
 * screen, carrying the current selectedFilters, which may be null. The static factory creates the
 * action, and the setter can replace the value before navigation. getArguments packs the value
 * into a Bundle under the same key that CarServicesPaidBillsFilterFragmentArgs reads, and
 * getActionId supplies the destination id that goes with it.
 */
package digital.neobank.features.carServices.paidBills;

import digital.neobank.R;


import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CarServicesPaidBillsFragmentDirections {
  /**
   * Exposes only a static factory, so no instance can be created outside the class.
   */
  private CarServicesPaidBillsFragmentDirections() {
  }

  @NonNull
  public static ActionToSuccessPaymentsFilterAction actionCarServicesPaidBillsFragmentToSuccessPaymentsFilter(
      @Nullable SuccessPaymentsFilterItem selectedFilters) {
    return new ActionToSuccessPaymentsFilterAction(selectedFilters);
  }

  public static class ActionToSuccessPaymentsFilterAction implements NavDirections {
    /**
     * The constructor and the setter both always put the key, so getArguments always writes it,
     * even when the value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToSuccessPaymentsFilterAction(@Nullable SuccessPaymentsFilterItem selectedFilters) {
      this.arguments.put("selectedFilters", selectedFilters);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToSuccessPaymentsFilterAction setSelectedFilters(
        @Nullable SuccessPaymentsFilterItem selectedFilters) {
      // Overwrites the earlier value and returns this, so calls can be chained before the action
      // is handed to navigation.
      this.arguments.put("selectedFilters", selectedFilters);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedFilters")) {
        SuccessPaymentsFilterItem selectedFilters = (SuccessPaymentsFilterItem) arguments.get("selectedFilters");
        // Same rule as the receiving Args class: null goes through putParcelable whatever the
        // type, so the reading side finds the key present with a null value.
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
    @Nullable
    public SuccessPaymentsFilterItem getSelectedFilters() {
      return (SuccessPaymentsFilterItem) arguments.get("selectedFilters");
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this navigation action; it also takes part in equals and hashCode.
      return R.id.actionCarServicesPaidBillsFragmentToCarServicesSuccessPaymentsFilterFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSuccessPaymentsFilterAction that = (ActionToSuccessPaymentsFilterAction) object;
      if (arguments.containsKey("selectedFilters") != that.arguments.containsKey("selectedFilters")) {
        return false;
      }
      if (getSelectedFilters() != null ? !getSelectedFilters().equals(that.getSelectedFilters()) : that.getSelectedFilters() != null) {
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
      result = 31 * result + (getSelectedFilters() != null ? getSelectedFilters().hashCode() : 0);
      // With a null argument the hash is 31 * (31 * 1 + 0) + actionId, that is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesPaidBillsFragmentToCarServicesSuccessPaymentsFilterFragment(actionId=" + getActionId() + "){"
          + "selectedFilters=" + getSelectedFilters()
          + "}";
    }
  }
}
