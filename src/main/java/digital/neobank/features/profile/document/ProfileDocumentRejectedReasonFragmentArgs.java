/*
 * Holds the single required IntroItem argument for the rejected-reason fragment and converts it to
 * and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read the value,
 * throw IllegalArgumentException when the key is absent or the value is null, and store it in a
 * private map. toBundle and toSavedStateHandle write the item back, choosing Parcelable or
 * Serializable storage by its class, and equals and hashCode depend only on that item.
 */
package digital.neobank.features.profile.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDocumentRejectedReasonFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the factories fill it and getIntroItem reads it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Both factories start from this empty instance and then add the item, or throw before returning
   * it.
   */
  private ProfileDocumentRejectedReasonFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileDocumentRejectedReasonFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileDocumentRejectedReasonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileDocumentRejectedReasonFragmentArgs __result = new ProfileDocumentRejectedReasonFragmentArgs();
    // The presence test is delegated to CoreUiHelpers.hasBundleKey. A missing key leads to the
    // exception in the outer else branch, because IntroItem has no default value.
    if (CoreUiHelpers.hasBundleKey(ProfileDocumentRejectedReasonFragmentArgs.class, bundle, "IntroItem")) {
      // This check depends only on the declared item class, so it gives the same result on every
      // call. A class that is neither Parcelable nor Serializable fails here before the bundle
      // value is read.
      if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
        // bundle.get returns Object, so this cast throws ClassCastException if the key holds a
        // value of another type.
        IntoChangeUserDocumentIntoChangeUserDocument introItem = (IntoChangeUserDocumentIntoChangeUserDocument) bundle.get("IntroItem");
        // A key that is present but null is still rejected, because the argument is declared
        // non-null.
        if (introItem == null) {
          throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("IntroItem", introItem);
      } else {
        throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"IntroItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileDocumentRejectedReasonFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProfileDocumentRejectedReasonFragmentArgs __result = new ProfileDocumentRejectedReasonFragmentArgs();
    if (savedStateHandle.contains("IntroItem")) {
      // Unlike fromBundle, this path runs no Parcelable or Serializable check; the generic get
      // takes its type from the assignment.
      IntoChangeUserDocumentIntoChangeUserDocument introItem = savedStateHandle.get("IntroItem");
      if (introItem == null) {
        throw new IllegalArgumentException("Argument \"IntroItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("IntroItem", introItem);
    } else {
      throw new IllegalArgumentException("Required argument \"IntroItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IntoChangeUserDocumentIntoChangeUserDocument getIntroItem() {
    return (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances built by either factory always contain the key, so the bundle always receives the
    // item.
    if (arguments.containsKey("IntroItem")) {
      IntoChangeUserDocumentIntoChangeUserDocument introItem = (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
      // A null item also takes this branch: Parcelable.class.cast(null) returns null, so
      // putParcelable stores null under the key.
      if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || introItem == null) {
        __result.putParcelable("IntroItem", Parcelable.class.cast(introItem));
      } else if (Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
        __result.putSerializable("IntroItem", Serializable.class.cast(introItem));
      } else {
        throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("IntroItem")) {
      IntoChangeUserDocumentIntoChangeUserDocument introItem = (IntoChangeUserDocumentIntoChangeUserDocument) arguments.get("IntroItem");
      // Uses the same branch choice as toBundle, so both outputs store the item in the same form.
      if (Parcelable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class) || introItem == null) {
        __result.set("IntroItem", Parcelable.class.cast(introItem));
      } else if (Serializable.class.isAssignableFrom(IntoChangeUserDocumentIntoChangeUserDocument.class)) {
        __result.set("IntroItem", Serializable.class.cast(introItem));
      } else {
        throw new UnsupportedOperationException(IntoChangeUserDocumentIntoChangeUserDocument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileDocumentRejectedReasonFragmentArgs that = (ProfileDocumentRejectedReasonFragmentArgs) object;
    // Key presence must match before the items are compared with a null-safe equals.
    if (arguments.containsKey("IntroItem") != that.arguments.containsKey("IntroItem")) {
      return false;
    }
    if (getIntroItem() != null ? !getIntroItem().equals(that.getIntroItem()) : that.getIntroItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: an item whose hashCode is h gives 31 * 1 + h = 31 + h, and a null item gives
    // 31.
    result = 31 * result + (getIntroItem() != null ? getIntroItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileDocumentRejectedReasonFragmentArgs{"
        + "IntroItem=" + getIntroItem()
        + "}";
  }
}
