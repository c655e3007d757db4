/*
 * Holds the four navigation arguments of the broker confirm-action screen (amount, unit,
 * fundDsCode and actionType) in one key-value map, and moves them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle throw IllegalArgumentException when any of
 * the four keys is missing or maps to null, so an instance built by either holds all four.
 * toBundle and toSavedStateHandle write back only keys that are present. equals, hashCode and
 * toString read the same four values through the getters.
 */
package digital.neobank.features.broker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerConfirmActionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; each getter casts its value back, so a value stored under a
   * key must have the type its getter casts to.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Both constructors are private, so code outside the class gets instances only through the
   * static factories.
   */
  @SuppressWarnings("unchecked")
  private BrokerConfirmActionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BrokerConfirmActionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerConfirmActionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BrokerConfirmActionFragmentArgs __result = new BrokerConfirmActionFragmentArgs();
    // Each argument is checked in two steps: a missing key and a key mapped to null both throw,
    // with different messages, before the value is stored.
    if (savedStateHandle.contains("amount")) {
      String amount;
      amount = savedStateHandle.get("amount");
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("unit")) {
      String unit;
      unit = savedStateHandle.get("unit");
      if (unit == null) {
        throw new IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("unit", unit);
    } else {
      throw new IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fundDsCode")) {
      String fundDsCode;
      fundDsCode = savedStateHandle.get("fundDsCode");
      if (fundDsCode == null) {
        throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fundDsCode", fundDsCode);
    } else {
      throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("actionType")) {
      BrokerActionSubType actionType;
      // The stored object is cast straight to the action subtype, so a value of another type fails
      // here with ClassCastException rather than with an argument error.
      actionType = (BrokerActionSubType) savedStateHandle.get("actionType");
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("actionType", actionType);
    } else {
      throw new IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BrokerConfirmActionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrokerConfirmActionFragmentArgs __result = new BrokerConfirmActionFragmentArgs();
    // Only the amount key is tested through CoreUiHelpers.hasBundleKey, with this class passed in;
    // the other three keys use Bundle.containsKey directly.
    if (CoreUiHelpers.hasBundleKey(BrokerConfirmActionFragmentArgs.class, bundle, "amount")) {
      String amount;
      amount = bundle.getString("amount");
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("unit")) {
      String unit;
      unit = bundle.getString("unit");
      if (unit == null) {
        throw new IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("unit", unit);
    } else {
      throw new IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fundDsCode")) {
      String fundDsCode;
      fundDsCode = bundle.getString("fundDsCode");
      if (fundDsCode == null) {
        throw new IllegalArgumentException("Argument \"fundDsCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fundDsCode", fundDsCode);
    } else {
      throw new IllegalArgumentException("Required argument \"fundDsCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("actionType")) {
      BrokerActionSubType actionType;
      // The test runs on the class, not on the value, so it has the same outcome on every call;
      // when it passes, the untyped Bundle.get result is cast to the action subtype.
      if (Parcelable.class.isAssignableFrom(BrokerActionSubType.class) || Serializable.class.isAssignableFrom(BrokerActionSubType.class)) {
        actionType = (BrokerActionSubType) bundle.get("actionType");
      } else {
        throw new UnsupportedOperationException(BrokerActionSubType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null passes the type test and is rejected here.
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("actionType", actionType);
    } else {
      throw new IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BrokerActionSubType getActionType() {
    return (BrokerActionSubType) arguments.get("actionType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAmount() {
    return (String) arguments.get("amount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFundDsCode() {
    return (String) arguments.get("fundDsCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUnit() {
    return (String) arguments.get("unit");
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
    BrokerConfirmActionFragmentArgs that = (BrokerConfirmActionFragmentArgs) object;
    // Each key is compared first on presence and then on value, in the order the factories fill
    // them, and the first difference returns false.
    if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
      return false;
    }
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
      return false;
    }
    if (arguments.containsKey("unit") != that.arguments.containsKey("unit")) {
      return false;
    }
    if (getUnit() != null ? !getUnit().equals(that.getUnit()) : that.getUnit() != null) {
      return false;
    }
    if (arguments.containsKey("fundDsCode") != that.arguments.containsKey("fundDsCode")) {
      return false;
    }
    if (getFundDsCode() != null ? !getFundDsCode().equals(that.getFundDsCode()) : that.getFundDsCode() != null) {
      return false;
    }
    if (arguments.containsKey("actionType") != that.arguments.containsKey("actionType")) {
      return false;
    }
    if (getActionType() != null ? !getActionType().equals(that.getActionType()) : that.getActionType() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys present in the map, so an instance without a key yields a Bundle without
    // it, and fromBundle would reject that Bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("amount")) {
      String amount = (String) arguments.get("amount");
      __result.putString("amount", amount);
    }
    if (arguments.containsKey("unit")) {
      String unit = (String) arguments.get("unit");
      __result.putString("unit", unit);
    }
    if (arguments.containsKey("fundDsCode")) {
      String fundDsCode = (String) arguments.get("fundDsCode");
      __result.putString("fundDsCode", fundDsCode);
    }
    if (arguments.containsKey("actionType")) {
      BrokerActionSubType actionType = (BrokerActionSubType) arguments.get("actionType");
      // A null actionType takes the Parcelable branch whatever the type, since casting null
      // succeeds and the key is stored with a null value. A type that is Serializable but not
      // Parcelable is stored with putSerializable instead.
      if (Parcelable.class.isAssignableFrom(BrokerActionSubType.class) || actionType == null) {
        __result.putParcelable("actionType", (Parcelable) Parcelable.class.cast(actionType));
      } else if (Serializable.class.isAssignableFrom(BrokerActionSubType.class)) {
        __result.putSerializable("actionType", (Serializable) Serializable.class.cast(actionType));
      } else {
        throw new UnsupportedOperationException(BrokerActionSubType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, including the null and type handling of actionType, so the
    // handle carries the same keys that fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("amount")) {
      String amount = (String) arguments.get("amount");
      __result.set("amount", amount);
    }
    if (arguments.containsKey("unit")) {
      String unit = (String) arguments.get("unit");
      __result.set("unit", unit);
    }
    if (arguments.containsKey("fundDsCode")) {
      String fundDsCode = (String) arguments.get("fundDsCode");
      __result.set("fundDsCode", fundDsCode);
    }
    if (arguments.containsKey("actionType")) {
      BrokerActionSubType actionType = (BrokerActionSubType) arguments.get("actionType");
      if (Parcelable.class.isAssignableFrom(BrokerActionSubType.class) || actionType == null) {
        __result.set("actionType", (Parcelable) Parcelable.class.cast(actionType));
      } else if (Serializable.class.isAssignableFrom(BrokerActionSubType.class)) {
        __result.set("actionType", (Serializable) Serializable.class.cast(actionType));
      } else {
        throw new UnsupportedOperationException(BrokerActionSubType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Folds the four values with multiplier 31, starting from 1 and using 0 for a null value. For
    // example, after the amount step the result is 31 + the amount hash, and each later step
    // multiplies the running total by 31 before adding the next hash. The getters read the same
    // values equals compares, so equal instances hash equally.
    int result = 1;
    result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
    result = 31 * result + (getUnit() != null ? getUnit().hashCode() : 0);
    result = 31 * result + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0);
    result = 31 * result + (getActionType() != null ? getActionType().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Reads values through the getters, so an absent key prints as null.
    return "BrokerConfirmActionFragmentArgs{"
        + "amount=" + getAmount()
        + ", unit=" + getUnit()
        + ", fundDsCode=" + getFundDsCode()
        + ", actionType=" + getActionType()
        + "}";
  }
}
