/*
 * Holds the one argument of the report reissue screen, a GetTransactionReportResponse stored under
 * "details". A screen obtains it with fromBundle or fromSavedStateHandle, reads it through
 * getDetails, and can write it back with toBundle or toSavedStateHandle. All four use the same
 * key, so the Bundle from FollowUpTransactionDirections2.ReissueReportAction.getArguments reads
 * back here. The argument is required but may be null.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;

import java.io.Serializable;
import java.util.HashMap;

public class ReissueReportFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; after either factory succeeds it contains "details".
   */
  private final HashMap arguments = new HashMap();

  private ReissueReportFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ReissueReportFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ReissueReportFragmentArgs fromBundle(Bundle bundle) {
    ReissueReportFragmentArgs __result = new ReissueReportFragmentArgs();
    // A missing key throws IllegalArgumentException at the end; unlike
    // AccountTransactionDescriptionArgs, a key that is present with a null value is accepted and
    // stored as null.
    if (CoreUiHelpers.hasBundleKey(ReissueReportFragmentArgs.class, bundle, "details")) {
      // The check is on the class, not the value, so it passes or fails the same way for every
      // bundle; the UnsupportedOperationException branch is reached only if the response type is
      // neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(GetTransactionReportResponse.class) || Serializable.class.isAssignableFrom(GetTransactionReportResponse.class)) {
        GetTransactionReportResponse details = (GetTransactionReportResponse) bundle.get("details");
        __result.arguments.put("details", details);
      } else {
        throw new UnsupportedOperationException(GetTransactionReportResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ReissueReportFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ReissueReportFragmentArgs __result = new ReissueReportFragmentArgs();
    // Unlike fromBundle, this path checks neither the type nor null; whatever object sits under
    // the key is cast, and a mismatched type fails with ClassCastException.
    if (savedStateHandle.contains("details")) {
      GetTransactionReportResponse details = (GetTransactionReportResponse) savedStateHandle.get("details");
      __result.arguments.put("details", details);
    } else {
      throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public GetTransactionReportResponse getDetails() {
    return (GetTransactionReportResponse) arguments.get("details");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("details")) {
      GetTransactionReportResponse details = (GetTransactionReportResponse) arguments.get("details");
      // A null details takes the Parcelable branch, so toBundle followed by fromBundle keeps both
      // the key and its null value.
      if (Parcelable.class.isAssignableFrom(GetTransactionReportResponse.class) || details == null) {
        __result.putParcelable("details", Parcelable.class.cast(details));
      } else if (Serializable.class.isAssignableFrom(GetTransactionReportResponse.class)) {
        __result.putSerializable("details", Serializable.class.cast(details));
      } else {
        throw new UnsupportedOperationException(GetTransactionReportResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("details")) {
      GetTransactionReportResponse details = (GetTransactionReportResponse) arguments.get("details");
      // Same branching as toBundle; SavedStateHandle.set receives the value cast to Parcelable or
      // Serializable, with a null going in as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(GetTransactionReportResponse.class) || details == null) {
        __result.set("details", Parcelable.class.cast(details));
      } else if (Serializable.class.isAssignableFrom(GetTransactionReportResponse.class)) {
        __result.set("details", Serializable.class.cast(details));
      } else {
        throw new UnsupportedOperationException(GetTransactionReportResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ReissueReportFragmentArgs that = (ReissueReportFragmentArgs) object;
    // Key presence is compared first, then the values, with null treated as equal to null; two
    // args read from bundles that both carry a null details are equal.
    if (arguments.containsKey("details") != that.arguments.containsKey("details")) {
      return false;
    }
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only one value feeds the hash: a null details gives 31 * 1 + 0 = 31, otherwise 31 plus the
    // response's own hash.
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountTransactionRequestToReissueTheReportFragmentArgs{"
        + "details=" + getDetails()
        + "}";
  }
}
