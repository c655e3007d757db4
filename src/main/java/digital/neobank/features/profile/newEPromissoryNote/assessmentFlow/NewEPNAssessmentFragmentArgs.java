/*
 * Holds the two navigation arguments of the assessment screen, a RoleType and a ClientType, in a
 * private map keyed by argument name; both are required and non-null. fromBundle and
 * fromSavedStateHandle are the only builders the class uses. Each reads the keys in order,
 * roleType then clientType, and throws at the first one that is missing or null, so every instance
 * holds both values. toBundle and toSavedStateHandle write the values back, choosing Parcelable
 * storage before Serializable, and equals, hashCode and toString work through the getters.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.ClientType;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public class NewEPNAssessmentFragmentArgs implements NavArgs {
  /**
   * Values are stored as plain objects, and the getters cast them back to RoleType or ClientType.
   */
  private final HashMap arguments = new HashMap();

  private NewEPNAssessmentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewEPNAssessmentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewEPNAssessmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewEPNAssessmentFragmentArgs __result = new NewEPNAssessmentFragmentArgs();
    // The roleType check goes through CoreUiHelpers.hasBundleKey with this class, the bundle and
    // the key, while clientType below uses Bundle.containsKey directly; an absent key in either
    // case throws IllegalArgumentException.
    if (CoreUiHelpers.hasBundleKey(NewEPNAssessmentFragmentArgs.class, bundle,"roleType")) {
      RoleType roleType;
      // The Parcelable-or-Serializable test looks at the declared class, not at the value; Java
      // enums implement Serializable, so an enum type passes it. A type that passes neither test
      // would make this method throw UnsupportedOperationException before the bundle is read.
      if (Parcelable.class.isAssignableFrom(RoleType.class) || Serializable.class.isAssignableFrom(RoleType.class)) {
        roleType = (RoleType) bundle.get("roleType");
      } else {
        throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected with its own message, so the @NonNull
      // getters never return null for instances built here.
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roleType", roleType);
    } else {
      throw new IllegalArgumentException("Required argument \"roleType\" is missing and does not have an android:defaultValue");
    }
    // Same steps as for roleType; because roleType is handled first, a bundle missing both keys
    // reports roleType as the missing one.
    if (bundle.containsKey("clientType")) {
      ClientType clientType;
      if (Parcelable.class.isAssignableFrom(ClientType.class) || Serializable.class.isAssignableFrom(ClientType.class)) {
        clientType = (ClientType) bundle.get("clientType");
      } else {
        throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (clientType == null) {
        throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clientType", clientType);
    } else {
      throw new IllegalArgumentException("Required argument \"clientType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewEPNAssessmentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewEPNAssessmentFragmentArgs __result = new NewEPNAssessmentFragmentArgs();
    // SavedStateHandle.get returns the stored object typed by the assignment, so no serialization
    // check is needed here; the missing and null rules match fromBundle.
    if (savedStateHandle.contains("roleType")) {
      RoleType roleType;
      roleType = savedStateHandle.get("roleType");
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roleType", roleType);
    } else {
      throw new IllegalArgumentException("Required argument \"roleType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("clientType")) {
      ClientType clientType;
      clientType = savedStateHandle.get("clientType");
      if (clientType == null) {
        throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clientType", clientType);
    } else {
      throw new IllegalArgumentException("Required argument \"clientType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RoleType getRoleType() {
    // Casts the map value; instances built by the factories always hold this key.
    return (RoleType) arguments.get("roleType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ClientType getClientType() {
    return (ClientType) arguments.get("clientType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so the result carries exactly the arguments this
    // object holds.
    if (arguments.containsKey("roleType")) {
      RoleType roleType = (RoleType) arguments.get("roleType");
      // A null value takes the putParcelable branch because casting null succeeds. A non-null
      // value goes to putParcelable if RoleType is Parcelable, otherwise to putSerializable if it
      // is Serializable, and otherwise the call throws.
      if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
        __result.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
      } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
        __result.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
      } else {
        throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("clientType")) {
      ClientType clientType = (ClientType) arguments.get("clientType");
      // Same branch order for clientType, so a type that is both Parcelable and Serializable is
      // always stored as Parcelable.
      if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
        __result.putParcelable("clientType", (Parcelable) Parcelable.class.cast(clientType));
      } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
        __result.putSerializable("clientType", (Serializable) Serializable.class.cast(clientType));
      } else {
        throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle into a fresh SavedStateHandle, with the same branch order for each key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("roleType")) {
      RoleType roleType = (RoleType) arguments.get("roleType");
      if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
        __result.set("roleType", (Parcelable) Parcelable.class.cast(roleType));
      } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
        __result.set("roleType", (Serializable) Serializable.class.cast(roleType));
      } else {
        throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("clientType")) {
      ClientType clientType = (ClientType) arguments.get("clientType");
      if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
        __result.set("clientType", (Parcelable) Parcelable.class.cast(clientType));
      } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
        __result.set("clientType", (Serializable) Serializable.class.cast(clientType));
      } else {
        throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    NewEPNAssessmentFragmentArgs that = (NewEPNAssessmentFragmentArgs) object;
    // For each key, presence must match on both sides before the values are compared with equals,
    // where null matches only null.
    if (arguments.containsKey("roleType") != that.arguments.containsKey("roleType")) {
      return false;
    }
    if (getRoleType() != null ? !getRoleType().equals(that.getRoleType()) : that.getRoleType() != null) {
      return false;
    }
    if (arguments.containsKey("clientType") != that.arguments.containsKey("clientType")) {
      return false;
    }
    if (getClientType() != null ? !getClientType().equals(that.getClientType()) : that.getClientType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two hashes with a multiplier of 31: a roleType hashing to 2 and a clientType
    // hashing to 3 give 31*1+2 = 33, then 31*33+3 = 1026.
    result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
    result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewEPNAssessmentFragmentArgs{"
        + "roleType=" + getRoleType()
        + ", clientType=" + getClientType()
        + "}";
  }
}
