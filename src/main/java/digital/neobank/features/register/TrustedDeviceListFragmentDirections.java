/*
 * Builds the navigation actions from the trusted-device list screen, each pairing an R.id action
 * with the destination's arguments. toVerifyPhoneNumber sends no arguments.
 * toVerifyPhoneNumberWithArgs returns a nested action that keeps newPhoneNumber and requestId in a
 * private map and checks requestId for null in its constructor and setter. That action copies both
 * values into a fresh Bundle on each getArguments call.
 */
package digital.neobank.features.register;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class TrustedDeviceListFragmentDirections {
  private TrustedDeviceListFragmentDirections() {
  }

  @NonNull
  public static NavDirections toVerifyPhoneNumber() {
    // Uses a different action id from toVerifyPhoneNumberWithArgs and carries no arguments, so its
    // destination receives an empty Bundle.
    return new ActionOnlyNavDirections(R.id.actionTrustedDeviceListFragmentToVerifyPhoneNumber);
  }

  @NonNull
  public static ActionTrustedDeviceListToVerifyPhoneNumber toVerifyPhoneNumberWithArgs(
      @Nullable String newPhoneNumber, @NonNull String requestId) {
    // The constructor throws IllegalArgumentException when requestId is null.
    return new ActionTrustedDeviceListToVerifyPhoneNumber(newPhoneNumber, requestId);
  }

  public static class ActionTrustedDeviceListToVerifyPhoneNumber implements NavDirections {
    /**
     * Maps argument name to value; the constructor puts both keys, so both are always present.
     */
    private final HashMap arguments = new HashMap();

    private ActionTrustedDeviceListToVerifyPhoneNumber(@Nullable String newPhoneNumber,
        @NonNull String requestId) {
      // newPhoneNumber goes in before the requestId check, but a throw there discards the
      // half-built object.
      this.arguments.put("newPhoneNumber", newPhoneNumber);
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @NonNull
    public ActionTrustedDeviceListToVerifyPhoneNumber setNewPhoneNumber(
        @Nullable String newPhoneNumber) {
      this.arguments.put("newPhoneNumber", newPhoneNumber);
      return this;
    }

    @NonNull
    public ActionTrustedDeviceListToVerifyPhoneNumber setRequestId(@NonNull String requestId) {
      // Same check as the constructor, keeping requestId non-null for the object's whole life.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always in the map, so both are always written; a null phone number becomes a
      // null string entry.
      if (arguments.containsKey("newPhoneNumber")) {
        String newPhoneNumber = (String) arguments.get("newPhoneNumber");
        __result.putString("newPhoneNumber", newPhoneNumber);
      }
      if (arguments.containsKey("requestId")) {
        String requestId = (String) arguments.get("requestId");
        __result.putString("requestId", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionTrustedDeviceListFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment;
    }

    @Nullable
    public String getNewPhoneNumber() {
      return (String) arguments.get("newPhoneNumber");
    }

    @NonNull
    public String getRequestId() {
      return (String) arguments.get("requestId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrustedDeviceListToVerifyPhoneNumber that = (ActionTrustedDeviceListToVerifyPhoneNumber) object;
      // Compares presence then value for each argument, then the action id; two actions with equal
      // values and the same target are equal.
      if (arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
        return false;
      }
      if (getNewPhoneNumber() != null ? !getNewPhoneNumber().equals(that.getNewPhoneNumber()) : that.getNewPhoneNumber() != null) {
        return false;
      }
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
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
      // Hashes phone number, request id and action id in turn; with a null phone number and
      // requestId "r" the steps give 31, then 31 * 31 + 114 = 1075, then 1075 * 31 + actionId =
      // 33325 + actionId.
      result = 31 * result + (getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0);
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrustedDeviceListFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment(actionId=" + getActionId() + "){"
          + "newPhoneNumber=" + getNewPhoneNumber()
          + ", requestId=" + getRequestId()
          + "}";
    }
  }
}
