/*
 * Carries the one required navigation argument, an EpnDownloadDto stored under the key
 * "epnDownloadDto", in a private map. Both constructors are private, so outside code gets
 * instances only from fromBundle or fromSavedStateHandle. Each of these throws
 * IllegalArgumentException when the key is missing or its value is null. toBundle and
 * toSavedStateHandle write the value back, preferring Parcelable storage over Serializable. The
 * getter, equals and hashCode all read the same map entry.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.EpnDownloadDto;

import java.io.Serializable;
import java.util.HashMap;

public class EpnDocumentsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key the code reads or writes is "epnDownloadDto".
   */
  private final HashMap arguments = new HashMap();

  private EpnDocumentsFragmentArgs() {
  }

  public static EpnDocumentsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    EpnDocumentsFragmentArgs __result = new EpnDocumentsFragmentArgs();
    // Key presence is tested apart from the value, so a key stored with null reaches the null
    // check and gets the "non-null" message, not the "missing" one.
    if (savedStateHandle.contains("epnDownloadDto")) {
      EpnDownloadDto epnDownloadDto;
      epnDownloadDto = savedStateHandle.get("epnDownloadDto");
      if (epnDownloadDto == null) {
        throw new IllegalArgumentException("Argument \"epnDownloadDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("epnDownloadDto", epnDownloadDto);
    } else {
      throw new IllegalArgumentException("Required argument \"epnDownloadDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EpnDocumentsFragmentArgs fromBundle(Bundle bundle) {
    EpnDocumentsFragmentArgs __result = new EpnDocumentsFragmentArgs();
    if (CoreUiHelpers.hasBundleKey(EpnDocumentsFragmentArgs.class, bundle, "epnDownloadDto")) {
      // This tests the declared class, not the stored value, and fails with
      // UnsupportedOperationException before anything is read if the class is neither Parcelable
      // nor Serializable.
      if (!Parcelable.class.isAssignableFrom(EpnDownloadDto.class) && !Serializable.class.isAssignableFrom(EpnDownloadDto.class)) {
        throw new UnsupportedOperationException(EpnDownloadDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EpnDownloadDto epnDownloadDto;
      // Bundle.get returns Object, so a value of another type under this key fails here with
      // ClassCastException.
      epnDownloadDto = (EpnDownloadDto) bundle.get("epnDownloadDto");
      if (epnDownloadDto == null) {
        throw new IllegalArgumentException("Argument \"epnDownloadDto\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("epnDownloadDto", epnDownloadDto);
    } else {
      throw new IllegalArgumentException("Required argument \"epnDownloadDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public EpnDownloadDto getEpnDownloadDto() {
    // Gives null only when the map lacks the key, which neither factory allows.
    return (EpnDownloadDto) arguments.get("epnDownloadDto");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("epnDownloadDto")) {
      EpnDownloadDto epnDownloadDto = (EpnDownloadDto) arguments.get("epnDownloadDto");
      // The Parcelable branch is tried first, so a type that is both Parcelable and Serializable
      // is stored as Parcelable; a null value would also take this branch.
      if (Parcelable.class.isAssignableFrom(EpnDownloadDto.class) || epnDownloadDto == null) {
        __result.putParcelable("epnDownloadDto", Parcelable.class.cast(epnDownloadDto));
      } else if (Serializable.class.isAssignableFrom(EpnDownloadDto.class)) {
        __result.putSerializable("epnDownloadDto", Serializable.class.cast(epnDownloadDto));
      } else {
        throw new UnsupportedOperationException(EpnDownloadDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("epnDownloadDto")) {
      EpnDownloadDto epnDownloadDto = (EpnDownloadDto) arguments.get("epnDownloadDto");
      // Same choice of storage as toBundle, so either way of round-tripping keeps the value in the
      // same form.
      if (Parcelable.class.isAssignableFrom(EpnDownloadDto.class) || epnDownloadDto == null) {
        __result.set("epnDownloadDto", Parcelable.class.cast(epnDownloadDto));
      } else if (Serializable.class.isAssignableFrom(EpnDownloadDto.class)) {
        __result.set("epnDownloadDto", Serializable.class.cast(epnDownloadDto));
      } else {
        throw new UnsupportedOperationException(EpnDownloadDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EpnDocumentsFragmentArgs that = (EpnDocumentsFragmentArgs) object;
    // A copy holding the key and one without it are unequal even when both getters return null.
    if (arguments.containsKey("epnDownloadDto") != that.arguments.containsKey("epnDownloadDto")) {
      return false;
    }
    if (getEpnDownloadDto() != null ? !getEpnDownloadDto().equals(that.getEpnDownloadDto()) : that.getEpnDownloadDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Standard 31-multiplier hash over the one field; for a dto whose hash is 5 the result is 31 *
    // 1 + 5 = 36, and a null dto gives 31.
    __result = 31 * __result + (getEpnDownloadDto() != null ? getEpnDownloadDto().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "EPNDocumentsFragmentArgs{"
        + "epnDownloadDto=" + getEpnDownloadDto()
        + "}";
  }

  /**
   * Copies every entry of the given map into this instance's own map.
   */
  private EpnDocumentsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
