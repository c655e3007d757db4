/*
 * Builds the navigation actions that leave the sign-in screen, each pairing a fixed action id from
 * R.id with an argument Bundle for the destination. Every constructor is private, so outside code
 * goes through the static factories: four return argument-free ActionOnlyNavDirections, and three
 * return one of the nested action classes. Each nested class keeps its arguments in a private
 * HashMap keyed by argument name. Its setters overwrite entries and return the same object, and
 * getArguments copies the entries into a fresh Bundle on each call. equals and hashCode compare
 * those entries together with the action id, so two actions built with the same values are
 * interchangeable.
 */
package digital.neobank.features.register;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class SignInFragmentDirections {
  /**
   * No instances are made; all use goes through the static factories.
   */
  private SignInFragmentDirections() {
  }

  @NonNull
  public static ActionSignInToNewDeviceMethod toNewDeviceMethod() {
    // Starts with no message stored; call setTrustedDeviceMessage on the result to add one,
    // otherwise getArguments sends an explicit null.
    return new ActionSignInToNewDeviceMethod();
  }

  @NonNull
  public static ActionSignInToTrustedVideoRejected toTrustedVideoRejected(
      @Nullable GetLastTrustedDeviceResponse trustedDeviceResult) {
    // The response, possibly null, is stored at once, so getArguments always writes this key.
    return new ActionSignInToTrustedVideoRejected(trustedDeviceResult);
  }

  @NonNull
  public static NavDirections toSignUpVerifyPhoneNumber() {
    // Carries no arguments, so the destination receives an empty Bundle.
    return new ActionOnlyNavDirections(R.id.actionSignInScreenToSignUpVerifyPhoneNumber);
  }

  @NonNull
  public static NavDirections toSignInDeviceRequest() {
    return new ActionOnlyNavDirections(R.id.actionSignInScreenToSignInDeviceRequest);
  }

  @NonNull
  public static NavDirections toSignInDeviceVerify() {
    return new ActionOnlyNavDirections(R.id.actionSignInScreenToSignInDeviceVerify);
  }

  @NonNull
  public static ActionSignInToVerifyPhoneNumber toVerifyPhoneNumberWithArgs(
      @Nullable String newPhoneNumber, @NonNull String requestId) {
    // The constructor checks requestId and throws IllegalArgumentException on null before any
    // action is returned.
    return new ActionSignInToVerifyPhoneNumber(newPhoneNumber, requestId);
  }

  @NonNull
  public static NavDirections toSignInDeviceList() {
    return new ActionOnlyNavDirections(R.id.actionSignInScreenToSignInDeviceList);
  }

  public static class ActionSignInToNewDeviceMethod implements NavDirections {
    /**
     * Raw HashMap from argument name to value; the presence of a key, not just a non-null value,
     * records that the argument was given.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignInToNewDeviceMethod() {
    }

    @NonNull
    public ActionSignInToNewDeviceMethod setTrustedDeviceMessage(
        @Nullable String trustedDeviceMessage) {
      this.arguments.put("trustedDeviceMessage", trustedDeviceMessage);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset message still goes into the Bundle as a null string, so the destination always
      // finds the key.
      if (arguments.containsKey("trustedDeviceMessage")) {
        String trustedDeviceMessage = (String) arguments.get("trustedDeviceMessage");
        __result.putString("trustedDeviceMessage", trustedDeviceMessage);
      } else {
        __result.putString("trustedDeviceMessage", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionSignInScreenToSignInNewDeviceMethodFragment;
    }

    @Nullable
    public String getTrustedDeviceMessage() {
      return (String) arguments.get("trustedDeviceMessage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInToNewDeviceMethod that = (ActionSignInToNewDeviceMethod) object;
      // Key presence is compared before values, so an action whose message was set to null differs
      // from one never set, even though both read back as null.
      if (arguments.containsKey("trustedDeviceMessage") != that.arguments.containsKey("trustedDeviceMessage")) {
        return false;
      }
      if (getTrustedDeviceMessage() != null ? !getTrustedDeviceMessage().equals(that.getTrustedDeviceMessage()) : that.getTrustedDeviceMessage() != null) {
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
      // Mirrors equals without the presence check; with no message the hash is 31 * (31 * 1 + 0) +
      // actionId = 961 + actionId.
      result = 31 * result + (getTrustedDeviceMessage() != null ? getTrustedDeviceMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInScreenToSignInNewDeviceMethodFragment(actionId=" + getActionId() + "){"
          + "trustedDeviceMessage=" + getTrustedDeviceMessage()
          + "}";
    }
  }

  public static class ActionSignInToTrustedVideoRejected implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignInToTrustedVideoRejected(
        @Nullable GetLastTrustedDeviceResponse trustedDeviceResult) {
      // Stored even when null, so the key is always in the map and getArguments always writes it.
      this.arguments.put("trustedDeviceResult", trustedDeviceResult);
    }

    @NonNull
    public ActionSignInToTrustedVideoRejected setTrustedDeviceResult(
        @Nullable GetLastTrustedDeviceResponse trustedDeviceResult) {
      this.arguments.put("trustedDeviceResult", trustedDeviceResult);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trustedDeviceResult")) {
        GetLastTrustedDeviceResponse trustedDeviceResult = (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
        // The test is on the declared class, not the value, so every call takes the same branch
        // for a non-null value; a null value always takes the Parcelable branch, where casting
        // null succeeds and null is stored.
        if (Parcelable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class) || trustedDeviceResult == null) {
          __result.putParcelable("trustedDeviceResult", (Parcelable) Parcelable.class.cast(trustedDeviceResult));
        } else if (Serializable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class)) {
          __result.putSerializable("trustedDeviceResult", (Serializable) Serializable.class.cast(trustedDeviceResult));
        } else {
          // Reached only for a non-null value whose type is neither Parcelable nor Serializable,
          // so the failure appears when getArguments runs, not when the action is built.
          throw new UnsupportedOperationException(GetLastTrustedDeviceResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionSignInScreenToSignInTrustedVideoRejectedFragment2;
    }

    @Nullable
    public GetLastTrustedDeviceResponse getTrustedDeviceResult() {
      return (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignInToTrustedVideoRejected that = (ActionSignInToTrustedVideoRejected) object;
      if (arguments.containsKey("trustedDeviceResult") != that.arguments.containsKey("trustedDeviceResult")) {
        return false;
      }
      if (getTrustedDeviceResult() != null ? !getTrustedDeviceResult().equals(that.getTrustedDeviceResult()) : that.getTrustedDeviceResult() != null) {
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
      result = 31 * result + (getTrustedDeviceResult() != null ? getTrustedDeviceResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInScreenToSignInTrustedVideoRejectedFragment2(actionId=" + getActionId() + "){"
          + "trustedDeviceResult=" + getTrustedDeviceResult()
          + "}";
    }
  }

  public static class ActionSignInToVerifyPhoneNumber implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSignInToVerifyPhoneNumber(@Nullable String newPhoneNumber, @NonNull String requestId) {
      // newPhoneNumber may be null and is stored first; a null requestId then throws, so no
      // instance ever exists without a requestId.
      this.arguments.put("newPhoneNumber", newPhoneNumber);
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestId", requestId);
    }

    @NonNull
    public ActionSignInToVerifyPhoneNumber setNewPhoneNumber(@Nullable String newPhoneNumber) {
      this.arguments.put("newPhoneNumber", newPhoneNumber);
      return this;
    }

    @NonNull
    public ActionSignInToVerifyPhoneNumber setRequestId(@NonNull String requestId) {
      // Repeats the constructor's check, keeping requestId non-null for the object's whole life.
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
      // The constructor puts both keys, so both checks pass and both values are written; a null
      // phone number becomes a null string entry.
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
      return R.id.actionSignInScreenToSignUpTrustedDeviceVerifyPhoneNumberFragment;
    }

    @Nullable
    public String getNewPhoneNumber() {
      return (String) arguments.get("newPhoneNumber");
    }

    @NonNull
    public String getRequestId() {
      // Non-null by the checks in the constructor and setRequestId.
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
      ActionSignInToVerifyPhoneNumber that = (ActionSignInToVerifyPhoneNumber) object;
      // Each argument is compared by presence, then by value, and the action id is compared last.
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
      // Hashes phone number, request id and action id in turn; with a null phone number the first
      // step gives 31, then 31 * 31 + requestId.hashCode().
      result = 31 * result + (getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0);
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInScreenToSignUpTrustedDeviceVerifyPhoneNumberFragment(actionId=" + getActionId() + "){"
          + "newPhoneNumber=" + getNewPhoneNumber()
          + ", requestId=" + getRequestId()
          + "}";
    }
  }
}
