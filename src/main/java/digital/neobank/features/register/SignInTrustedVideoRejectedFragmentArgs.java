/*
 * Holds the single required argument of the trusted-video-rejected screen and converts it between
 * a Bundle, a SavedStateHandle and its own map. Instances come only from fromBundle or
 * fromSavedStateHandle, and both throw IllegalArgumentException when the key is absent, so every
 * instance holds the key, though its value may be null. toBundle and toSavedStateHandle write the
 * value back under that same key, which is the one SignInNewDeviceMethodFragmentDirections uses
 * when navigating here.
 */
package digital.neobank.features.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class SignInTrustedVideoRejectedFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SignInTrustedVideoRejectedFragmentArgs() {
  }

  private SignInTrustedVideoRejectedFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the caller's map do not reach this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignInTrustedVideoRejectedFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    SignInTrustedVideoRejectedFragmentArgs __result = new SignInTrustedVideoRejectedFragmentArgs();
    // Only key presence is tested; a stored null passes and is kept.
    if (savedStateHandle.contains("trustedDeviceResult")) {
      GetLastTrustedDeviceResponse trustedDeviceResult = savedStateHandle.get("trustedDeviceResult");
      __result.arguments.put("trustedDeviceResult", trustedDeviceResult);
    } else {
      throw new IllegalArgumentException("Required argument \"trustedDeviceResult\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint("UnknownNullness")
  public static SignInTrustedVideoRejectedFragmentArgs fromBundle(Bundle bundle) {
    SignInTrustedVideoRejectedFragmentArgs __result = new SignInTrustedVideoRejectedFragmentArgs();
    // Presence is tested through CoreUiHelpers.hasBundleKey with this class passed in, not directly on the
    // bundle.
    if (CoreUiHelpers.hasBundleKey(SignInTrustedVideoRejectedFragmentArgs.class, bundle, "trustedDeviceResult")) {
      // This check depends only on the declared type, never on the bundle's contents; when it
      // fails the method throws even though the key exists.
      if (Parcelable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class) || Serializable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class)) {
        // bundle.get returns the stored object as is; the cast throws ClassCastException if
        // another type was put under this key.
        GetLastTrustedDeviceResponse trustedDeviceResult = (GetLastTrustedDeviceResponse) bundle.get("trustedDeviceResult");
        __result.arguments.put("trustedDeviceResult", trustedDeviceResult);
      } else {
        throw new UnsupportedOperationException(GetLastTrustedDeviceResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"trustedDeviceResult\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("UnknownNullness")
  @NonNull
  public GetLastTrustedDeviceResponse getTrustedDeviceResult() {
    // Returns the stored value without a check; it is null when the source held null under the
    // key.
    return (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("UnknownNullness")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("trustedDeviceResult")) {
      GetLastTrustedDeviceResponse trustedDeviceResult = (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
      // A null value is always written through putParcelable, whatever the declared type
      // implements; a non-null value goes through Parcelable when the type allows it and
      // Serializable otherwise.
      if (Parcelable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class) || trustedDeviceResult == null) {
        __result.putParcelable("trustedDeviceResult", (Parcelable) Parcelable.class.cast(trustedDeviceResult));
      } else if (Serializable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class)) {
        __result.putSerializable("trustedDeviceResult", (Serializable) Serializable.class.cast(trustedDeviceResult));
      } else {
        throw new UnsupportedOperationException(GetLastTrustedDeviceResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("UnknownNullness")
  public SavedStateHandle toSavedStateHandle() {
    // A fresh handle is built on each call, so later changes to it do not feed back into this
    // object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("trustedDeviceResult")) {
      GetLastTrustedDeviceResponse trustedDeviceResult = (GetLastTrustedDeviceResponse) arguments.get("trustedDeviceResult");
      if (Parcelable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class) || trustedDeviceResult == null) {
        __result.set("trustedDeviceResult", (Parcelable) Parcelable.class.cast(trustedDeviceResult));
      } else if (Serializable.class.isAssignableFrom(GetLastTrustedDeviceResponse.class)) {
        __result.set("trustedDeviceResult", (Serializable) Serializable.class.cast(trustedDeviceResult));
      } else {
        throw new UnsupportedOperationException(GetLastTrustedDeviceResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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

    SignInTrustedVideoRejectedFragmentArgs that = (SignInTrustedVideoRejectedFragmentArgs) object;
    // Presence is compared before the value so a missing key and a null value are not treated as
    // equal.
    if (arguments.containsKey("trustedDeviceResult") != that.arguments.containsKey("trustedDeviceResult")) {
      return false;
    }
    if (getTrustedDeviceResult() != null ? !getTrustedDeviceResult().equals(that.getTrustedDeviceResult()) : that.getTrustedDeviceResult() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31+h for value hash h, or 31 for a null value; unlike the action classes no action id
    // is mixed in.
    result = 31 * result + (getTrustedDeviceResult() != null ? getTrustedDeviceResult().hashCode() : 0);
    return result;
  }

  @SuppressLint("UnknownNullness")
  @Override
  public String toString() {
    return "SignInTrustedVideoRejectedFragmentArgs{"
        + "trustedDeviceResult=" + getTrustedDeviceResult()
        + "}";
  }
}
