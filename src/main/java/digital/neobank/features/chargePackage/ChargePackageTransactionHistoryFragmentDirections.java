/*
 * Builds the two navigation actions that leave the transaction-history screen, each carrying one
 * optional String. Factories return empty builders, and each setter stores its value in the
 * builder's private map. getArguments copies that value into a Bundle under the same key, writing
 * "" when it was never set. Unlike the other direction classes, this one offers no NoArgs variant.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;


public class ChargePackageTransactionHistoryFragmentDirections {
  private ChargePackageTransactionHistoryFragmentDirections() {
  }

  @NonNull
  public static ActionToChargePackageInvoiceFragment actionToChargePackageInvoiceFragment(
      ) {
    return new ActionToChargePackageInvoiceFragment();
  }

  @NonNull
  public static ActionToChargePackageWaitForBuyFragment actionToChargePackageWaitForBuyFragment(
      ) {
    return new ActionToChargePackageWaitForBuyFragment();
  }

  public static class ActionToChargePackageInvoiceFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToChargePackageInvoiceFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToChargePackageInvoiceFragment setUrl(@NonNull String url) {
      // Rejects null outright so the map never holds a null url, since Java callers can pass null
      // despite @NonNull.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the key in every case, so the receiving screen always finds a url, possibly an
      // empty one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", "");
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.actionToChargePackageInvoiceFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToChargePackageInvoiceFragment that = (ActionToChargePackageInvoiceFragment) object;
      // Presence is compared before value, so an unset url and an explicit "" give unequal actions
      // with identical Bundles.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // The result is (31 + url hash) * 31 + action id, with an unset url adding 0 in place of a
      // hash.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      // Reads the raw map, so it is null until setUrl runs.
      return (String) arguments.get("url");
    }

    @NonNull
    @Override
    public String toString() {
      return "ActionChargePackageTransactionHistoryFragmentToChargePackageInvoiceFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }

  /**
   * Mirrors the invoice action, with an id string in place of the url and its own action id.
   */
  public static class ActionToChargePackageWaitForBuyFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToChargePackageWaitForBuyFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToChargePackageWaitForBuyFragment setId(@NonNull String id) {
      // Follows the same null rule as setUrl: a null id throws IllegalArgumentException rather
      // than being stored.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      } else {
        // An unset id is sent as "" and is never omitted.
        __result.putString("id", "");
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.actionToChargePackageWaitForBuyFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToChargePackageWaitForBuyFragment that = (ActionToChargePackageWaitForBuyFragment) object;
      // Runs the same presence-then-value check as the invoice action, then compares the action
      // id.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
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
    public int hashCode() {
      int result = 1;
      // For example, an unset id gives 961 + action id, that is, 31 * (31 * 1 + 0) + id.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      // Returns null until setId runs, while getArguments would send "".
      return (String) arguments.get("id");
    }

    @NonNull
    @Override
    public String toString() {
      // Prints through the getters, so an unset id shows as null.
      return "ActionChargePackageTransactionHistoryFragmentToChargePackageWaitForBuyFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
