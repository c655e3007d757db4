/*
 * Builds the navigation requests leaving the trusted-video-rejected screen: two routes without
 * arguments, wrapped as ActionOnlyNavDirections, and one route to phone-number verification that
 * carries data. The data-carrying class keeps its values in a private map by argument name and
 * copies them into a Bundle in getArguments, which the navigation controller reads together with
 * getActionId. It matches the phone-verification action of SignInNewDeviceMethodFragmentDirections
 * key for key but differs in class and action id, so objects of the two never compare equal.
 */
package digital.neobank.features.register;

import digital.neobank.R;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class SignInTrustedVideoRejectedFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private SignInTrustedVideoRejectedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToSignInTrustedVideoRejectedPhoneVerification() {
    return new ActionOnlyNavDirections(R.id.actionSignInTrustedVideoRejectedFragmentToPhoneVerification);
  }

  /**
   * A null requestId throws IllegalArgumentException here; newPhoneNumber may be null.
   */
  @NonNull
  public static SignInTrustedVideoRejectedToVerifyPhoneNumberAction actionToVerifyPhoneNumber(
      @Nullable String newPhoneNumber, @NonNull String requestId) {
    return new SignInTrustedVideoRejectedToVerifyPhoneNumberAction(newPhoneNumber, requestId);
  }

  @NonNull
  public static NavDirections actionToSignInTrustedVideoRejectedRecovery() {
    return new ActionOnlyNavDirections(R.id.actionSignInTrustedVideoRejectedFragmentToRecovery);
  }

  @SuppressWarnings("unused")
  public static class SignInTrustedVideoRejectedToVerifyPhoneNumberAction implements NavDirections {
    /**
     * Filled by the constructor with both keys, so getArguments always writes both entries.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public SignInTrustedVideoRejectedToVerifyPhoneNumberAction setNewPhoneNumber(
        @Nullable String newPhoneNumber) {
      // Null is stored, not removed, so the key stays present.
      arguments.put("newPhoneNumber", newPhoneNumber);
      return this;
    }

    @NonNull
    public SignInTrustedVideoRejectedToVerifyPhoneNumberAction setRequestId(
        @NonNull String requestId) {
      // Rejecting before the put keeps the earlier requestId if the call throws.
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("requestId", requestId);
      return this;
    }

    private SignInTrustedVideoRejectedToVerifyPhoneNumberAction(@Nullable String newPhoneNumber,
        @NonNull String requestId) {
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

      SignInTrustedVideoRejectedToVerifyPhoneNumberAction that =
          (SignInTrustedVideoRejectedToVerifyPhoneNumberAction) object;
      // Presence of each key is checked before its value so that a missing key and a null value
      // are told apart.
      if (arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
        return false;
      }
      if (getNewPhoneNumber() != null 
          ? !getNewPhoneNumber().equals(that.getNewPhoneNumber()) 
          : that.getNewPhoneNumber() != null) {
        return false;
      }
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId()
          != null) {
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
      // Each field adds 0 when null; with both null the result is 29791 plus the action id.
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
        // putString stores a null phone number as a null entry rather than leaving the key out.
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
      // Differs from the new-device screen's action id, so the destination is reached by a
      // separate action.
      return R.id.actionSignInTrustedVideoRejectedFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment;
    }

    @SuppressLint("UnknownNullness")
    @Override
    public String toString() {
      return "ActionSignInTrustedVideoRejectedFragmentToSignUpTrustedDeviceVerifyPhoneNumberFragment(actionId=" + getActionId() + "){newPhoneNumber=" + getNewPhoneNumber() + ", requestId=" + getRequestId() + "}";
    }
  }
}
