/*
 * Holds the one required string argument "requestId" for the address and description screen.
 * fromBundle and fromSavedStateHandle fill a private map and throw IllegalArgumentException when
 * the key is missing or its value is null. getRequestId reads the value, and toBundle and
 * toSavedStateHandle write it back under the same key. equals, hashCode and toString all go
 * through getRequestId.
 */
package digital.neobank.features.profile.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileDocumentAddressAndDescriptionFragmentArgs implements NavArgs {
  /**
   * Only "requestId" is stored here; both constructors are private, so instances come from the
   * static factories.
   */
  private final HashMap arguments = new HashMap();

  private ProfileDocumentAddressAndDescriptionFragmentArgs() {
  }

  private ProfileDocumentAddressAndDescriptionFragmentArgs(@NonNull HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ProfileDocumentAddressAndDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileDocumentAddressAndDescriptionFragmentArgs __result = new ProfileDocumentAddressAndDescriptionFragmentArgs();
    // A missing key ends in the else branch, since this argument has no default value.
    if (CoreUiHelpers.hasBundleKey(ProfileDocumentAddressAndDescriptionFragmentArgs.class, bundle, "requestId")) {
      String requestId;
      // getString returns null both for a stored null and for a non-string value under the key,
      // and the next check rejects either case.
      requestId = bundle.getString("requestId");
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestId", requestId);
    } else {
      throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ProfileDocumentAddressAndDescriptionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileDocumentAddressAndDescriptionFragmentArgs __result = new ProfileDocumentAddressAndDescriptionFragmentArgs();
    if (savedStateHandle.contains("requestId")) {
      String requestId;
      // Unlike the bundle path, this cast throws ClassCastException if the handle holds a
      // non-string under the key.
      requestId = (String) savedStateHandle.get("requestId");
      if (requestId == null) {
        throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestId", requestId);
    } else {
      throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getRequestId() {
    return (String) arguments.get("requestId");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // When the key is absent an empty bundle is returned.
    if (arguments.containsKey("requestId")) {
      String requestId = (String) arguments.get("requestId");
      __outBundle.putString("requestId", requestId);
    }
    return __outBundle;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("requestId")) {
      String requestId = (String) arguments.get("requestId");
      __outSavedStateHandle.set("requestId", requestId);
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileDocumentAddressAndDescriptionFragmentArgs that = (ProfileDocumentAddressAndDescriptionFragmentArgs) object;
    // Key presence is compared before the values, so one instance with the key and one without it
    // are unequal.
    if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
      return false;
    }
    if (getRequestId() != null ? !getRequestId().equals(that.getRequestId()) : that.getRequestId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a request id whose hashCode is 7 gives 31*1+7 = 38, and an absent id gives 31.
    result = 31 * result + (getRequestId() != null ? getRequestId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileDocumentAddressAndDescriptionFragmentArgs{"
        + "requestId=" + getRequestId()
        + "}";
  }
}
