/*
 * Supplies the outgoing navigation actions of the transactions list screen. There is a bare action
 * without arguments, and two single-argument actions that pass a string id to either the
 * waiting-for-purchase screen or the receipt screen. Each of the two holds its id in a private
 * map, turns it into a Bundle on request, and returns a fixed destination id from getActionId.
 * Instances come from the static factories, since the outer constructor and both nested
 * constructors are private.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InternetPackageTransactionsFragmentDirections {
  private InternetPackageTransactionsFragmentDirections() {
  }

  /**
   * No arguments are attached; only the action id is carried.
   */
  public static NavDirections actionWithoutArgs() {
    return new ActionOnlyNavDirections(R.id.action_internetPackageTransactionsFragment_withoutArgs);
  }

  public static PurchaseNavAction actionToInternetPackageWaitingForPurchaseFragment(
      String id) {
    return new PurchaseNavAction(id);
  }

  public static ReceiptNavAction actionToInternetPackageReceiptFragment(String id) {
    return new ReceiptNavAction(id);
  }

  public static class PurchaseNavAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the id without a null check, so a null id is kept and later written into the Bundle
     * as a null string.
     */
    @SuppressWarnings("unchecked")
    private PurchaseNavAction(String id) {
      this.arguments.put("id", id);
    }

    /**
     * Replaces the id, null included, and returns the same instance so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public PurchaseNavAction setId(String id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The constructor always puts "id", so this Bundle always has that one key, even when its
      // value is null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_internetPackageTransactionsFragment_to_internetPackageWaitingForPurchaseFragment;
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
      // Example: a null id gives 31 * 1 + 0 = 31, then 31 * 31 + actionId, which is 961 plus the
      // action id; ids with large hashes wrap around in int arithmetic.
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionInternetPackageTransactionsFragmentToInternetPackageWaitingForPurchaseFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  public static class ReceiptNavAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on a null id, so a receipt action from this class always
     * carries a non-null string.
     */
    @SuppressWarnings("unchecked")
    private ReceiptNavAction(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Applies the same null check before replacing the id, so the rule holds for the object's
     * whole life.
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
      return R.id.action_internetPackageTransactionsFragment_to_internetPackageReceiptFragment;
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
      // Combines the id's hash and the action id the same way as PurchaseNavAction; the null case
      // cannot arise here because the constructor and setId reject null.
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionInternetPackageTransactionsFragmentToInternetPackageReceiptFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
