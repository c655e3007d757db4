/*
 * Holds the one required integer argument, popStackId, for the assessment waiting screen and
 * converts it between a navigation Bundle and a SavedStateHandle. Both static factories fill a
 * private map or throw IllegalArgumentException when the key is absent, so any instance they build
 * carries popStackId. toBundle and toSavedStateHandle write the value back out under the same key.
 * Equality, hashing and toString all read it through getPopStackId.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class NewEpnAssessmentWaitingFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; "popStackId" is the only key used, and its value is stored
   * as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private NewEpnAssessmentWaitingFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later changes to argumentsMap do
   * not reach it.
   */
  private NewEpnAssessmentWaitingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static NewEpnAssessmentWaitingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewEpnAssessmentWaitingFragmentArgs __args = new NewEpnAssessmentWaitingFragmentArgs();
    // The argument has no default, so a missing key throws instead of falling back to a value.
    if (savedStateHandle.contains("popStackId")) {
      int popStackId;
      // Assigning to a primitive int unboxes the stored value, so a key that is present but holds
      // null throws NullPointerException here.
      popStackId = savedStateHandle.get("popStackId");
      __args.arguments.put("popStackId", popStackId);
    } else {
      throw new IllegalArgumentException("Required argument \"popStackId\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewEpnAssessmentWaitingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewEpnAssessmentWaitingFragmentArgs __args = new NewEpnAssessmentWaitingFragmentArgs();
    // CoreUiHelpers.hasBundleKey decides presence from this class, the bundle and the key; a false
    // result ends in the exception below.
    if (CoreUiHelpers.hasBundleKey(NewEpnAssessmentWaitingFragmentArgs.class,bundle,"popStackId")) {
      int popStackId;
      // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed entry
      // reads as 0.
      popStackId = bundle.getInt("popStackId");
      __args.arguments.put("popStackId", popStackId);
    } else {
      throw new IllegalArgumentException("Required argument \"popStackId\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  public int getPopStackId() {
    // Unboxes the stored Integer; the factories guarantee the key is present before an instance is
    // returned.
    return (int) arguments.get("popStackId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is copied only if present, so an empty map gives an empty Bundle.
    if (arguments.containsKey("popStackId")) {
      int popStackId = (int) arguments.get("popStackId");
      __result.putInt("popStackId", popStackId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("popStackId")) {
      int popStackId = (int) arguments.get("popStackId");
      __result.set("popStackId", popStackId);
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
    NewEpnAssessmentWaitingFragmentArgs that = (NewEpnAssessmentWaitingFragmentArgs) object;
    // Presence is compared first, so two instances differ when only one of them holds the key.
    if (arguments.containsKey("popStackId") != that.arguments.containsKey("popStackId")) {
      return false;
    }
    if (getPopStackId() != that.getPopStackId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, popStackId 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getPopStackId();
    return result;
  }

  @Override
  public String toString() {
    return "NewEPNAssessmentWaitingFragmentArgs{"
        + "popStackId=" + getPopStackId()
        + "}";
  }
}
