/*
 * Carries the three navigation arguments phoneNumber, operatorType and simCardType in a private
 * map keyed by those names. fromBundle and fromSavedStateHandle rebuild an instance from saved
 * navigation state. They check the keys in that fixed order and throw on the first one that is
 * missing or null. toBundle and toSavedStateHandle write the map back out under the same keys so
 * the factories can read it again. The getters read the map, and equals, hashCode and toString are
 * built on them, so two instances match when they hold equal values for all three keys.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import digital.neobank.core.util.CoreUiHelpers;

public class InternetPackageSelectInternetTypeFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value; the static factories below put only non-null values into
     * it.
     */
    private final HashMap arguments = new HashMap();

    private InternetPackageSelectInternetTypeFragmentArgs() {
    }

    /**
     * Copies every entry of the given map into this instance's own map, so later changes to the
     * caller's map do not reach it.
     */
    private InternetPackageSelectInternetTypeFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads the Bundle in the order phoneNumber, operatorType, simCardType, and looks at each
     * later key only after the earlier one passed. A Bundle missing both phoneNumber and
     * simCardType therefore reports only phoneNumber. An instance is returned only when all three
     * are present and non-null.
     */
    public static InternetPackageSelectInternetTypeFragmentArgs fromBundle(Bundle bundle) {
        InternetPackageSelectInternetTypeFragmentArgs internetPackageSelectInternetTypeFragmentArgs = new InternetPackageSelectInternetTypeFragmentArgs();
        // The presence test goes through CoreUiHelpers.hasBundleKey with this class passed in; a
        // false result leads to the missing-argument exception at the end of the method.
        if (CoreUiHelpers.hasBundleKey(InternetPackageSelectInternetTypeFragmentArgs.class, bundle, "phoneNumber")) {
            String string = bundle.getString("phoneNumber");
            // A key that is present but maps to null is rejected separately from a missing key,
            // with its own message.
            if (string != null) {
                internetPackageSelectInternetTypeFragmentArgs.arguments.put("phoneNumber", string);
                if (bundle.containsKey("operatorType")) {
                    // This check is on the declared class, not on the value. If OperatorType is
                    // neither Parcelable nor Serializable, the method throws
                    // UnsupportedOperationException instead of reading it. An enum type passes
                    // because every Java enum is Serializable.
                    if (Parcelable.class.isAssignableFrom(OperatorType.class) || Serializable.class.isAssignableFrom(OperatorType.class)) {
                        // Bundle.get returns Object, so this unchecked cast throws
                        // ClassCastException if the key holds a value of another type.
                        OperatorType operatorType = (OperatorType) bundle.get("operatorType");
                        if (operatorType != null) {
                            internetPackageSelectInternetTypeFragmentArgs.arguments.put("operatorType", operatorType);
                            if (bundle.containsKey("simCardType")) {
                                // Same type gate as for operatorType, applied to SimCardType
                                // before its value is read.
                                if (Parcelable.class.isAssignableFrom(SimCardType.class) || Serializable.class.isAssignableFrom(SimCardType.class)) {
                                    SimCardType simCardType = (SimCardType) bundle.get("simCardType");
                                    if (simCardType != null) {
                                        internetPackageSelectInternetTypeFragmentArgs.arguments.put("simCardType", simCardType);
                                        // Reached only after all three values were checked and
                                        // stored.
                                        return internetPackageSelectInternetTypeFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
                                }
                                throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                            throw new IllegalArgumentException("Required argument \"simCardType\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
                    }
                    throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                throw new IllegalArgumentException("Required argument \"operatorType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same key order and the same missing and null rules as fromBundle, but without the Parcelable
     * or Serializable gate on the types.
     */
    public static InternetPackageSelectInternetTypeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InternetPackageSelectInternetTypeFragmentArgs internetPackageSelectInternetTypeFragmentArgs = new InternetPackageSelectInternetTypeFragmentArgs();
        // contains tests for the key and get reads its value; the value is then cast without a check, so a
        // wrongly typed entry throws ClassCastException.
        if (savedStateHandle.contains("phoneNumber")) {
            String str = (String) savedStateHandle.get("phoneNumber");
            if (str != null) {
                internetPackageSelectInternetTypeFragmentArgs.arguments.put("phoneNumber", str);
                if (savedStateHandle.contains("operatorType")) {
                    OperatorType operatorType = (OperatorType) savedStateHandle.get("operatorType");
                    if (operatorType != null) {
                        internetPackageSelectInternetTypeFragmentArgs.arguments.put("operatorType", operatorType);
                        if (savedStateHandle.contains("simCardType")) {
                            SimCardType simCardType = (SimCardType) savedStateHandle.get("simCardType");
                            if (simCardType != null) {
                                internetPackageSelectInternetTypeFragmentArgs.arguments.put("simCardType", simCardType);
                                return internetPackageSelectInternetTypeFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"simCardType\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"operatorType\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InternetPackageSelectInternetTypeFragmentArgs internetPackageSelectInternetTypeFragmentArgs = (InternetPackageSelectInternetTypeFragmentArgs) obj;
        // Key presence is compared before the values, so a missing key and a key mapped to null
        // would count as different even though both getters return null.
        if (this.arguments.containsKey("phoneNumber") != internetPackageSelectInternetTypeFragmentArgs.arguments.containsKey("phoneNumber")) {
            return false;
        }
        // Null-safe comparison: two nulls match, otherwise String.equals decides.
        if (getPhoneNumber() == null ? internetPackageSelectInternetTypeFragmentArgs.getPhoneNumber() != null : !getPhoneNumber().equals(internetPackageSelectInternetTypeFragmentArgs.getPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("operatorType") != internetPackageSelectInternetTypeFragmentArgs.arguments.containsKey("operatorType")) {
            return false;
        }
        if (getOperatorType() == null ? internetPackageSelectInternetTypeFragmentArgs.getOperatorType() != null : !getOperatorType().equals(internetPackageSelectInternetTypeFragmentArgs.getOperatorType())) {
            return false;
        }
        if (this.arguments.containsKey("simCardType") != internetPackageSelectInternetTypeFragmentArgs.arguments.containsKey("simCardType")) {
            return false;
        }
        if (getSimCardType() == null ? internetPackageSelectInternetTypeFragmentArgs.getSimCardType() != null : !getSimCardType().equals(internetPackageSelectInternetTypeFragmentArgs.getSimCardType())) {
            return false;
        }
        return true;
    }

    public OperatorType getOperatorType() {
        return (OperatorType) this.arguments.get("operatorType");
    }

    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
    }

    public SimCardType getSimCardType() {
        return (SimCardType) this.arguments.get("simCardType");
    }

    @Override
    public int hashCode() {
        // Folds the three getter hashes with multiplier 31, a null counting as 0. For example,
        // with all three null the result is ((0 + 31) * 31 + 0) * 31 + 0 = 29791. The arithmetic
        // is int, so large hashes wrap around silently.
        return (((((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31) + (getOperatorType() != null ? getOperatorType().hashCode() : 0)) * 31) + (getSimCardType() != null ? getSimCardType().hashCode() : 0);
    }

    /**
     * Writes each present key back under the same name so fromBundle can read the result; keys
     * absent from the map are left out of the Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phoneNumber")) {
            bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        if (this.arguments.containsKey("operatorType")) {
            OperatorType operatorType = (OperatorType) this.arguments.get("operatorType");
            // Parcelable is chosen over Serializable when the type is both; a null value also
            // takes this branch because casting null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
                bundle.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
            } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                bundle.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
            } else {
                // Reached only when OperatorType is neither Parcelable nor Serializable, the same
                // condition under which fromBundle refuses to read it.
                throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("simCardType")) {
            SimCardType simCardType = (SimCardType) this.arguments.get("simCardType");
            if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
                bundle.putParcelable("simCardType", (Parcelable) Parcelable.class.cast(simCardType));
            } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
                bundle.putSerializable("simCardType", (Serializable) Serializable.class.cast(simCardType));
            } else {
                throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirror of toBundle for a new SavedStateHandle, with the same keys and the same
     * Parcelable-first choice, so fromSavedStateHandle can read it back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("phoneNumber")) {
            savedStateHandle.set("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        if (this.arguments.containsKey("operatorType")) {
            OperatorType operatorType = (OperatorType) this.arguments.get("operatorType");
            if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
                savedStateHandle.set("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
            } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                savedStateHandle.set("operatorType", (Serializable) Serializable.class.cast(operatorType));
            } else {
                throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("simCardType")) {
            SimCardType simCardType = (SimCardType) this.arguments.get("simCardType");
            if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
                savedStateHandle.set("simCardType", (Parcelable) Parcelable.class.cast(simCardType));
            } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
                savedStateHandle.set("simCardType", (Serializable) Serializable.class.cast(simCardType));
            } else {
                throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Built from the getters, so an absent key prints as null.
        return "InternetPackageSelectInternetTypeFragmentArgs{phoneNumber=" + getPhoneNumber() + ", operatorType=" + getOperatorType() + ", simCardType=" + getSimCardType() + "}";
    }
}
