/*
 * Holds the four arguments that the package-details screen needs: phone number, operator type,
 * package code and SIM card type, all required and none allowed to be null. Callers build an
 * instance from the incoming Bundle with fromBundle, or from saved state with
 * fromSavedStateHandle, then read the values through the getters. toBundle and toSavedStateHandle
 * write the same keys back out, so an instance can be passed on or restored. Every value lives in
 * one private map, and equals, hashCode and toString read it through the getters.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class InternetPackageDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map from argument key to value; each getter casts on read, so a wrong value type would
     * fail only in the getter.
     */
    private final HashMap arguments;

    /**
     * Starts empty; the static factories fill all four keys before returning.
     */
    private InternetPackageDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map into a new one, so later changes to the caller's map do not reach this
     * instance.
     */
    private InternetPackageDetailsFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Reads and checks the four keys in a fixed order: phoneNumber, operatorType, packageCode,
     * simCardType. The first key that is missing or null throws IllegalArgumentException, so the
     * message names only that one. On success the result holds all four keys, each non-null.
     */
    public static InternetPackageDetailsFragmentArgs fromBundle(Bundle bundle) {
        String __phoneNumber;
        OperatorType __operatorType;
        String __packageCode;
        SimCardType __simCardType;
        InternetPackageDetailsFragmentArgs __result = new InternetPackageDetailsFragmentArgs();
        // Only this key is tested through CoreUiHelpers.hasBundleKey; the other three use
        // Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(InternetPackageDetailsFragmentArgs.class, bundle, "phoneNumber")) {
            __phoneNumber = bundle.getString("phoneNumber");
            if (__phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("phoneNumber", __phoneNumber);
        if (bundle.containsKey("operatorType")) {
            // The test is on the enum class, so it gives the same result every time; if
            // OperatorType were neither Parcelable nor Serializable, every call would throw
            // UnsupportedOperationException here.
            if (Parcelable.class.isAssignableFrom(OperatorType.class) || Serializable.class.isAssignableFrom(OperatorType.class)) {
                // bundle.get returns an Object that is cast to OperatorType, so a value of another
                // type under this key throws ClassCastException.
                __operatorType = (OperatorType) bundle.get("operatorType");
                if (__operatorType == null) {
                    throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"operatorType\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("operatorType", __operatorType);
        // packageCode has no type check beyond getString, which returns null for a value of
        // another type; that null then hits the non-null check below.
        if (bundle.containsKey("packageCode")) {
            __packageCode = bundle.getString("packageCode");
            if (__packageCode == null) {
                throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"packageCode\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("packageCode", __packageCode);
        if (bundle.containsKey("simCardType")) {
            // Same class-level test as for operatorType, applied to SimCardType.
            if (Parcelable.class.isAssignableFrom(SimCardType.class) || Serializable.class.isAssignableFrom(SimCardType.class)) {
                __simCardType = (SimCardType) bundle.get("simCardType");
                if (__simCardType == null) {
                    throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"simCardType\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("simCardType", __simCardType);
        return __result;
    }

    /**
     * Same order and null rules as fromBundle, but reads from a SavedStateHandle by plain contains
     * and cast, with no Parcelable or Serializable test on the enum types.
     */
    public static InternetPackageDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String __phoneNumber;
        OperatorType __operatorType;
        String __packageCode;
        SimCardType __simCardType;
        InternetPackageDetailsFragmentArgs __result = new InternetPackageDetailsFragmentArgs();
        if (savedStateHandle.contains("phoneNumber")) {
            // A stored value of the wrong type makes this cast throw ClassCastException rather
            // than IllegalArgumentException.
            __phoneNumber = (String) savedStateHandle.get("phoneNumber");
            if (__phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("phoneNumber", __phoneNumber);
        if (savedStateHandle.contains("operatorType")) {
            __operatorType = (OperatorType) savedStateHandle.get("operatorType");
            if (__operatorType == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"operatorType\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("operatorType", __operatorType);
        if (savedStateHandle.contains("packageCode")) {
            __packageCode = (String) savedStateHandle.get("packageCode");
            if (__packageCode == null) {
                throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"packageCode\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("packageCode", __packageCode);
        if (savedStateHandle.contains("simCardType")) {
            __simCardType = (SimCardType) savedStateHandle.get("simCardType");
            if (__simCardType == null) {
                throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"simCardType\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("simCardType", __simCardType);
        return __result;
    }

    /**
     * Returns null only if the key is absent; both factories make sure it is present and non-null.
     */
    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    public OperatorType getOperatorType() {
        return (OperatorType) this.arguments.get("operatorType");
    }

    public String getPackageCode() {
        return (String) this.arguments.get("packageCode");
    }

    public SimCardType getSimCardType() {
        return (SimCardType) this.arguments.get("simCardType");
    }

    /**
     * Writes only the keys present in the map; an instance from either factory has all four, so
     * all four are written.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("phoneNumber")) {
            String __phoneNumber = (String) this.arguments.get("phoneNumber");
            __result.putString("phoneNumber", __phoneNumber);
        }
        if (this.arguments.containsKey("operatorType")) {
            OperatorType __operatorType = (OperatorType) this.arguments.get("operatorType");
            // Parcelable is tested first; the null test can only pass if a null was stored, which
            // the factories rule out.
            if (Parcelable.class.isAssignableFrom(OperatorType.class) || __operatorType == null) {
                __result.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(__operatorType));
            } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                __result.putSerializable("operatorType", (Serializable) Serializable.class.cast(__operatorType));
            } else {
                throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("packageCode")) {
            String __packageCode = (String) this.arguments.get("packageCode");
            __result.putString("packageCode", __packageCode);
        }
        if (this.arguments.containsKey("simCardType")) {
            SimCardType __simCardType = (SimCardType) this.arguments.get("simCardType");
            if (Parcelable.class.isAssignableFrom(SimCardType.class) || __simCardType == null) {
                __result.putParcelable("simCardType", (Parcelable) Parcelable.class.cast(__simCardType));
            } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
                __result.putSerializable("simCardType", (Serializable) Serializable.class.cast(__simCardType));
            } else {
                throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice,
     * writing into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (this.arguments.containsKey("phoneNumber")) {
            String __phoneNumber = (String) this.arguments.get("phoneNumber");
            result.set("phoneNumber", __phoneNumber);
        }
        if (this.arguments.containsKey("operatorType")) {
            OperatorType __operatorType = (OperatorType) this.arguments.get("operatorType");
            if (Parcelable.class.isAssignableFrom(OperatorType.class) || __operatorType == null) {
                result.set("operatorType", (Parcelable) Parcelable.class.cast(__operatorType));
            } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                result.set("operatorType", (Serializable) Serializable.class.cast(__operatorType));
            } else {
                throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("packageCode")) {
            String __packageCode = (String) this.arguments.get("packageCode");
            result.set("packageCode", __packageCode);
        }
        if (this.arguments.containsKey("simCardType")) {
            SimCardType __simCardType = (SimCardType) this.arguments.get("simCardType");
            if (Parcelable.class.isAssignableFrom(SimCardType.class) || __simCardType == null) {
                result.set("simCardType", (Parcelable) Parcelable.class.cast(__simCardType));
            } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
                result.set("simCardType", (Serializable) Serializable.class.cast(__simCardType));
            } else {
                throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    /**
     * Compares each key in turn, first by presence and then by value, and returns false at the
     * first difference.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InternetPackageDetailsFragmentArgs that = (InternetPackageDetailsFragmentArgs) object;
        // Presence is checked before value, so a missing key and a key stored as null do not count
        // as equal.
        if (this.arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
            return false;
        }
        if (getPhoneNumber() != null) {
            if (!getPhoneNumber().equals(that.getPhoneNumber())) {
                return false;
            }
        } else if (that.getPhoneNumber() != null) {
            return false;
        }
        if (this.arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
            return false;
        }
        if (getOperatorType() != null) {
            if (!getOperatorType().equals(that.getOperatorType())) {
                return false;
            }
        } else if (that.getOperatorType() != null) {
            return false;
        }
        if (this.arguments.containsKey("packageCode") != that.arguments.containsKey("packageCode")) {
            return false;
        }
        if (getPackageCode() != null) {
            if (!getPackageCode().equals(that.getPackageCode())) {
                return false;
            }
        } else if (that.getPackageCode() != null) {
            return false;
        }
        if (this.arguments.containsKey("simCardType") != that.arguments.containsKey("simCardType")) {
            return false;
        }
        if (getSimCardType() != null) {
            if (!getSimCardType().equals(that.getSimCardType())) {
                return false;
            }
            // The last field decides the result, so this branch ends the method once simCardType
            // matches.
            return true;
        }
        if (that.getSimCardType() != null) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-based chain over the four values in order, with 0 for a null. Example: with
     * hashes a, b, c, d the result is 31^4 + 31^3·a + 31^2·b + 31·c + d, kept within int overflow.
     */
    public int hashCode() {
        int result = (31 * 1) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        int result2 = (31 * result) + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
        int result3 = (31 * result2) + (getPackageCode() != null ? getPackageCode().hashCode() : 0);
        return (31 * result3) + (getSimCardType() != null ? getSimCardType().hashCode() : 0);
    }

    /**
     * Prints every field through its getter, so a missing key shows as "null".
     */
    public String toString() {
        return "InternetPackageDetailsFragmentArgs{phoneNumber=" + getPhoneNumber() + ", operatorType=" + getOperatorType() + ", packageCode=" + getPackageCode() + ", simCardType=" + getSimCardType() + "}";
    }
}
