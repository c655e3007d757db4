/*
 * Provides two ways to navigate from the type-selection screen toward the assessment screen: a
 * bare action with no arguments, and an action object that carries a non-null role type and client
 * type. The argument-carrying object validates and stores both values in a map, exposes them
 * through getters and chaining setters, and turns them into a Bundle in getArguments when the
 * navigation library performs the step. Its equals, hashCode and toString read the same map, so
 * they reflect any value set after construction.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionNewEpnTypeSelectionFragmentDirections {
  private ActionNewEpnTypeSelectionFragmentDirections() {
  }

  /**
   * Uses the newEpnTypeSelectionAction id, which differs from the id the argument-carrying action
   * returns, and supplies an empty argument set.
   */
  public static NavDirections actionToNewEpnAssessment() {
    return new ActionOnlyNavDirections(R.id.newEpnTypeSelectionAction);
  }

  public static ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction actionToNewEpnAssessmentWithArgs(
      RoleType roleType, ClientType clientType) {
    return new ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction(roleType, clientType);
  }

  public static class ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction implements NavDirections {
    /**
     * Keyed by the literal names roleType and clientType, which getArguments reuses as the Bundle
     * keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores roleType before looking at clientType; a null clientType still throws, so
     * no half-filled object reaches the caller.
     */
    private ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction(RoleType roleType,
        ClientType clientType) {
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roleType", roleType);
      if (clientType == null) {
        throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("clientType", clientType);
    }

    public ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction setRoleType(RoleType roleType) {
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roleType", roleType);
      return this;
    }

    /**
     * Returns this so calls can be chained; a null argument throws instead of clearing the stored
     * value.
     */
    public ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction setClientType(ClientType clientType) {
      if (clientType == null) {
        throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("clientType", clientType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("roleType")) {
        RoleType roleType = (RoleType) arguments.get("roleType");
        // Storage is picked by the declared class: Parcelable goes in as a parcel, otherwise
        // Serializable (which every enum is) as serializable, else UnsupportedOperationException;
        // the null branch would store a null parcel, but the constructor and setters keep nulls
        // out of the map.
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
      // Identifies the navigation-graph action this object triggers; equals and hashCode both
      // include it.
      return R.id.actionNewEpnTypeSelectionFragmentToNewEPNAssessmentFragment;
    }

    @SuppressWarnings("unchecked")
    public RoleType getRoleType() {
      return (RoleType) arguments.get("roleType");
    }

    @SuppressWarnings("unchecked")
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
      ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction that = (ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentAction) object;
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
      // Example: with both value hashes 0 the three steps give 31, 961, then 29791 + actionId.
      result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
      result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Labels the output with the destination fragment name rather than this class name.
      return "ActionNewEpnTypeSelectionFragmentToNewEPNAssessmentFragment(actionId=" + getActionId() + "){"
          + "roleType=" + getRoleType()
          + ", clientType=" + getClientType()
          + "}";
    }
  }
}
