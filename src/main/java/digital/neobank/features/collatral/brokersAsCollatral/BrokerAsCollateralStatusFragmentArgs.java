/*
 * Carries the required details argument, a UserFundCollateralItem, to the broker-as-collateral
 * status screen through AndroidX Navigation. The argument has no default, so both factories throw
 * IllegalArgumentException when the key is absent. Bundle and SavedStateHandle only store certain
 * types, so fromBundle, createBundle and createSavedStateHandle check at runtime whether
 * UserFundCollateralItem implements Parcelable or Serializable. They throw
 * UnsupportedOperationException when the type implements neither, and the two writers do so only
 * for a non-null item.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class BrokerAsCollateralStatusFragmentArgs implements NavArgs {

    /**
     * Holds details once a factory has run. The stored value can be null, because only the Bundle
     * path of the factories checks the type and neither checks the value.
     */
    private final HashMap arguments = new HashMap();

    private BrokerAsCollateralStatusFragmentArgs() {
    }

    private BrokerAsCollateralStatusFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static BrokerAsCollateralStatusFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerAsCollateralStatusFragmentArgs brokerAsCollateralStatusFragmentArgs = new BrokerAsCollateralStatusFragmentArgs();
        if (savedStateHandle.contains("details")) {
            // Stored without a null check, so a key that is present with null yields args whose
            // getDetails returns null.
            UserFundCollateralItem userFundCollateralItem = (UserFundCollateralItem) savedStateHandle.get("details");
            brokerAsCollateralStatusFragmentArgs.arguments.put("details", userFundCollateralItem);
            return brokerAsCollateralStatusFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
    }

    public static BrokerAsCollateralStatusFragmentArgs fromBundle(Bundle bundle) {
        BrokerAsCollateralStatusFragmentArgs brokerAsCollateralStatusFragmentArgs = new BrokerAsCollateralStatusFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(BrokerAsCollateralStatusFragmentArgs.class, bundle, "details")) {
            // Checks the class, not the value, so the result is the same on every call. A type
            // that implements neither interface fails here even when the stored value is null.
            if (Parcelable.class.isAssignableFrom(UserFundCollateralItem.class) || Serializable.class.isAssignableFrom(UserFundCollateralItem.class)) {
                // The cast succeeds for null and for any UserFundCollateralItem read back from the
                // bundle.
                UserFundCollateralItem userFundCollateralItem = (UserFundCollateralItem) bundle.get("details");
                brokerAsCollateralStatusFragmentArgs.arguments.put("details", userFundCollateralItem);
                return brokerAsCollateralStatusFragmentArgs;
            }
            throw new UnsupportedOperationException(UserFundCollateralItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Reached only when the key is absent. There is no default value to fall back on.
        throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
    }

    public UserFundCollateralItem getDetails() {
        return (UserFundCollateralItem) this.arguments.get("details");
    }

    /**
     * Leaves the bundle empty when the map lacks details, since there is no default to write.
     */
    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("details")) {
            UserFundCollateralItem userFundCollateralItem = (UserFundCollateralItem) this.arguments.get("details");
            // Parcelable takes priority. A Parcelable type, or a null item of any type, goes
            // through putParcelable, and only a non-null item of a non-Parcelable type tries the
            // Serializable path.
            if (!Parcelable.class.isAssignableFrom(UserFundCollateralItem.class) && userFundCollateralItem != null) {
                if (Serializable.class.isAssignableFrom(UserFundCollateralItem.class)) {
                    bundle.putSerializable("details", (Serializable) Serializable.class.cast(userFundCollateralItem));
                } else {
                    throw new UnsupportedOperationException(UserFundCollateralItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("details", (Parcelable) Parcelable.class.cast(userFundCollateralItem));
            }
        }
        return bundle;
    }

    public SavedStateHandle createSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("details")) {
            UserFundCollateralItem userFundCollateralItem = (UserFundCollateralItem) this.arguments.get("details");
            // Same priority as createBundle: Parcelable first, and Serializable only for a
            // non-null item of a non-Parcelable type.
            if (!Parcelable.class.isAssignableFrom(UserFundCollateralItem.class) && userFundCollateralItem != null) {
                if (Serializable.class.isAssignableFrom(UserFundCollateralItem.class)) {
                    savedStateHandle.set("details", (Serializable) Serializable.class.cast(userFundCollateralItem));
                } else {
                    throw new UnsupportedOperationException(UserFundCollateralItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("details", (Parcelable) Parcelable.class.cast(userFundCollateralItem));
            }
        }
        return savedStateHandle;
    }

    /**
     * Item comparison is delegated to UserFundCollateralItem.equals, so equality here follows
     * whatever that class defines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrokerAsCollateralStatusFragmentArgs brokerAsCollateralStatusFragmentArgs = (BrokerAsCollateralStatusFragmentArgs) obj;
        if (this.arguments.containsKey("details") != brokerAsCollateralStatusFragmentArgs.arguments.containsKey("details")) {
            return false;
        }
        if (getDetails() != null) {
            if (!getDetails().equals(brokerAsCollateralStatusFragmentArgs.getDetails())) {
                return false;
            }
        } else if (brokerAsCollateralStatusFragmentArgs.getDetails() != null) {
            return false;
        }
        return true;
    }

    /**
     * Example: a null item gives 31. Otherwise the result is 31 plus the item's own hash code.
     */
    public int hashCode() {
        int i = 0;
        if (getDetails() != null) {
            i = getDetails().hashCode();
        }
        return 31 + i;
    }

    public String toString() {
        return "BrokerAsCollateralStatusFragmentArgs{details=" + getDetails() + "}";
    }
}
