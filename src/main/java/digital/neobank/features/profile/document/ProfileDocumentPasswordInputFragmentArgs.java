/*
 * Holds the two required arguments of the password input destination, documentType and canInit,
 * and converts them between a Bundle, a SavedStateHandle and typed getters. The two factories
 * validate input and throw IllegalArgumentException when either key is missing or documentType is
 * null. toBundle and toSavedStateHandle write the same keys back, so reading their output gives an
 * equal object.
 */
package digital.neobank.features.profile.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileDocumentPasswordInputFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ProfileDocumentPasswordInputFragmentArgs() {
  }

  /**
   * Copies the entries of the given map; the given map itself is not kept.
   */
  @SuppressWarnings("unchecked")
  private ProfileDocumentPasswordInputFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileDocumentPasswordInputFragmentArgs
      fromBundle(@NonNull Bundle bundle) {
    ProfileDocumentPasswordInputFragmentArgs __result = new ProfileDocumentPasswordInputFragmentArgs();
    // documentType presence is checked through CoreUiHelpers.hasBundleKey, while canInit below
    // uses a plain containsKey.
    if (CoreUiHelpers.hasBundleKey(ProfileDocumentPasswordInputFragmentArgs.class, bundle, "documentType")) {
      String documentType;
      documentType = bundle.getString("documentType");
      // A key that is present but holds null is rejected just like a missing key.
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("documentType", documentType);
    } else {
      throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("canInit")) {
      boolean canInit;
      // Read as a primitive; the key check above is what makes this a required argument rather
      // than one defaulting to false.
      canInit = bundle.getBoolean("canInit");
      __result.arguments.put("canInit", canInit);
    } else {
      throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileDocumentPasswordInputFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileDocumentPasswordInputFragmentArgs __result = new ProfileDocumentPasswordInputFragmentArgs();
    if (savedStateHandle.contains("documentType")) {
      String documentType;
      // The value is read from the handle's stored state under the same key name used in the
      // Bundle.
      documentType = savedStateHandle.get("documentType");
      if (documentType == null) {
        throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("documentType", documentType);
    } else {
      throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("canInit")) {
      boolean canInit;
      // Assigned to a primitive boolean, so the stored Boolean is unboxed here.
      canInit = savedStateHandle.get("canInit");
      __result.arguments.put("canInit", canInit);
    } else {
      throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCanInit() {
    // Unboxing is safe for instances built by the factories, because both factories throw before
    // returning unless canInit was stored.
    return (boolean) arguments.get("canInit");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDocumentType() {
    return (String) arguments.get("documentType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are written whenever they are present, which they always are after a successful
    // factory call.
    if (arguments.containsKey("documentType")) {
      String documentType = (String) arguments.get("documentType");
      __result.putString("documentType", documentType);
    }
    if (arguments.containsKey("canInit")) {
      boolean canInit = (boolean) arguments.get("canInit");
      __result.putBoolean("canInit", canInit);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new, independent handle holding the same keys, usable by fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("documentType")) {
      String documentType = (String) arguments.get("documentType");
      __result.set("documentType", documentType);
    }
    if (arguments.containsKey("canInit")) {
      boolean canInit = (boolean) arguments.get("canInit");
      __result.set("canInit", canInit);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Unlike the navigation actions, equality covers only the two arguments, because there is no
    // action id.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileDocumentPasswordInputFragmentArgs that = (ProfileDocumentPasswordInputFragmentArgs) object;
    if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
      return false;
    }
    if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
      return false;
    }
    if (arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
      return false;
    }
    if (getCanInit() != that.getCanInit()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: documentType hash h with canInit true gives 31 * (31 + h) + 1.
    int result = 1;
    result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
    result = 31 * result + (getCanInit() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileDocumentPasswordInputFragmentArgs{"
        + "documentType=" + getDocumentType()
        + ", canInit=" + getCanInit()
        + "}";
  }
}
