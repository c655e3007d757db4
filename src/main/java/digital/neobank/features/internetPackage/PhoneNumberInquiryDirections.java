/*
 * Builds the navigation action that opens the internet-type selection screen, in two forms: an
 * argument-free ActionOnlyNavDirections, and ActionToSelectInternetType, which carries the phone
 * number, operator type and SIM-card type. Arguments live in a private map that the constructor
 * fills with all three keys and the setters overwrite; getArguments turns that map into the Bundle
 * the navigation library hands to the destination. Both forms report the same action id, so they
 * lead to the same destination and differ only in the arguments attached.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.io.Serializable;
import java.util.HashMap;

public class PhoneNumberInquiryDirections {
  /**
   * Private, so the holder cannot be instantiated from outside; only its static factories are
   * meant to be used.
   */
  private PhoneNumberInquiryDirections() {
  }

  @NonNull
  public static NavDirections actionToSelectInternetTypeDefault() {
    // Carries no arguments, so the destination receives an empty bundle.
    return new ActionOnlyNavDirections(R.id.actionToSelectInternetType);
  }

  @NonNull
  public static ActionToSelectInternetType actionToSelectInternetType(
      @NonNull String phoneNumber, @NonNull OperatorType operatorType,
      @NonNull SimCardType simCardType) {
    return new ActionToSelectInternetType(phoneNumber, operatorType, simCardType);
  }

  @SuppressWarnings("unused")
  public static class ActionToSelectInternetType implements NavDirections {
    /**
     * Keyed by argument name; the constructor and setters store only non-null values of the
     * matching type, which the unchecked casts in the getters rely on.
     */
    private final HashMap arguments = new HashMap();

    private ActionToSelectInternetType(@NonNull String phoneNumber,
                                       @NonNull OperatorType operatorType,
                                       @NonNull SimCardType simCardType) {
      // The @NonNull annotations are not enforced at run time, so each argument is checked here; a
      // null throws IllegalArgumentException and the half-filled object is never returned.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operatorType", operatorType);
      if (simCardType == null) {
        throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("simCardType", simCardType);
    }

    @NonNull
    public ActionToSelectInternetType setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @NonNull
    public ActionToSelectInternetType setOperatorType(@NonNull OperatorType operatorType) {
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operatorType", operatorType);
      return this;
    }

    @NonNull
    public ActionToSelectInternetType setSimCardType(@NonNull SimCardType simCardType) {
      if (simCardType == null) {
        throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("simCardType", simCardType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      }
      if (arguments.containsKey("operatorType")) {
        OperatorType operatorType = (OperatorType) arguments.get("operatorType");
        // The first branch also accepts a null value, but null is never stored in the map, so in
        // practice the choice depends only on OperatorType: Parcelable first, else Serializable,
        // else the call throws.
        if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
          __result.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
        } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
          __result.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
        } else {
          throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("simCardType")) {
        SimCardType simCardType = (SimCardType) arguments.get("simCardType");
        // Same rule as for operatorType, applied to SimCardType.
        if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
          __result.putParcelable("simCardType", (Parcelable) Parcelable.class.cast(simCardType));
        } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
          __result.putSerializable("simCardType", (Serializable) Serializable.class.cast(simCardType));
        } else {
          throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToSelectInternetType;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OperatorType getOperatorType() {
      return (OperatorType) arguments.get("operatorType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SimCardType getSimCardType() {
      return (SimCardType) arguments.get("simCardType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSelectInternetType that = (ActionToSelectInternetType) object;
      // For each argument, both sides must agree on holding the key and on its value, then the
      // action ids must match; since the constructor always sets all three keys, the presence
      // checks always agree between two instances.
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      if (arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
        return false;
      }
      if (getOperatorType() != null ? !getOperatorType().equals(that.getOperatorType()) : that.getOperatorType() != null) {
        return false;
      }
      if (arguments.containsKey("simCardType") != that.arguments.containsKey("simCardType")) {
        return false;
      }
      if (getSimCardType() != null ? !getSimCardType().equals(that.getSimCardType()) : that.getSimCardType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the three argument hashes and the action id with multiplier 31, covering the same
      // values equals compares; with all three hashes zero the result is 31^4 = 923521 plus the
      // action id.
      int result = 1;
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
      result = 31 * result + (getSimCardType() != null ? getSimCardType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the three arguments under a fixed label.
      return "ActionInternetPackageMyPhoneNumbersFragmentToInternetPackageSelectInternetTypeFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", operatorType=" + getOperatorType()
          + ", simCardType=" + getSimCardType()
          + "}";
    }
  }
}
