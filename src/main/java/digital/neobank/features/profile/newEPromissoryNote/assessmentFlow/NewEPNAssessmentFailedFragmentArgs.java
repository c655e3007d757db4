/*
 * Holds the two navigation arguments of the assessment-failed screen, an int popStackId and a
 * non-null InquiryEpnResponse, in a private map. The class builds instances only through
 * fromBundle or fromSavedStateHandle. Each of these reads both keys and throws if either is
 * missing or the response is null, so every instance holds both values. toBundle and
 * toSavedStateHandle write the map back out, and equals, hashCode and toString compare and print
 * the values through the getters.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public class NewEPNAssessmentFailedFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it holds a boxed Integer for popStackId and the response
   * object, which the getters read back by casting.
   */
  private final HashMap arguments = new HashMap();

  private NewEPNAssessmentFailedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewEPNAssessmentFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewEPNAssessmentFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewEPNAssessmentFailedFragmentArgs __result = new NewEPNAssessmentFailedFragmentArgs();
    // The popStackId check goes through CoreUiHelpers.hasBundleKey with this class, the bundle and
    // the key, while the response check below uses Bundle.containsKey directly; both branches
    // throw IllegalArgumentException when the key is judged absent.
    if (CoreUiHelpers.hasBundleKey(NewEPNAssessmentFailedFragmentArgs.class, bundle,"popStackId")) {
      int popStackId;
      popStackId = bundle.getInt("popStackId");
      __result.arguments.put("popStackId", popStackId);
    } else {
      throw new IllegalArgumentException("Required argument \"popStackId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("inquiryEpnResponse")) {
      InquiryEpnResponse inquiryEpnResponse;
      // The test is on the declared class, not on the value, so it resolves the same way on every
      // call; a type that is neither Parcelable nor Serializable would make every call throw
      // UnsupportedOperationException before the bundle is read.
      if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
        inquiryEpnResponse = (InquiryEpnResponse) bundle.get("inquiryEpnResponse");
      } else {
        throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected separately from a missing key, which
      // keeps the non-null guarantee that the getter relies on.
      if (inquiryEpnResponse == null) {
        throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"inquiryEpnResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewEPNAssessmentFailedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewEPNAssessmentFailedFragmentArgs __result = new NewEPNAssessmentFailedFragmentArgs();
    // Reads the same two keys from a SavedStateHandle under the same missing and null rules; no
    // Parcelable or Serializable check is needed because SavedStateHandle.get returns the stored
    // object directly.
    if (savedStateHandle.contains("popStackId")) {
      int popStackId;
      // The generic result is unboxed into an int, so the stored value must be an Integer.
      popStackId = savedStateHandle.get("popStackId");
      __result.arguments.put("popStackId", popStackId);
    } else {
      throw new IllegalArgumentException("Required argument \"popStackId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("inquiryEpnResponse")) {
      InquiryEpnResponse inquiryEpnResponse;
      inquiryEpnResponse = savedStateHandle.get("inquiryEpnResponse");
      if (inquiryEpnResponse == null) {
        throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"inquiryEpnResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPopStackId() {
    // Unboxes the stored Integer; on instances built by the two factories this key is always
    // present.
    return (int) arguments.get("popStackId");
  }

  @SuppressWarnings("unchecked")
  public InquiryEpnResponse getInquiryEpnResponse() {
    return (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when it is present in the map, so the output carries exactly the
    // arguments this object holds.
    if (arguments.containsKey("popStackId")) {
      int popStackId = (int) arguments.get("popStackId");
      __result.putInt("popStackId", popStackId);
    }
    if (arguments.containsKey("inquiryEpnResponse")) {
      InquiryEpnResponse inquiryEpnResponse = (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
      // A null value takes the putParcelable branch whatever its type, because casting null
      // succeeds; otherwise Parcelable is preferred over Serializable, matching the types that
      // fromBundle accepts.
      if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || inquiryEpnResponse == null) {
        __result.putParcelable("inquiryEpnResponse", (Parcelable) Parcelable.class.cast(inquiryEpnResponse));
      } else if (Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
        __result.putSerializable("inquiryEpnResponse", (Serializable) Serializable.class.cast(inquiryEpnResponse));
      } else {
        throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores into a fresh SavedStateHandle, with the same Parcelable-first
    // order and the same null handling for the response.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("popStackId")) {
      int popStackId = (int) arguments.get("popStackId");
      __result.set("popStackId", popStackId);
    }
    if (arguments.containsKey("inquiryEpnResponse")) {
      InquiryEpnResponse inquiryEpnResponse = (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
      if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || inquiryEpnResponse == null) {
        __result.set("inquiryEpnResponse", (Parcelable) Parcelable.class.cast(inquiryEpnResponse));
      } else if (Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
        __result.set("inquiryEpnResponse", (Serializable) Serializable.class.cast(inquiryEpnResponse));
      } else {
        throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    NewEPNAssessmentFailedFragmentArgs that = (NewEPNAssessmentFailedFragmentArgs) object;
    // Key presence is compared before values, so two objects differ if only one of them holds a
    // key; popStackId is then compared as an int, and the response is compared by equals, with
    // null equal only to null.
    if (arguments.containsKey("popStackId") != that.arguments.containsKey("popStackId")) {
      return false;
    }
    if (getPopStackId() != that.getPopStackId()) {
      return false;
    }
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
    // Combines the values with a multiplier of 31: with popStackId 5 and a response hashing to 7,
    // result is 31*1+5 = 36, then 31*36+7 = 1123.
    result = 31 * result + getPopStackId();
    result = 31 * result + (getInquiryEpnResponse() != null ? getInquiryEpnResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewEPNAssessmentFailedFragmentArgs{"
        + "popStackId=" + getPopStackId()
        + ", inquiryEpnResponse=" + getInquiryEpnResponse()
        + "}";
  }
}
