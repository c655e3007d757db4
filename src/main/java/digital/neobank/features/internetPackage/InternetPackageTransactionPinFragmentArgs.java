/*
 * Carries the four arguments of the transaction PIN screen (a phone number, an operator type, a
 * package code and a SIM card type) in one map keyed by argument name, and moves them between that
 * map and a Bundle or SavedStateHandle. The two static factories require every key to be present
 * and non-null, and throw IllegalArgumentException otherwise. toBundle and toSavedStateHandle
 * write the map back out, storing the two object arguments as Parcelable or Serializable depending
 * on their declared class. equals, hashCode and toString all read through the getters, so they see
 * the same values callers do.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class InternetPackageTransactionPinFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value. The factories fill all four names, and the getters,
   * equals, hashCode and the two writers read from here rather than from separate fields.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so callers get instances through fromBundle or fromSavedStateHandle, which both start
   * from this empty map.
   */
  private InternetPackageTransactionPinFragmentArgs() {
  }

  /**
   * Reads the four keys in a fixed order: phoneNumber, operatorType, packageCode, simCardType. It
   * throws IllegalArgumentException at the first key that is absent or holds null, so a handle
   * missing both packageCode and simCardType reports packageCode.
   */
  @SuppressWarnings("unchecked")
  public static InternetPackageTransactionPinFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    InternetPackageTransactionPinFragmentArgs __result = new InternetPackageTransactionPinFragmentArgs();
    if (savedStateHandle.contains("phoneNumber")) {
      // The generic get is cast to the variable's type on assignment. A value of another type
      // stored under this key therefore raises ClassCastException here, not the
      // IllegalArgumentException below.
      String phoneNumber = savedStateHandle.get("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("operatorType")) {
      OperatorType operatorType = savedStateHandle.get("operatorType");
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("operatorType", operatorType);
    } else {
      throw new IllegalArgumentException("Required argument \"operatorType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("packageCode")) {
      String packageCode = savedStateHandle.get("packageCode");
      if (packageCode == null) {
        throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packageCode", packageCode);
    } else {
      throw new IllegalArgumentException("Required argument \"packageCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("simCardType")) {
      SimCardType simCardType = savedStateHandle.get("simCardType");
      if (simCardType == null) {
        throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("simCardType", simCardType);
    } else {
      throw new IllegalArgumentException("Required argument \"simCardType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same checks as fromSavedStateHandle in the same key order, reading the strings
   * with getString and the two object arguments with the untyped get.
   */
  @SuppressWarnings("unchecked")
  public static InternetPackageTransactionPinFragmentArgs fromBundle(Bundle bundle) {
    InternetPackageTransactionPinFragmentArgs __result = new InternetPackageTransactionPinFragmentArgs();
    // Only this key is tested through CoreUiHelpers.hasBundleKey; the other three keys are tested
    // with Bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(InternetPackageTransactionPinFragmentArgs.class, bundle, "phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("operatorType")) {
      OperatorType operatorType;
      // The test is on the declared class, not on the stored value, so its outcome is the same on
      // every call. A class that is neither Parcelable nor Serializable fails here before any
      // value is read.
      if (Parcelable.class.isAssignableFrom(OperatorType.class) || Serializable.class.isAssignableFrom(OperatorType.class)) {
        // bundle.get returns whatever was stored, whether by putParcelable or putSerializable, so
        // values written by toBundle read back through this one call. A stored object of another
        // type fails the cast with ClassCastException.
        operatorType = (OperatorType) bundle.get("operatorType");
      } else {
        throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (operatorType == null) {
        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("operatorType", operatorType);
    } else {
      throw new IllegalArgumentException("Required argument \"operatorType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("packageCode")) {
      String packageCode;
      packageCode = bundle.getString("packageCode");
      if (packageCode == null) {
        throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packageCode", packageCode);
    } else {
      throw new IllegalArgumentException("Required argument \"packageCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("simCardType")) {
      SimCardType simCardType;
      if (Parcelable.class.isAssignableFrom(SimCardType.class) || Serializable.class.isAssignableFrom(SimCardType.class)) {
        simCardType = (SimCardType) bundle.get("simCardType");
      } else {
        throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (simCardType == null) {
        throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("simCardType", simCardType);
    } else {
      throw new IllegalArgumentException("Required argument \"simCardType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks the key or maps it to null; an instance built by either
   * factory holds all four values non-null.
   */
  @SuppressWarnings("unchecked")
  public OperatorType getOperatorType() {
    return (OperatorType) arguments.get("operatorType");
  }

  @SuppressWarnings("unchecked")
  public String getPackageCode() {
    return (String) arguments.get("packageCode");
  }

  @SuppressWarnings("unchecked")
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  public SimCardType getSimCardType() {
    return (SimCardType) arguments.get("simCardType");
  }

  /**
   * Compares the four arguments one by one. For each, it first checks that both maps agree on
   * whether the key exists, so an absent key and a key mapped to null count as different even
   * though the getters return null for both.
   */
  @SuppressWarnings({"unchecked", "null"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InternetPackageTransactionPinFragmentArgs that = (InternetPackageTransactionPinFragmentArgs)object;
    if (this.arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (this.arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
      return false;
    }
    if (getOperatorType() != null ? !getOperatorType().equals(that.getOperatorType()) : that.getOperatorType() != null) {
      return false;
    }
    if (this.arguments.containsKey("packageCode") != that.arguments.containsKey("packageCode")) {
      return false;
    }
    if (getPackageCode() != null ? !getPackageCode().equals(that.getPackageCode()) : that.getPackageCode() != null) {
      return false;
    }
    if (this.arguments.containsKey("simCardType") != that.arguments.containsKey("simCardType")) {
      return false;
    }
    if (getSimCardType() != null ? !getSimCardType().equals(that.getSimCardType()) : that.getSimCardType() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values in the same order with the multiplier 31, a null adding 0. With all four
   * null the steps give 31, 961, 29791, then 923521, and larger values wrap around silently in int
   * arithmetic. Key presence is not mixed in, which still keeps equal instances on equal hashes.
   */
  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
    result = 31 * result + (getPackageCode() != null ? getPackageCode().hashCode() : 0);
    result = 31 * result + (getSimCardType() != null ? getSimCardType().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "InternetPackageTransactionPinFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + ", operatorType=" + getOperatorType()
        + ", packageCode=" + getPackageCode()
        + ", simCardType=" + getSimCardType()
        + "}";
  }

  /**
   * Writes only the keys present in the map; an absent key is left out of the Bundle rather than
   * stored as null.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    if (arguments.containsKey("operatorType")) {
      OperatorType operatorType = (OperatorType) arguments.get("operatorType");
      // A null value takes this branch whatever the class is, because Parcelable.class.cast(null)
      // returns null, so the key is written holding null. A non-null value of a class that is only
      // Serializable, as every Java enum is, goes to putSerializable instead.
      if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
        __result.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
      } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
        __result.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
      } else {
        throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("packageCode")) {
      String packageCode = (String) arguments.get("packageCode");
      __result.putString("packageCode", packageCode);
    }
    if (arguments.containsKey("simCardType")) {
      SimCardType simCardType = (SimCardType) arguments.get("simCardType");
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

  /**
   * Mirrors toBundle: it writes the same keys into a new SavedStateHandle through set, with the
   * same Parcelable-first choice for operatorType and simCardType, so fromSavedStateHandle can
   * read the result.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.set("phoneNumber", phoneNumber);
    }
    if (arguments.containsKey("operatorType")) {
      OperatorType operatorType = (OperatorType) arguments.get("operatorType");
      if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
        __result.set("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
      } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
        __result.set("operatorType", (Serializable) Serializable.class.cast(operatorType));
      } else {
        throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("packageCode")) {
      String packageCode = (String) arguments.get("packageCode");
      __result.set("packageCode", packageCode);
    }
    if (arguments.containsKey("simCardType")) {
      SimCardType simCardType = (SimCardType) arguments.get("simCardType");
      if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
        __result.set("simCardType", (Parcelable) Parcelable.class.cast(simCardType));
      } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
        __result.set("simCardType", (Serializable) Serializable.class.cast(simCardType));
      } else {
        throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  private InternetPackageTransactionPinFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }
}
