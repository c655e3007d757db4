/*
 * Builds the two navigation actions that leave the operator-selection screen. Each is a
 * NavDirections object whose action id picks the destination and whose Bundle carries the values
 * the next screen reads. Callers obtain an action from a static factory, optionally change values
 * through the chained setters, and hand it to navigation, which calls getArguments to turn the
 * stored map into a Bundle. ActionToSelectInternetType requires three non-null values, while
 * ActionToMyPhoneNumbers takes a single value that may be null.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class InternetPackageSelectOperatorFragmentDirections {
  /**
   * The constructor is private so the outer class only holds the static factories and the nested
   * action types.
   */
  private InternetPackageSelectOperatorFragmentDirections() {
  }

  /**
   * A null argument makes the nested constructor throw IllegalArgumentException, so any action
   * this returns holds all three keys.
   */
  @NonNull
  public static ActionToSelectInternetType actionToSelectInternetType(@NonNull String phoneNumber,
      @NonNull OperatorType operatorType, @NonNull SimCardType simCardType) {
    return new ActionToSelectInternetType(phoneNumber, operatorType, simCardType);
  }

  @NonNull
  public static ActionToMyPhoneNumbers actionToMyPhoneNumbers(@Nullable String newPhoneNumber) {
    return new ActionToMyPhoneNumbers(newPhoneNumber);
  }

  public static class ActionToSelectInternetType implements NavDirections {
    /**
     * Raw map from argument name to value. Every key stored here becomes a Bundle entry in
     * getArguments, and equals compares which keys are present as well as their values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSelectInternetType(@NonNull String phoneNumber,
        @NonNull OperatorType operatorType, @NonNull SimCardType simCardType) {
      // Each value is checked just before it is stored. A null in a later argument still throws,
      // and the partly filled object is never returned.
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

    /**
     * Returns this so setters can be chained. Repeating the constructor's null check keeps all
     * three keys non-null for the whole life of the object.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToSelectInternetType setPhoneNumber(@NonNull String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToSelectInternetType setOperatorType(@NonNull OperatorType operatorType) {
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operatorType", operatorType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToSelectInternetType setSimCardType(@NonNull SimCardType simCardType) {
      if (simCardType == null) {
        throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("simCardType", simCardType);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_internetPackageSelectOperatorFragment_to_internetPackageSelectInternetTypeFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are written. Because construction stores all three keys, the
      // Bundle always gets phoneNumber, operatorType and simCardType.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __outArguments.putString("phoneNumber", phoneNumber);
      }
      if (arguments.containsKey("operatorType")) {
        OperatorType operatorType = (OperatorType) arguments.get("operatorType");
        // The type test decides how the value is stored. A Parcelable class, or a null value, goes
        // through putParcelable. Otherwise a Serializable class goes through putSerializable, and
        // every Java enum is Serializable. Any other class throws UnsupportedOperationException
        // when the Bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
          __outArguments.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
        } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
          __outArguments.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
        } else {
          throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("simCardType")) {
        SimCardType simCardType = (SimCardType) arguments.get("simCardType");
        // Makes the same Parcelable, then Serializable, then exception choice as for operatorType,
        // here applied to SimCardType.
        if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
          __outArguments.putParcelable("simCardType", (Parcelable) Parcelable.class.cast(simCardType));
        } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
          __outArguments.putSerializable("simCardType", (Serializable) Serializable.class.cast(simCardType));
        } else {
          throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      // The value comes straight from the map, with no copy made. It is never null because both
      // the constructor and the setter reject null.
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
      // Presence of a key is compared before its value. This means an absent key and a key mapped
      // to null are unequal, even though the getter returns null in both cases. The action id is
      // compared last.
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
      int result = 1;
      // Each step multiplies the running result by 31 and adds the next hash, with 0 for a null
      // value. Since equals and hashCode read the same getters plus getActionId, equal actions
      // always produce equal hashes.
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
      result = 31 * result + (getSimCardType() != null ? getSimCardType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label uses a longer name built from the action's source and destination rather than
      // the class name, and includes the numeric action id.
      return "ActionInternetPackageSelectOperatorFragmentToInternetPackageSelectInternetTypeFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", operatorType=" + getOperatorType()
          + ", simCardType=" + getSimCardType()
          + "}";
    }
  }

  public static class ActionToMyPhoneNumbers implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToMyPhoneNumbers(@Nullable String newPhoneNumber) {
      // The key is stored even when the value is null. As a result, the Bundle from getArguments
      // always contains newPhoneNumber, mapped to null when no number was given.
      this.arguments.put("newPhoneNumber", newPhoneNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToMyPhoneNumbers setNewPhoneNumber(@Nullable String newPhoneNumber) {
      // No null check here, unlike the setters of the other action, because this argument is
      // nullable.
      this.arguments.put("newPhoneNumber", newPhoneNumber);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_internetPackageSelectOperatorFragment_to_internetPackageMyPhoneNumbersFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("newPhoneNumber")) {
        String newPhoneNumber = (String) arguments.get("newPhoneNumber");
        // putString accepts null, so the destination receives the key with a null value rather
        // than finding the key missing.
        __outArguments.putString("newPhoneNumber", newPhoneNumber);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNewPhoneNumber() {
      return (String) arguments.get("newPhoneNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMyPhoneNumbers that = (ActionToMyPhoneNumbers) object;
      // Follows the same presence-then-value rule as the other action. In practice presence always
      // matches, because the constructor always stores the key.
      if (arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
        return false;
      }
      if (getNewPhoneNumber() != null ? !getNewPhoneNumber().equals(that.getNewPhoneNumber()) : that.getNewPhoneNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null number, the first step gives 31 * 1 + 0 = 31. The second step
      // gives 31 * 31 + getActionId(), which is 961 plus the action id.
      int result = 1;
      result = 31 * result + (getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInternetPackageSelectOperatorFragmentToInternetPackageMyPhoneNumbersFragment(actionId=" + getActionId() + "){"
          + "newPhoneNumber=" + getNewPhoneNumber()
          + "}";
    }
  }
}
