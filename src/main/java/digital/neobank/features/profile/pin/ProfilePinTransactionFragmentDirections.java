/*
 * Collects the navigation actions available from the PIN transaction screen. Four methods build
 * ActionOnlyNavDirections from resource ids, and one delegates to
 * ProfileNavActions.settingsAction. The remaining method returns an action that carries an
 * optional status string. That action fills a name-keyed map through its setter and turns it into
 * a Bundle, substituting the literal "empty" when no status was set.
 */
package digital.neobank.features.profile.pin;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.BiometricDirections;
import digital.neobank.features.profile.ProfileNavActions;
import digital.neobank.R;

import java.util.HashMap;

public class ProfilePinTransactionFragmentDirections {
  private ProfilePinTransactionFragmentDirections() {
  }

  /**
   * Returns the action whose id is actionPinTransactionToForgetPin. No status is set until
   * setStatus is called.
   */
  public static ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment actionToPinTransactionHome() {
    return new ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment();
  }

  public static NavDirections actionToPinRecovery() {
    return new ActionOnlyNavDirections(R.id.actionPinRecovery);
  }

  /**
   * Returns whatever ProfileNavActions.settingsAction builds, typed as the global biometric action
   * from BiometricDirections.
   */
  public static BiometricDirections.ActionGlobalBiometric actionToPinDialog() {
    return ProfileNavActions.settingsAction();
  }

  public static NavDirections actionToPinConfirm() {
    return new ActionOnlyNavDirections(R.id.actionPinConfirm);
  }

  public static NavDirections actionToPinEntry() {
    return new ActionOnlyNavDirections(R.id.actionPinEntry);
  }

  public static NavDirections actionToPinGate() {
    return new ActionOnlyNavDirections(R.id.actionPinGate);
  }

  public static class ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment implements NavDirections {
    /**
     * Only setStatus writes here, and it rejects null, so a stored status is never null.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment() {
    }

    public String getStatus() {
      return (String) arguments.get("status");
    }

    public ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment setStatus(
        String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset status is sent as the string "empty", not as an empty string, so the receiving
      // screen always finds the key. A caller that sets "empty" explicitly produces the same
      // Bundle.
      if (arguments.containsKey("status")) {
        String status = (String) arguments.get("status");
        __result.putString("status", status);
      } else {
        __result.putString("status", "empty");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionPinTransactionToForgetPin;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment that = (ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment) object;
      // Presence is compared first. Because stored values are never null, an unset status reads as
      // null and matches only another unset one.
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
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
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfilePinTransactionFragmentToProfileForgetPinTransactionFragment(actionId=" + getActionId() + "){"
          + "status=" + getStatus()
          + "}";
    }
  }
}
