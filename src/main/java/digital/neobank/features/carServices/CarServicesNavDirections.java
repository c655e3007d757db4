/*
 * Builds navigation directions for the car services screens. Three factories return argument-free
 * ActionOnlyNavDirections. The other two return nested NavDirections classes that keep their
 * arguments in a name-keyed map and turn it into a Bundle in getArguments. The types action has
 * one optional vehicleId filled through a setter, and the inquiry items action takes its items and
 * hint message at construction. Both reject a null string argument with IllegalArgumentException,
 * and their equals, hashCode and toString cover the stored arguments plus the action id.
 */
package digital.neobank.features.carServices;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.Arrays;
import java.util.HashMap;

public class CarServicesNavDirections {
  private CarServicesNavDirections() {
  }

  public static NavDirections navigateToCarServices() {
    return new ActionOnlyNavDirections(R.id.carServicesId);
  }

  public static NavDirections navigateToCarServicesHome() {
    return new ActionOnlyNavDirections(R.id.carServicesHomeId);
  }

  public static NavDirections navigateToCarServicesItems() {
    return new ActionOnlyNavDirections(R.id.carServicesItemsId);
  }

  /**
   * Items may be null, but hintMessage must not be, or the constructor throws.
   */
  public static ToCarServicesInquiryItemsAction toInquiryItemsAction(
  ListCarServicesDtoCarServiceItem[] items, String hintMessage) {
    return new ToCarServicesInquiryItemsAction(items, hintMessage);
  }

  public static ToCarServicesTypesAction toCarServicesTypesAction() {
    return new ToCarServicesTypesAction();
  }

  public static class ToCarServicesTypesAction implements NavDirections {
    /**
     * Starts empty; vehicleId is present only after setVehicleId.
     */
    private final HashMap arguments = new HashMap();

    private ToCarServicesTypesAction() {
    }

    public String getVehicleId() {
      // Returns null while the argument is unset, whereas getArguments sends an empty string in
      // that case.
      return (String) arguments.get("vehicleId");
    }

    /**
     * Returns this so calls can chain, for example toCarServicesTypesAction().setVehicleId(id). A
     * null id throws and leaves the map unchanged.
     */
    public ToCarServicesTypesAction setVehicleId(String vehicleId) {
      if (vehicleId == null) {
        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vehicleId", vehicleId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset vehicleId is still sent, as an empty string, so the bundle always contains the
      // key.
      if (arguments.containsKey("vehicleId")) {
        String vehicleId = (String) arguments.get("vehicleId");
        __result.putString("vehicleId", vehicleId);
      } else {
        __result.putString("vehicleId", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.carServicesTypesId;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarServicesTypesAction that = (ToCarServicesTypesAction) object;
      // Two actions match only with the same presence, the same vehicleId and the same action id.
      // The action id test always passes here because both objects return one constant.
      if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
        return false;
      }
      if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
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
      // Example: with no vehicleId the hash is 31 * (31 * 1 + 0) + actionId, which is 961 plus the
      // action id.
      result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesMainFragmentToCarServicesTypesFragment(actionId=" + getActionId() + "){"
          + "vehicleId=" + getVehicleId()
          + "}";
    }
  }

  public static class ToCarServicesInquiryItemsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCarServicesInquiryItemsAction(ListCarServicesDtoCarServiceItem[] items,
        String hintMessage) {
      // Items are stored without a null check, so the key exists even for a null array;
      // hintMessage is checked and stored after it.
      this.arguments.put("items", items);
      if (hintMessage == null) {
        throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hintMessage", hintMessage);
    }

    public ToCarServicesInquiryItemsAction setItems(ListCarServicesDtoCarServiceItem[] items) {
      this.arguments.put("items", items);
      return this;
    }

    public ToCarServicesInquiryItemsAction setHintMessage(String hintMessage) {
      if (hintMessage == null) {
        throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hintMessage", hintMessage);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor puts both keys, so each bundle carries both; a null items array is put as
      // null.
      if (arguments.containsKey("items")) {
        ListCarServicesDtoCarServiceItem[] items = (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
        __result.putParcelableArray("items", items);
      }
      if (arguments.containsKey("hintMessage")) {
        String hintMessage = (String) arguments.get("hintMessage");
        __result.putString("hintMessage", hintMessage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.inquiryItemsId;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCarServicesInquiryItemsAction that = (ToCarServicesInquiryItemsAction) object;
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      // The array is compared with Object.equals, which compares by reference, so two actions
      // holding distinct arrays with equal contents are not equal.
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
        return false;
      }
      if (arguments.containsKey("hintMessage") != that.arguments.containsKey("hintMessage")) {
        return false;
      }
      if (getHintMessage() != null ? !getHintMessage().equals(that.getHintMessage()) : that.getHintMessage() != null) {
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
      // Arrays.hashCode hashes the contents and gives 0 for a null array.
      result = 31 * result + Arrays.hashCode(getItems());
      result = 31 * result + (getHintMessage() != null ? getHintMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCarServicesMainFragmentToCarServicesInquiryItemsFragment(actionId=" + getActionId() + "){"
          + "items=" + getItems()
          + ", hintMessage=" + getHintMessage()
          + "}";
    }

    public ListCarServicesDtoCarServiceItem[] getItems() {
      return (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
    }

    public String getHintMessage() {
      return (String) arguments.get("hintMessage");
    }
  }
}
