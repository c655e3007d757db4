/*
 * Describes the single navigation action from the internet-type selection fragment to the package
 * details fragment. The static factory passes four required values to the nested action class,
 * which validates them and keeps them in a map. getArguments turns that map into a Bundle, and
 * getActionId supplies the action's resource id. Setters can replace any value afterwards but,
 * like the constructor, they refuse null.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;


public class InternetPackageSelectInternetTypeFragmentDirections {
    private InternetPackageSelectInternetTypeFragmentDirections() {
    }

    /**
     * Argument order is phoneNumber, operatorType, packageCode, simCardType. The two Strings sit
     * at positions one and three, so swapping them still compiles but stores the package code as
     * the phone number.
     */
    public static ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment actionToInternetPackageDetailsFragment(String str, OperatorType operatorType, String str2, SimCardType simCardType) {
        return new ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment(str, operatorType, str2, simCardType);
    }

    public static class ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment implements NavDirections {
        /**
         * Holds the four keys phoneNumber, operatorType, packageCode and simCardType once
         * construction succeeds; the setters only overwrite them.
         */
        private final HashMap arguments = new HashMap();

        /**
         * All four values are checked in argument order before any is stored. A null throws
         * IllegalArgumentException naming the first null argument and leaves no half-filled object
         * behind.
         */
        private ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment(String str, OperatorType operatorType, String str2, SimCardType simCardType) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            } else if (operatorType == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            } else if (str2 == null) {
                throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
            } else if (simCardType != null) {
                this.arguments.put("phoneNumber", str);
                this.arguments.put("operatorType", operatorType);
                this.arguments.put("packageCode", str2);
                this.arguments.put("simCardType", simCardType);
            } else {
                throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares exact classes, so an instance of a subclass never compares equal.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment = (ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment) obj;
            if (this.arguments.containsKey("phoneNumber") != actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() == null ? actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getPhoneNumber() != null : !getPhoneNumber().equals(actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getPhoneNumber())) {
                return false;
            }
            if (this.arguments.containsKey("operatorType") != actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.arguments.containsKey("operatorType")) {
                return false;
            }
            if (getOperatorType() == null ? actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getOperatorType() != null : !getOperatorType().equals(actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getOperatorType())) {
                return false;
            }
            if (this.arguments.containsKey("packageCode") != actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.arguments.containsKey("packageCode")) {
                return false;
            }
            if (getPackageCode() == null ? actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getPackageCode() != null : !getPackageCode().equals(actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getPackageCode())) {
                return false;
            }
            if (this.arguments.containsKey("simCardType") != actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.arguments.containsKey("simCardType")) {
                return false;
            }
            // On the last value check, matching simCardType values make the result depend on the
            // action id, which is the same constant for every instance of this class.
            if (getSimCardType() == null ? actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getSimCardType() == null : getSimCardType().equals(actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getSimCardType())) {
                return getActionId() == actionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action; equals, hashCode and toString all include it.
            return R.id.actionToInternetPackageDetailsFragment;
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call. phoneNumber and packageCode go in as Strings,
            // and the two typed values follow the Parcelable-first rule; the key names are what
            // the receiving side must read.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("phoneNumber")) {
                bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
            }
            if (this.arguments.containsKey("operatorType")) {
                OperatorType operatorType = (OperatorType) this.arguments.get("operatorType");
                // Parcelable wins when the type is both Parcelable and Serializable; a null would
                // also take this branch, though the constructor and setters never store one.
                if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
                    bundle.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
                } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                    bundle.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
                } else {
                    // Thrown only if OperatorType is neither Parcelable nor Serializable.
                    throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("packageCode")) {
                bundle.putString("packageCode", (String) this.arguments.get("packageCode"));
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

        public OperatorType getOperatorType() {
            return (OperatorType) this.arguments.get("operatorType");
        }

        public String getPackageCode() {
            return (String) this.arguments.get("packageCode");
        }

        public String getPhoneNumber() {
            return (String) this.arguments.get("phoneNumber");
        }

        public SimCardType getSimCardType() {
            return (SimCardType) this.arguments.get("simCardType");
        }

        @Override
        public int hashCode() {
            // Combines the four argument hashes and the action id with multiplier 31: h = ((((p +
            // 31) * 31 + o) * 31 + k) * 31 + s) * 31 + id, where a null would count as 0. Overflow
            // wraps as ordinary int arithmetic.
            return (((((((((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31) + (getOperatorType() != null ? getOperatorType().hashCode() : 0)) * 31) + (getPackageCode() != null ? getPackageCode().hashCode() : 0)) * 31) + (getSimCardType() != null ? getSimCardType().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Replaces the stored operator type and returns this for chaining; a null throws and
         * leaves the old value in place.
         */
        public ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment setOperatorType(OperatorType operatorType) {
            if (operatorType != null) {
                this.arguments.put("operatorType", operatorType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same contract as setOperatorType: chains on success, throws on null and keeps the
         * previous packageCode.
         */
        public ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment setPackageCode(String str) {
            if (str != null) {
                this.arguments.put("packageCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same contract for phoneNumber: chains on success, throws on null and keeps the previous
         * value.
         */
        public ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment setPhoneNumber(String str) {
            if (str != null) {
                this.arguments.put("phoneNumber", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same contract for simCardType: chains on success, throws on null and keeps the previous
         * value.
         */
        public ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment setSimCardType(SimCardType simCardType) {
            if (simCardType != null) {
                this.arguments.put("simCardType", simCardType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            // Puts the action id before the four argument values.
            return "ActionInternetPackageSelectInternetTypeFragmentToInternetPackageDetailsFragment(actionId=" + getActionId() + "){phoneNumber=" + getPhoneNumber() + ", operatorType=" + getOperatorType() + ", packageCode=" + getPackageCode() + ", simCardType=" + getSimCardType() + "}";
        }
    }
}
