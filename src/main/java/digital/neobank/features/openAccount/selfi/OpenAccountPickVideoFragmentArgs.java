/*
 * Holds the arguments one navigation destination receives: a required sentence string and two
 * flags that default to false. Instances come from fromBundle or fromSavedStateHandle, which both
 * validate their input into one private map. The getters read that map, and toBundle and
 * toSavedStateHandle write it back under the same keys, so arguments can round-trip. For example,
 * a bundle holding only videoSentence gives an instance whose flags read false, and its toBundle
 * then writes both flags explicitly as false.
 */
package digital.neobank.features.openAccount.selfi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

@SuppressWarnings("unused")
public class OpenAccountPickVideoFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value; both factories put all three keys before returning, and
   * the getters cast and unbox straight from this map, so they depend on those keys being present.
   */
  private final HashMap values = new HashMap();

  private OpenAccountPickVideoFragmentArgs() {
  }

  /**
   * Reads the arguments from a SavedStateHandle. A missing or null videoSentence throws
   * IllegalArgumentException, and a missing flag is stored as false so the boolean getters have a
   * value to unbox.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OpenAccountPickVideoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OpenAccountPickVideoFragmentArgs __result = new OpenAccountPickVideoFragmentArgs();
    if (savedStateHandle.contains("videoSentence")) {
      String videoSentence = (String) savedStateHandle.get("videoSentence");
      if (videoSentence == null) {
        throw new IllegalArgumentException("Argument \"videoSentence\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("videoSentence", videoSentence);
    } else {
      throw new IllegalArgumentException("Required argument \"videoSentence\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isDeafBySignature")) {
      // When the key is present, its stored object is cast and unboxed as is; an absent key falls
      // through to the false default below.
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
    return __result;
  }

  /**
   * Applies the same checks as fromSavedStateHandle but reads from a Bundle; only the presence
   * test for the required string goes through CoreUiHelpers.hasBundleKey with this class, while
   * the flags use Bundle.containsKey.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OpenAccountPickVideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OpenAccountPickVideoFragmentArgs __result = new OpenAccountPickVideoFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(OpenAccountPickVideoFragmentArgs.class, bundle, "videoSentence")) {
      String videoSentence;
      videoSentence = bundle.getString("videoSentence");
      // getString returns null when the key maps to null or to a non-String value, and both cases
      // are rejected here even though the key exists.
      if (videoSentence == null) {
        throw new IllegalArgumentException("Argument \"videoSentence\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("videoSentence", videoSentence);
    } else {
      throw new IllegalArgumentException("Required argument \"videoSentence\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isDeafBySignature")) {
      boolean isDeafBySignature;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoSentence() {
    return (String) values.get("videoSentence");
  }

  /**
   * Writes the map back to a Bundle under the same keys fromBundle reads. Flags are written even
   * when absent from the map, as false, so a receiver sees both flag keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("videoSentence")) {
      String videoSentence = (String) values.get("videoSentence");
      __result.putString("videoSentence", videoSentence);
    }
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
    return __result;
  }

  /**
   * Two instances are equal only if each key is present in both or in neither and the values
   * match; the sentence is compared with equals, the flags by value, and the first mismatch
   * returns false.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenAccountPickVideoFragmentArgs that = (OpenAccountPickVideoFragmentArgs)object;
    if (values.containsKey("videoSentence") != that.values.containsKey("videoSentence")) {
      return false;
    }
    if (getVideoSentence() != null ? !getVideoSentence().equals(that.getVideoSentence()) : that.getVideoSentence() != null) {
      return false;
    }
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
    return true;
  }

  /**
   * Counterpart of toBundle for SavedStateHandle, with the same keys and false defaults, so
   * fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("videoSentence")) {
      String videoSentence = (String) values.get("videoSentence");
      __result.set("videoSentence", videoSentence);
    }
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
    return __result;
  }

  /**
   * Combines the values in the same order equals checks them, multiplying by 31 at each step. For
   * sentence hash h with flags true and false the result is 31*(31*(31+h)+1)+0.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVideoSentence() != null ? getVideoSentence().hashCode() : 0);
    result = 31 * result + (getIsDeafBySignature() ? 1 : 0);
    result = 31 * result + (getIsDeafByBodyLanguage() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OpenAccountPickVideoFragmentArgs{"
        + "videoSentence=" + getVideoSentence()
        + ", isDeafBySignature=" + getIsDeafBySignature()
        + ", isDeafByBodyLanguage=" + getIsDeafByBodyLanguage()
        + "}";
  }

  /**
   * Builds an instance from an existing name-to-value map, copying its entries into this
   * instance's own map instead of keeping the given one.
   */
  private OpenAccountPickVideoFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }
}
