/*
 * Holds the single required argument of the failed screen, an InquiryEpnResponse, and converts it
 * to and from the two forms the navigation library passes around: a Bundle and a SavedStateHandle.
 * Both factory methods refuse a missing or null response, so an instance built through them holds
 * one. The private constructors are the only other way to create an instance. The outgoing
 * conversions choose Parcelable or Serializable storage from the response's class.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse;

import java.io.Serializable;
import java.util.HashMap;

public class NewEpnGuaranteeFailedFragmentArgs implements NavArgs {
  /**
   * Argument map keyed by name; the only key used is "inquiryEpnResponse".
   */
  private final HashMap arguments = new HashMap();

  private NewEpnGuaranteeFailedFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewEpnGuaranteeFailedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewEpnGuaranteeFailedFragmentArgs __args = new NewEpnGuaranteeFailedFragmentArgs();
    // A missing key and a key present with a null value are reported separately, both as
    // IllegalArgumentException.
    if (!savedStateHandle.contains("inquiryEpnResponse")) {
      throw new IllegalArgumentException("Required argument \"inquiryEpnResponse\" is missing and does not have an android:defaultValue");
    }
    InquiryEpnResponse inquiryEpnResponse = savedStateHandle.get("inquiryEpnResponse");
    if (inquiryEpnResponse == null) {
      throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
    }
    __args.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
    return __args;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewEpnGuaranteeFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewEpnGuaranteeFailedFragmentArgs __args = new NewEpnGuaranteeFailedFragmentArgs();
    // Presence is tested through CoreUiHelpers.hasBundleKey with this class passed in. When the
    // key is absent, the else branch throws rather than falling back to a default.
    if (CoreUiHelpers.hasBundleKey(NewEpnGuaranteeFailedFragmentArgs.class, bundle, "inquiryEpnResponse")) {
      // Rejects a response type that implements neither Parcelable nor Serializable before
      // anything is read from the bundle.
      if (!Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) && !Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
        throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The object from Bundle.get is cast directly, so a value of another type fails with
      // ClassCastException.
      InquiryEpnResponse inquiryEpnResponse = (InquiryEpnResponse) bundle.get("inquiryEpnResponse");
      if (inquiryEpnResponse == null) {
        throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"inquiryEpnResponse\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public InquiryEpnResponse getInquiryEpnResponse() {
    // Nullable by annotation, but an instance built by fromBundle or fromSavedStateHandle always
    // has a non-null value here.
    return (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The bundle stays empty when no response is stored. Otherwise the storage follows the same
    // class-based Parcelable-then-Serializable choice as the failed-screen action.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("inquiryEpnResponse")) {
      InquiryEpnResponse inquiryEpnResponse = (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
      if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || inquiryEpnResponse == null) {
        __outBundle.putParcelable("inquiryEpnResponse", (Parcelable) Parcelable.class.cast(inquiryEpnResponse));
      } else if (Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
        __outBundle.putSerializable("inquiryEpnResponse", (Serializable) Serializable.class.cast(inquiryEpnResponse));
      } else {
        throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing the same key into a fresh SavedStateHandle so that
    // fromSavedStateHandle can read it back.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("inquiryEpnResponse")) {
      InquiryEpnResponse inquiryEpnResponse = (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
      if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || inquiryEpnResponse == null) {
        __outSavedStateHandle.set("inquiryEpnResponse", (Parcelable) Parcelable.class.cast(inquiryEpnResponse));
      } else if (Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
        __outSavedStateHandle.set("inquiryEpnResponse", (Serializable) Serializable.class.cast(inquiryEpnResponse));
      } else {
        throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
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
    NewEpnGuaranteeFailedFragmentArgs that = (NewEpnGuaranteeFailedFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that stores
    // it, even when the stored value is null.
    if (arguments.containsKey("inquiryEpnResponse") != that.arguments.containsKey("inquiryEpnResponse")) {
      return false;
    }
    if (getInquiryEpnResponse() != null ? !getInquiryEpnResponse().equals(that.getInquiryEpnResponse()) : that.getInquiryEpnResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null response the hash is 31*1 + 0 = 31. Unlike the action class, no action id is
    // mixed in.
    result = 31 * result + (getInquiryEpnResponse() != null ? getInquiryEpnResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewEpnGuaranteeFailedFragmentArgs{"
        + "inquiryEpnResponse=" + getInquiryEpnResponse()
        + "}";
  }

  @SuppressWarnings("unchecked")
  private NewEpnGuaranteeFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
