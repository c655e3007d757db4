/*
 * Builds the navigation actions that leave the transaction PIN screen. There is one action with no
 * arguments and two actions that each carry a single string id, one to the receipt screen and one
 * to the waiting-for-purchase screen. Each argument-carrying action keeps its id in a map, hands
 * it to the navigation library as a Bundle through getArguments, and reports its destination
 * through getActionId. The outer class has a private constructor, so it cannot be instantiated
 * from outside and is reached through its static factories.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InternetPackageTransactionPinFragmentDirections {
  private InternetPackageTransactionPinFragmentDirections() {
  }

  /**
   * Wraps the action id in an ActionOnlyNavDirections, which supplies no arguments.
   */
  public static NavDirections actionWithoutArgs() {
    return new ActionOnlyNavDirections(R.id.action_internetPackageTransactionPinFragment_withoutArgs);
  }

  public static ReceiptNavAction actionToInternetPackageReceiptFragment(String id) {
    return new ReceiptNavAction(id);
  }

  public static PurchaseNavAction actionToInternetPackageWaitingForPurchaseFragment(
      String id) {
    return new PurchaseNavAction(id);
  }

  public static class ReceiptNavAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null id with IllegalArgumentException, so a receipt action always holds a non-null
     * string under "id".
     */
    @SuppressWarnings("unchecked")
    private ReceiptNavAction(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Repeats the constructor's null check and returns this, so calls can be chained on the same
     * action.
     */
    @SuppressWarnings("unchecked")
    public ReceiptNavAction setId(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_internetPackageTransactionPinFragment_to_internetPackageReceiptFragment;
    }

    @SuppressWarnings("unchecked")
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings({"unchecked", "null"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReceiptNavAction that = (ReceiptNavAction)object;
      if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // Mixes the id's hash and the constant action id with multiplier 31; int overflow wraps
      // silently.
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionInternetPackageTransactionPinFragmentToInternetPackageReceiptFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class PurchaseNavAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Unlike ReceiptNavAction, there is no null check here: a null id is stored, and getArguments
     * then writes "id" holding a null string.
     */
    @SuppressWarnings("unchecked")
    private PurchaseNavAction(String id) {
      this.arguments.put("id", id);
    }

    /**
     * Also accepts null, and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public PurchaseNavAction setId(String id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_internetPackageTransactionPinFragment_to_internetPackageWaitingForPurchaseFragment;
    }

    @SuppressWarnings("unchecked")
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings({"unchecked", "null"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PurchaseNavAction that = (PurchaseNavAction)object;
      if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // With a null id the steps are 31 * 1 + 0 = 31, then 31 * 31 + actionId, so the hash is 961
      // plus the action id.
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionInternetPackageTransactionPinFragmentToInternetPackageWaitingForPurchaseFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
