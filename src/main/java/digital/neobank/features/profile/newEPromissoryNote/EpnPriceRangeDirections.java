/*
 * Builds the navigation request from the price-range screen to the assessment screen, carrying a
 * role type and a client type. The static factory creates an AssessmentNavAction, which keeps both
 * values in a map keyed by argument name. The setters replace those values, and getArguments
 * copies them into a Bundle for the navigation library, storing each one as Parcelable or
 * Serializable. equals and hashCode compare the stored values together with the action id, so two
 * requests with the same arguments match.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class EpnPriceRangeDirections {
  /**
   * Private so callers go through the static factory instead of creating the holder class.
   */
  private EpnPriceRangeDirections() {
  }

  /**
   * A null argument makes the constructor throw IllegalArgumentException, so no action is
   * returned.
   */
  public static AssessmentNavAction assessmentNavAction(@NonNull RoleType roleType,
      @NonNull ClientType clientType) {
    return new AssessmentNavAction(roleType, clientType);
  }

  public static class AssessmentNavAction implements NavDirections {
    /**
     * Raw map from argument name to value; after construction it always holds both the "roleType"
     * and "clientType" keys.
     */
    private final HashMap arguments = new HashMap();

    private AssessmentNavAction(@NonNull RoleType roleType, @NonNull ClientType clientType) {
      // The @NonNull annotation is not checked at runtime, so nulls are rejected by hand here.
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
      // roleType is stored before clientType is checked; if clientType then throws, the
      // half-filled object is never handed out.
      this.arguments.put("roleType", roleType);
        if (clientType == null) {
          throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("clientType", clientType);
    }

    @NonNull
    public AssessmentNavAction setRoleType(@NonNull RoleType roleType) {
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("roleType", roleType);
        return this;
    }

    @NonNull
    public AssessmentNavAction setClientType(@NonNull ClientType clientType) {
      if (clientType == null) {
        throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("clientType", clientType);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes made to it don't reach the stored
        // arguments.
        Bundle __result = new Bundle();
        if (arguments.containsKey("roleType")) {
          RoleType roleType = (RoleType) arguments.get("roleType");
          // The check is on the declared class, so every call takes the same branch; a null value
          // goes through putParcelable because casting null always succeeds.
          if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
            __result.putParcelable("roleType", Parcelable.class.cast(roleType));
          } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
            __result.putSerializable("roleType", Serializable.class.cast(roleType));
          } else {
            throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
        if (arguments.containsKey("clientType")) {
          ClientType clientType = (ClientType) arguments.get("clientType");
          if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
            __result.putParcelable("clientType", Parcelable.class.cast(clientType));
          } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
            __result.putSerializable("clientType", Serializable.class.cast(clientType));
          } else {
            throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
        return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; it also takes part in equals, hashCode
      // and toString.
      return R.id.action_e_p_n_price_range_with_minimum_and_maximum_fragment_to_new_e_p_n_assessment_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoleType getRoleType() {
      // The @NonNull return holds because both the constructor and the setter refuse null.
      return (RoleType) arguments.get("roleType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ClientType getClientType() {
      return (ClientType) arguments.get("clientType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AssessmentNavAction that = (AssessmentNavAction) object;
      // Compares key presence first, so a key stored in only one of the two objects counts as a
      // difference even when both values read as null.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual base-31 combination; with both hashes 0 the result is 31*31 = 961, and then
      // 961*31 + actionId = 29791 + actionId.
      result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
      result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEPNPriceRangeWithMinimumAndMaximumFragmentToNewEPNAssessmentFragment(actionId=" + getActionId() + "){"
          + "roleType=" + getRoleType()
          + ", clientType=" + getClientType()
          + "}";
    }
  }
}
