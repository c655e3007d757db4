/*
 * Builds the navigation actions that leave the wage screen for the purchase-success screen. One
 * action carries optional url and id strings in a map; the setters fill the map and getArguments
 * turns it into a Bundle. The other action is a bare action id with no arguments. Equality and
 * hashing cover the set arguments and the action id, so two actions built with the same values
 * compare equal.
 */
package digital.neobank.features.profile.newEPromissoryNote.wage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NewEPNWageFragmentDirections {
  private NewEPNWageFragmentDirections() {
  }

  /**
   * Starts with no arguments set. Chain setUrl and setId before navigating, or both values reach
   * the destination as empty strings.
   */
  public static ActionNewEPNWageFragmentToNewEPNBuySuccessFragment actionToNewEPNBuySuccess() {
    return new ActionNewEPNWageFragmentToNewEPNBuySuccessFragment();
  }

  public static NavDirections actionToNewEPNBuySuccessDefault() {
    return new ActionOnlyNavDirections(R.id.actionNewEpnBuySuccessDefault);
  }

  public static class ActionNewEPNWageFragmentToNewEPNBuySuccessFragment implements NavDirections {
    /**
     * Holds only values passed through the setters. The setters reject null, so a present key
     * never maps to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionNewEPNWageFragmentToNewEPNBuySuccessFragment() {
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    public String getId() {
      return (String) arguments.get("id");
    }

    public ActionNewEPNWageFragmentToNewEPNBuySuccessFragment setUrl(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    public ActionNewEPNWageFragmentToNewEPNBuySuccessFragment setId(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // Both keys are always written. A value that was never set is sent as an empty string, so
      // the receiver cannot tell an unset value from an explicitly empty one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", "");
      }
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      } else {
        __result.putString("id", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionNewEpnWageToBuySuccess;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNewEPNWageFragmentToNewEPNBuySuccessFragment that = (ActionNewEPNWageFragmentToNewEPNBuySuccessFragment) object;
      // Presence is compared first. Since the setters never store null, an unset argument reads
      // back as null and a set one never does.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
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
      // With neither argument set, this yields 31·(31·1+0)+0 = 961, then 961·31 + actionId = 29791
      // + actionId.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewEPNWageFragmentToNewEPNBuySuccessFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", id=" + getId()
          + "}";
    }
  }
}
