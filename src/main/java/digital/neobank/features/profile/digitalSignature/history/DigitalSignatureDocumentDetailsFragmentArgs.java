/*
 * Carries the one required SignRequestItem argument, under the key "selectedDocument", into the
 * document details screen. A private map holds the item. fromBundle and fromSavedStateHandle fill
 * that map and throw when the key is missing or its value is null. getSelectedDocument reads the
 * item back, while toBundle and toSavedStateHandle write it out again, preferring Parcelable
 * storage over Serializable. equals, hashCode and toString all read the value through the getter.
 */
package digital.neobank.features.profile.digitalSignature.history;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.digitalSignature.SignRequestItem;

import java.io.Serializable;
import java.util.HashMap;

public class DigitalSignatureDocumentDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "selectedDocument" is ever put into it, so every read
   * casts back to SignRequestItem. Both constructors are private, so instances come only from the
   * static factories.
   */
  private final HashMap arguments = new HashMap();

  private DigitalSignatureDocumentDetailsFragmentArgs() {
  }

  /**
   * Copies every entry of the given map into this instance's own map, so later changes to the
   * caller's map are not seen here.
   */
  private DigitalSignatureDocumentDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DigitalSignatureDocumentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DigitalSignatureDocumentDetailsFragmentArgs __result = new DigitalSignatureDocumentDetailsFragmentArgs();
    // Presence is checked through CoreUiHelpers.hasBundleKey rather than on the bundle directly. A
    // missing key falls to the else branch and throws, because this argument has no default value.
    if (CoreUiHelpers.hasBundleKey(DigitalSignatureDocumentDetailsFragmentArgs.class, bundle, "selectedDocument")) {
      // This type test decides whether the stored value can be read at all. bundle.get returns
      // whatever was stored, Parcelable or Serializable, and the cast to SignRequestItem follows.
      if (Parcelable.class.isAssignableFrom(SignRequestItem.class) || Serializable.class.isAssignableFrom(SignRequestItem.class)) {
        SignRequestItem selectedDocument = (SignRequestItem) bundle.get("selectedDocument");
        // A key that is present but holds null is rejected too, so a successful return always
        // holds a non-null item.
        if (selectedDocument == null) {
          throw new IllegalArgumentException("Argument \"selectedDocument\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedDocument", selectedDocument);
      } else {
        throw new UnsupportedOperationException(SignRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDocument\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DigitalSignatureDocumentDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    DigitalSignatureDocumentDetailsFragmentArgs __result = new DigitalSignatureDocumentDetailsFragmentArgs();
    // Same contract as fromBundle but without the Parcelable/Serializable test, because
    // SavedStateHandle.get hands back the stored object as it is.
    if (savedStateHandle.contains("selectedDocument")) {
      SignRequestItem selectedDocument = (SignRequestItem) savedStateHandle.get("selectedDocument");
      if (selectedDocument == null) {
        throw new IllegalArgumentException("Argument \"selectedDocument\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedDocument", selectedDocument);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDocument\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SignRequestItem getSelectedDocument() {
    return (SignRequestItem) arguments.get("selectedDocument");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // When the key is absent nothing is written, and an empty bundle is returned instead of an
    // exception.
    if (arguments.containsKey("selectedDocument")) {
      SignRequestItem selectedDocument = (SignRequestItem) arguments.get("selectedDocument");
      // Parcelable is tried first. The null test sends a null value to putParcelable as a null
      // entry, so it never reaches the Serializable cast. Example: if SignRequestItem implemented
      // only Serializable, a non-null item would go to putSerializable.
      if (Parcelable.class.isAssignableFrom(SignRequestItem.class) || selectedDocument == null) {
        __outBundle.putParcelable("selectedDocument", (Parcelable) Parcelable.class.cast(selectedDocument));
      } else if (Serializable.class.isAssignableFrom(SignRequestItem.class)) {
        __outBundle.putSerializable("selectedDocument", (Serializable) Serializable.class.cast(selectedDocument));
      } else {
        // Reached only when SignRequestItem is neither Parcelable nor Serializable and the value
        // is non-null.
        throw new UnsupportedOperationException(SignRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("selectedDocument")) {
      SignRequestItem selectedDocument = (SignRequestItem) arguments.get("selectedDocument");
      // Uses the same branch order as toBundle, so fromSavedStateHandle finds the value under the
      // same key.
      if (Parcelable.class.isAssignableFrom(SignRequestItem.class) || selectedDocument == null) {
        __outSavedStateHandle.set("selectedDocument", (Parcelable) Parcelable.class.cast(selectedDocument));
      } else if (Serializable.class.isAssignableFrom(SignRequestItem.class)) {
        __outSavedStateHandle.set("selectedDocument", (Serializable) Serializable.class.cast(selectedDocument));
      } else {
        throw new UnsupportedOperationException(SignRequestItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DigitalSignatureDocumentDetailsFragmentArgs that = (DigitalSignatureDocumentDetailsFragmentArgs) object;
    // Key presence is compared before the values, so an instance with the key and one without it
    // differ even when both getters would return null.
    if (arguments.containsKey("selectedDocument") != that.arguments.containsKey("selectedDocument")) {
      return false;
    }
    if (getSelectedDocument() != null ? !getSelectedDocument().equals(that.getSelectedDocument()) : that.getSelectedDocument() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the item's hash with multiplier 31. An item hashing to 5 gives
    // 31*1+5 = 36, and an absent item gives 31.
    result = 31 * result + (getSelectedDocument() != null ? getSelectedDocument().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DigitalSignatureDocumentDetailsFragmentArgs{"
        + "selectedDocument=" + getSelectedDocument()
        + "}";
  }
}
