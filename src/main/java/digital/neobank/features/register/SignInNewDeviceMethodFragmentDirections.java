/*
 * Builds the navigation requests that leave the new-device sign-in method screen. Four
 * destinations need no data and are wrapped as ActionOnlyNavDirections carrying only a resource
 * id. The two that take data get their own NavDirections classes, each keeping its values in a
 * private map keyed by argument name. The navigation controller reads getActionId and getArguments
 * from these objects. getArguments copies the map into a Bundle under the same key names that the
 * receiving screen's reader, such as SignInTrustedVideoRejectedFragmentArgs, looks up.
 */
package digital.neobank.features.register;

import digital.neobank.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.io.Serializable;
import java.util.HashMap;

public class SignInNewDeviceMethodFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private SignInNewDeviceMethodFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToSignInPhoneVerification() {
    return new ActionOnlyNavDirections(R.id.actionSignInNewDeviceMethodFragmentToSignInPhoneVerification);
  }

  /**
   * Returns a builder whose value can still be replaced through setTrustedDeviceResult before it
   * is handed to navigation.
   */
  @NonNull
  public static SignInNewDeviceToTrustedVideoRejectedAction actionToSignInTrustedVideoRejected(
      @NonNull GetLastTrustedDeviceResponse trustedDeviceResult) {
    return new SignInNewDeviceToTrustedVideoRejectedAction(trustedDeviceResult);
  }

  @NonNull
  public static NavDirections actionToSignInQrLogin() {
    return new ActionOnlyNavDirections(R.id.actionSignInNewDeviceMethodFragmentToSignInQrLogin);
  }

  @NonNull
  public static NavDirections actionToSignInPasswordRecovery() {
    return new ActionOnlyNavDirections(R.id.actionSignInNewDeviceMethodFragmentToSignInPasswordRecovery);
  }

  /**
   * newPhoneNumber may be null, but a null requestId makes the constructor throw
   * IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static SignInNewDeviceToVerifyPhoneNumberAction actionToVerifyPhoneNumber(
      @Nullable String newPhoneNumber, @NonNull String requestId) {
    return new SignInNewDeviceToVerifyPhoneNumberAction(newPhoneNumber, requestId);
  }

  @NonNull
  public static NavDirections actionToSignInRecovery() {
    return new ActionOnlyNavDirections(R.id.actionSignInNewDeviceMethodFragmentToSignInRecovery);
  }

  @SuppressWarnings("unused")
  public static class SignInNewDeviceToTrustedVideoRejectedAction implements NavDirections {
    /**
     * Raw map from argument name to value; the key string must match the one read by getArguments
     * and by the destination's argument reader, or the value will not be found there.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public SignInNewDeviceToTrustedVideoRejectedAction setTrustedDeviceResult(
        @NonNull GetLastTrustedDeviceResponse trustedDeviceResult) {
      // No null check runs here, so a null passed in is stored and later written to the bundle as
      // a null Parcelable.
      arguments.put("trustedDeviceResult", trustedDeviceResult);
      return this;
    }

    private SignInNewDeviceToTrustedVideoRejectedAction(
        @NonNull GetLastTrustedDeviceResponse trustedDeviceResult) {
      arguments.put("trustedDeviceResult", trustedDeviceResult);
    }

    @SuppressLint("UnknownNullness")
    @SuppressWarnings("unchecked")
    @Nullable
    public GetLastTrustedDeviceResponse getTrustedDeviceResult() {
      // Returns null when a null was stored; values put in through this class's constructor and
      // setter always pass the cast.
      return (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      SignInNewDeviceToTrustedVideoRejectedAction that = (SignInNewDeviceToTrustedVideoRejectedAction) object;
      // Key presence is compared before the values so that an absent key and a stored null are
      // told apart, though the constructor always puts this key.
      if (arguments.containsKey("trustedDeviceResult") != that.arguments.containsKey("trustedDeviceResult")) {
        return false;
      }
      if (getTrustedDeviceResult() != null ? !getTrustedDeviceResult().equals(that.getTrustedDeviceResult()) : that.getTrustedDeviceResult() != null) {
        return false;
      }
      // Between two objects of this class this test never fails, since getActionId returns a
      // constant; it matters only through the shared equals pattern.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null value adds 0, so for value hash h the result is 31*(31+h)+actionId, for example
      // 961+actionId when the value is null.
      result = 31 * result + (getTrustedDeviceResult() != null ? getTrustedDeviceResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("trustedDeviceResult")) {
        GetLastTrustedDeviceResponse trustedDeviceResult = (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
        // The test is on the declared type, not the instance, so every non-null value takes the
        // same branch; a null always goes through putParcelable, which the cast of null allows.
        if (Parcelable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class) || trustedDeviceResult == null) {
          __result.putParcelable("trustedDeviceResult", (Parcelable) Parcelable.class.cast(trustedDeviceResult));
        } else if (Serializable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class)) {
          __result.putSerializable("trustedDeviceResult", (Serializable) Serializable.class.cast(trustedDeviceResult));
        } else {
          // Reached only when the type is neither Parcelable nor Serializable, in which case every
          // call fails while the key is present.
          throw new UnsupportedOperationException(GetLastTrustedDeviceResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionSignInNewDeviceMethodFragmentToSignInTrustedVideoRejectedFragment;
    }

    @SuppressLint("UnknownNullness")
    @Override
    public String toString() {
      return "ActionSignInNewDeviceMethodFragmentToSignInTrustedVideoRejectedFragment(actionId=" + getActionId() + "){trustedDeviceResult=" + getTrustedDeviceResult() + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class SignInNewDeviceToVerifyPhoneNumberAction implements NavDirections {
    /**
     * Both keys are present from construction on, because the constructor puts them without
     * condition, so getArguments always emits both entries.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public SignInNewDeviceToVerifyPhoneNumberAction setNewPhoneNumber(@Nullable 
        String newPhoneNumber) {
      // Null is accepted and stored rather than removing the key, and is later written to the
      // bundle as a null string.
      arguments.put("newPhoneNumber", newPhoneNumber);
      return this;
    }

    @NonNull
    public SignInNewDeviceToVerifyPhoneNumberAction setRequestId(@NonNull String requestId) {
      // Throws before touching the map, so a rejected call leaves the previous requestId in place.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("requestId", requestId);
      return this;
    }

    private SignInNewDeviceToVerifyPhoneNumberAction(@Nullable String newPhoneNumber,
        @NonNull String requestId) {
      // newPhoneNumber is put before the requestId check, but a throw discards the half-built
      // object anyway.
      arguments.put("newPhoneNumber", newPhoneNumber);
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("UnknownNullness")
    @Nullable
    public String getNewPhoneNumber() {
      return (String) arguments.get("newPhoneNumber");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("UnknownNullness")
    @NonNull
    public String getRequestId() {
      // Non-null in practice, since every path that stores requestId rejects null first.
      return (String) arguments.get("requestId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      SignInNewDeviceToVerifyPhoneNumberAction that = (SignInNewDeviceToVerifyPhoneNumberAction) object;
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
      // With both strings null this step leaves 31 and the next 961, giving 29791+actionId in all.
      result = 31 * result + (getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0);
      result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newPhoneNumber")) {
        String newPhoneNumber = (String) arguments.get("newPhoneNumber");
        // putString accepts null, so a null phone number still produces the key with a null value.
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
      return R.id.actionSignInNewDeviceMethodFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment;
    }

    @SuppressLint("UnknownNullness")
    @Override
    public String toString() {
      return "ActionSignInNewDeviceMethodFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment(actionId=" + getActionId() + "){newPhoneNumber=" + getNewPhoneNumber() + ", requestId=" + getRequestId() + "}";
    }
  }
}
