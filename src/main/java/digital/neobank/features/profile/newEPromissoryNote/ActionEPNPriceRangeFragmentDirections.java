/*
 * Describes one navigation step from the price-range screen to the assessment screen, carrying a
 * role type and a client type to the destination. The static factory builds an action object whose
 * constructor rejects nulls and records both values in a map; the setters can later replace either
 * value, again rejecting null. When the navigation library performs the step, getActionId names
 * the graph action and getArguments copies the map into a Bundle, choosing parcel or serializable
 * storage by each argument's class. equals and hashCode cover both arguments and the action id, so
 * two actions holding equal values compare equal.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the factory; the private constructor keeps the class from being instantiated.
 */
public class ActionEPNPriceRangeFragmentDirections {
  private ActionEPNPriceRangeFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException if either argument is null, because the constructor checks
   * both.
   */
  public static ActionEPNPriceRangeFragmentToNewEPNAssessmentAction actionToEpnPriceRangeAssessment(
      RoleType roleType, ClientType clientType) {
    return new ActionEPNPriceRangeFragmentToNewEPNAssessmentAction(roleType, clientType);
  }

  public static class ActionEPNPriceRangeFragmentToNewEPNAssessmentAction implements NavDirections {
    /**
     * Raw map from argument name to value; after construction it always holds both keys, since the
     * constructor puts both or throws and nothing removes them.
     */
    private final HashMap arguments = new HashMap();

    private ActionEPNPriceRangeFragmentToNewEPNAssessmentAction(RoleType roleType,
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

    public ActionEPNPriceRangeFragmentToNewEPNAssessmentAction setRoleType(RoleType roleType) {
      if (roleType == null) {
        throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roleType", roleType);
      return this;
    }

    public ActionEPNPriceRangeFragmentToNewEPNAssessmentAction setClientType(ClientType clientType) {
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
        // The choice depends on the declared class, not the value: a Parcelable RoleType is stored
        // as a parcel, otherwise a Serializable one (any Java enum qualifies) is stored as
        // serializable, and a class that is neither throws UnsupportedOperationException when the
        // Bundle is built.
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
      return R.id.actionEPNPriceRangeFragmentToNewEPNAssessmentFragment;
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
      ActionEPNPriceRangeFragmentToNewEPNAssessmentAction that = (ActionEPNPriceRangeFragmentToNewEPNAssessmentAction) object;
      if (arguments.containsKey("roleType") != that.arguments.containsKey("roleType")) {
        return false;
      }
      // Presence of each key is compared before its value, and the action id last, so the result
      // depends on both arguments and the destination.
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
      // Folds each value's hash in with multiplier 31, starting from 1; if both value hashes were
      // 0 the steps would give 31, then 961, then 29791 + actionId.
      result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
      result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEPNPriceRangeFragmentToNewEPNAssessmentFragment(actionId=" + getActionId() + "){"
          + "roleType=" + getRoleType()
          + ", clientType=" + getClientType()
          + "}";
    }
  }
}
