/*
 * Carries the arguments a preview destination receives: two flags that default to false, and two
 * required strings, a video address and a sentence. The static factories validate a Bundle or
 * SavedStateHandle into the private map and throw IllegalArgumentException when either string is
 * missing or null. The getters then read that map, and toBundle and toSavedStateHandle write it
 * back with the same keys. Check order shapes the errors: when both strings are absent, the
 * message names videoAddress, because it is checked first.
 */
package digital.neobank.features.openAccount.selfi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

@SuppressWarnings("unused")
public class OpenAccountPickVideoPreviewFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value; once either factory returns, it holds all four keys.
   */
  private final HashMap values = new HashMap();

  private OpenAccountPickVideoPreviewFragmentArgs() {
  }

  /**
   * Reads the flags first, defaulting each to false when absent, then the two strings. The build
   * stops with an exception at the first string that is missing or null.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OpenAccountPickVideoPreviewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OpenAccountPickVideoPreviewFragmentArgs __result = new OpenAccountPickVideoPreviewFragmentArgs();
    if (savedStateHandle.contains("isDeafBySignature")) {
      boolean isDeafBySignature = (boolean) savedStateHandle.get("isDeafBySignature");
      __result.values.put("isDeafBySignature", isDeafBySignature);
    } else {
      __result.values.put("isDeafBySignature", false);
    }
    if (savedStateHandle.contains("isDeafByBodyLanguage")) {
      boolean isDeafByBodyLanguage = (boolean) savedStateHandle.get("isDeafByBodyLanguage");
      __result.values.put("isDeafByBodyLanguage", isDeafByBodyLanguage);
    } else {
      __result.values.put("isDeafByBodyLanguage", false);
    }
    // Required and without a default, so an absent key fails here, during construction, rather
    // than later in a getter.
    if (savedStateHandle.contains("videoAddress")) {
      String videoAddress = (String) savedStateHandle.get("videoAddress");
      if (videoAddress == null) {
        throw new IllegalArgumentException("Argument \"videoAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("videoAddress", videoAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"videoAddress\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("videoSentence")) {
      String videoSentence = (String) savedStateHandle.get("videoSentence");
      if (videoSentence == null) {
        throw new IllegalArgumentException("Argument \"videoSentence\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("videoSentence", videoSentence);
    } else {
      throw new IllegalArgumentException("Required argument \"videoSentence\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Bundle counterpart of fromSavedStateHandle. The first presence test uses
   * CoreUiHelpers.hasBundleKey with this class; the other three use Bundle.containsKey.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OpenAccountPickVideoPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OpenAccountPickVideoPreviewFragmentArgs __result = new OpenAccountPickVideoPreviewFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(OpenAccountPickVideoPreviewFragmentArgs.class, bundle, "isDeafBySignature")) {
      boolean isDeafBySignature;
      // getBoolean returns false when the stored value is not a boolean, so a wrong-typed entry
      // reads as the default instead of throwing.
      isDeafBySignature = bundle.getBoolean("isDeafBySignature");
      __result.values.put("isDeafBySignature", isDeafBySignature);
    } else {
      __result.values.put("isDeafBySignature", false);
    }
    if (bundle.containsKey("isDeafByBodyLanguage")) {
      boolean isDeafByBodyLanguage;
      isDeafByBodyLanguage = bundle.getBoolean("isDeafByBodyLanguage");
      __result.values.put("isDeafByBodyLanguage", isDeafByBodyLanguage);
    } else {
      __result.values.put("isDeafByBodyLanguage", false);
    }
    if (bundle.containsKey("videoAddress")) {
      String videoAddress;
      // A key mapped to null or to a non-String value makes getString return null, and that is
      // rejected like a missing value.
      videoAddress = bundle.getString("videoAddress");
      if (videoAddress == null) {
        throw new IllegalArgumentException("Argument \"videoAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("videoAddress", videoAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"videoAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("videoSentence")) {
      String videoSentence;
      videoSentence = bundle.getString("videoSentence");
      if (videoSentence == null) {
        throw new IllegalArgumentException("Argument \"videoSentence\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("videoSentence", videoSentence);
    } else {
      throw new IllegalArgumentException("Required argument \"videoSentence\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDeafByBodyLanguage() {
    return (boolean) values.get("isDeafByBodyLanguage");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDeafBySignature() {
    return (boolean) values.get("isDeafBySignature");
  }

  /**
   * Both factories reject a null address before storing it, so instances they build return a
   * non-null value here.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoAddress() {
    return (String) values.get("videoAddress");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoSentence() {
    return (String) values.get("videoSentence");
  }

  /**
   * Compares presence and then value key by key in declaration order, flags first and then address
   * and sentence; the first mismatch returns false.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenAccountPickVideoPreviewFragmentArgs that = (OpenAccountPickVideoPreviewFragmentArgs)object;
    if (values.containsKey("isDeafBySignature") != that.values.containsKey("isDeafBySignature")) {
      return false;
    }
    if (getIsDeafBySignature() != that.getIsDeafBySignature()) {
      return false;
    }
    if (values.containsKey("isDeafByBodyLanguage") != that.values.containsKey("isDeafByBodyLanguage")) {
      return false;
    }
    if (getIsDeafByBodyLanguage() != that.getIsDeafByBodyLanguage()) {
      return false;
    }
    if (values.containsKey("videoAddress") != that.values.containsKey("videoAddress")) {
      return false;
    }
    if (getVideoAddress() != null ? !getVideoAddress().equals(that.getVideoAddress()) : that.getVideoAddress() != null) {
      return false;
    }
    if (values.containsKey("videoSentence") != that.values.containsKey("videoSentence")) {
      return false;
    }
    if (getVideoSentence() != null ? !getVideoSentence().equals(that.getVideoSentence()) : that.getVideoSentence() != null) {
      return false;
    }
    return true;
  }

  /**
   * Flags are written even if missing from the map, as false. The two strings are copied only when
   * present in the map.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("isDeafBySignature")) {
      boolean isDeafBySignature = (boolean) values.get("isDeafBySignature");
      __result.putBoolean("isDeafBySignature", isDeafBySignature);
    } else {
      __result.putBoolean("isDeafBySignature", false);
    }
    if (values.containsKey("isDeafByBodyLanguage")) {
      boolean isDeafByBodyLanguage = (boolean) values.get("isDeafByBodyLanguage");
      __result.putBoolean("isDeafByBodyLanguage", isDeafByBodyLanguage);
    } else {
      __result.putBoolean("isDeafByBodyLanguage", false);
    }
    // No else branch: a required string has no default to write in its place.
    if (values.containsKey("videoAddress")) {
      String videoAddress = (String) values.get("videoAddress");
      __result.putString("videoAddress", videoAddress);
    }
    if (values.containsKey("videoSentence")) {
      String videoSentence = (String) values.get("videoSentence");
      __result.putString("videoSentence", videoSentence);
    }
    return __result;
  }

  /**
   * Uses the same keys and defaults as toBundle but writes into a fresh SavedStateHandle, which
   * fromSavedStateHandle can read back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("isDeafBySignature")) {
      boolean isDeafBySignature = (boolean) values.get("isDeafBySignature");
      __result.set("isDeafBySignature", isDeafBySignature);
    } else {
      __result.set("isDeafBySignature", false);
    }
    if (values.containsKey("isDeafByBodyLanguage")) {
      boolean isDeafByBodyLanguage = (boolean) values.get("isDeafByBodyLanguage");
      __result.set("isDeafByBodyLanguage", isDeafByBodyLanguage);
    } else {
      __result.set("isDeafByBodyLanguage", false);
    }
    if (values.containsKey("videoAddress")) {
      String videoAddress = (String) values.get("videoAddress");
      __result.set("videoAddress", videoAddress);
    }
    if (values.containsKey("videoSentence")) {
      String videoSentence = (String) values.get("videoSentence");
      __result.set("videoSentence", videoSentence);
    }
    return __result;
  }

  /**
   * Follows the order equals uses. With both flags true, address hash a and sentence hash s, the
   * steps give 32, then 31*32+1 = 993, then 31*993+a, and finally 31*(31*993+a)+s.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsDeafBySignature() ? 1 : 0);
    result = 31 * result + (getIsDeafByBodyLanguage() ? 1 : 0);
    result = 31 * result + (getVideoAddress() != null ? getVideoAddress().hashCode() : 0);
    result = 31 * result + (getVideoSentence() != null ? getVideoSentence().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OpenAccountPickVideoPreviewFragmentArgs{"
        + "isDeafBySignature=" + getIsDeafBySignature()
        + ", isDeafByBodyLanguage=" + getIsDeafByBodyLanguage()
        + ", videoAddress=" + getVideoAddress()
        + ", videoSentence=" + getVideoSentence()
        + "}";
  }

  /**
   * Copies the given map's entries into this instance's own map.
   */
  private OpenAccountPickVideoPreviewFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }
}
