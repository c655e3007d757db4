/*
 * Builds the navigation request that moves from the internet-package details screen to the
 * transaction PIN screen, carrying a phone number, operator type, package code and SIM card type.
 * actionToTransactionPin creates an ActionToTransactionPin, whose constructor and setters reject
 * null and store each value in one HashMap under its argument name. getArguments then copies that
 * map into a Bundle, choosing parcelable or serializable storage for each type. getActionId names
 * the navigation action, so a navigation controller can read both the action and its arguments
 * from the same object.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class InternetPackageDetailsFragmentDirections {

    /**
     * Private, so the class only holds its static factory and is never instantiated.
     */
    private InternetPackageDetailsFragmentDirections() {

    }

    /**
     * Delegates to the private constructor, so all four null checks apply here too and the first
     * null argument throws IllegalArgumentException.
     */
    public static ActionToTransactionPin actionToTransactionPin(String phoneNumber, OperatorType operatorType, String packageCode, SimCardType simCardType) {
        return new ActionToTransactionPin(phoneNumber, operatorType, packageCode, simCardType);
    }


    public static class ActionToTransactionPin implements NavDirections {

        /**
         * Keys are the argument names, reused as Bundle keys in getArguments; every write path
         * rejects null, so stored values are never null, and reads cast from the raw map.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks run in argument order phoneNumber, operatorType, packageCode, simCardType; a null
         * packageCode, say, throws after the first two keys were put, but the half-filled object
         * never reaches the caller.
         */
        private ActionToTransactionPin(String phoneNumber, OperatorType operatorType, String packageCode, SimCardType simCardType) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("phoneNumber", phoneNumber);

                if (operatorType == null) {
                    throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
                } else {
                    arguments.put("operatorType", operatorType);

                    if (packageCode == null) {
                        throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
                    } else {
                        arguments.put("packageCode", packageCode);
                        if (simCardType == null) {
                            throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
                        } else {
                            arguments.put("simCardType", simCardType);

                        }
                    }
                }
            }
        }

        /**
         * Replaces the stored phone number and returns this, so calls chain, e.g.
         * actionToTransactionPin(...).setPhoneNumber(n).setPackageCode(c).
         */
        public ActionToTransactionPin setPhoneNumber(String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("phoneNumber", phoneNumber);

                return this;
            }
        }

        /**
         * Same null rule and chaining as setPhoneNumber, applied to the operatorType key.
         */
        public ActionToTransactionPin setOperatorType(OperatorType operatorType) {
            if (operatorType == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("operatorType", operatorType);

                return this;
            }
        }

        public ActionToTransactionPin setPackageCode(String packageCode) {
            if (packageCode == null) {
                throw new IllegalArgumentException("Argument \"packageCode\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("packageCode", packageCode);

                return this;
            }
        }

        public ActionToTransactionPin setSimCardType(SimCardType simCardType) {
            if (simCardType == null) {
                throw new IllegalArgumentException("Argument \"simCardType\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("simCardType", simCardType);

                return this;

            }
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so values changed through the setters after one
            // call show up only in later calls.
            Bundle result = new Bundle();
            if (arguments.containsKey("phoneNumber")) {
                result.putString("phoneNumber", (String) arguments.get("phoneNumber"));
            }
            if (arguments.containsKey("operatorType")) {
                OperatorType operatorType = (OperatorType) arguments.get("operatorType");
                // The test is on the class, not the value: if OperatorType implements Parcelable
                // it is stored as a parcelable, otherwise as a serializable when it implements
                // Serializable (as every Java enum does), and a type with neither fails with
                // UnsupportedOperationException when the arguments are read.
                if (Parcelable.class.isAssignableFrom(OperatorType.class) || operatorType == null) {
                    result.putParcelable("operatorType", (Parcelable) Parcelable.class.cast(operatorType));
                } else if (Serializable.class.isAssignableFrom(OperatorType.class)) {
                    result.putSerializable("operatorType", (Serializable) Serializable.class.cast(operatorType));
                } else {
                    throw new UnsupportedOperationException(OperatorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("packageCode")) {
                result.putString("packageCode", (String) arguments.get("packageCode"));
            }
            if (arguments.containsKey("simCardType")) {
                SimCardType simCardType = (SimCardType) arguments.get("simCardType");
                // SimCardType goes through the same parcelable-then-serializable choice under the
                // simCardType key.
                if (Parcelable.class.isAssignableFrom(SimCardType.class) || simCardType == null) {
                    result.putParcelable("simCardType", (Parcelable) Parcelable.class.cast(simCardType));

                } else if (Serializable.class.isAssignableFrom(SimCardType.class)) {
                    result.putSerializable("simCardType", (Serializable) Serializable.class.cast(simCardType));
                } else {
                    throw new UnsupportedOperationException(SimCardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return result;
        }

        @Override
        public int getActionId() {
            // Returns the fixed resource id of this action from digital.neobank.R; it is the same
            // for every instance.
            return digital.neobank.R.id.action_internetPackageDetailsFragment_to_internetPackageTransactionPinFragment;
        }

        public String getPhoneNumber() {
            // After construction this key is always present and never null, because no code path
            // removes it or stores null.
            return (String) arguments.get("phoneNumber");
        }

        public OperatorType getOperatorType() {
            return (OperatorType) arguments.get("operatorType");
        }

        public String getPackageCode() {
            return (String) arguments.get("packageCode");
        }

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

            ActionToTransactionPin that = (ActionToTransactionPin) object;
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
            if (arguments.containsKey("packageCode") != that.arguments.containsKey("packageCode")) {
                return false;
            }
            if (getPackageCode() != null ? !getPackageCode().equals(that.getPackageCode()) : that.getPackageCode() != null) {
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
            // Folds the four values in fixed order with the usual 31 multiplier, then adds the
            // action id; a value's hash h ends up multiplied by 31 once for each later step, and
            // int overflow simply wraps. Because the fields match those in equals, equal instances
            // get equal hashes.
            int result = 1;
            result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
            result = 31 * result + (getOperatorType() != null ? getOperatorType().hashCode() : 0);
            result = 31 * result + (getPackageCode() != null ? getPackageCode().hashCode() : 0);
            result = 31 * result + (getSimCardType() != null ? getSimCardType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label uses the full action name rather than the class name, followed by the
            // action id and all four values.
            return "ActionInternetPackageDetailsFragmentToInternetPackageTransactionPinFragment(actionId=" + getActionId() + "){" +
                    "phoneNumber=" + getPhoneNumber() +
                    ", operatorType=" + getOperatorType() +
                    ", packageCode=" + getPackageCode() +
                    ", simCardType=" + getSimCardType() +
                    "}";
        }

    }
}
