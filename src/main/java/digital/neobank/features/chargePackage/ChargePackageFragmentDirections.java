/*
 * Builds navigation directions toward the charge-package screen. A static factory returns either
 * an argument-free ActionOnlyNavDirections or an ActionToChargePackageFragment. That object keeps
 * a required account id and an optional phone number in a map, and its setters change the map and
 * return the same object for chaining. The navigation component reads getActionId and getArguments
 * to perform the move, so getArguments is where map entries become Bundle values.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents instances.
 */
public class ChargePackageFragmentDirections {
    private ChargePackageFragmentDirections() {
    }

    /**
     * accountId is the only required argument, so it is taken here; a phone number can be added
     * afterwards through setPhoneNumber.
     */
    public static ChargePackageFragmentDirections.ActionToChargePackageFragment actionToChargePackageFragment(long accountId) {
        return new ChargePackageFragmentDirections.ActionToChargePackageFragment(accountId);
    }

    /**
     * Uses a separate action id and carries no arguments, so the destination gets neither
     * accountId nor phoneNumber from this route.
     */
    public static NavDirections actionToChargePackageFragmentNoArgs() {
        return new ActionOnlyNavDirections(R.id.actionToChargePackageFragmentNoArgsId);
    }

    public static class ActionToChargePackageFragment implements NavDirections {
        /**
         * Keyed by argument name and holding boxed values; accountId is present from construction,
         * phoneNumber only after setPhoneNumber is called.
         */
        private final HashMap arguments;

        private ActionToChargePackageFragment(long accountId) {
            this.arguments = new HashMap();
            this.arguments.put("accountId", accountId);
        }

        /**
         * Overwrites the value stored by the constructor and returns this so calls can be chained.
         */
        public ChargePackageFragmentDirections.ActionToChargePackageFragment setAccountId(long accountId) {
            this.arguments.put("accountId", accountId);
            return this;
        }

        public ChargePackageFragmentDirections.ActionToChargePackageFragment setPhoneNumber(@NonNull String phoneNumber) {
            // The annotation is not enforced at runtime, so a null from a Java caller is rejected
            // here instead of being stored.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("phoneNumber", phoneNumber);
                return this;
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("phoneNumber")) {
                String phoneNumber = (String) this.arguments.get("phoneNumber");
                __result.putString("phoneNumber", phoneNumber);
            } else {
                // An unset phone number is written as an empty string, so the destination always
                // finds the key, while getPhoneNumber on this object still returns null.
                __result.putString("phoneNumber", "");
            }

            if (this.arguments.containsKey("accountId")) {
                // The constructor always stores accountId, so this branch runs for every instance
                // and the unboxing never meets null.
                long accountId = (Long) this.arguments.get("accountId");
                __result.putLong("accountId", accountId);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionToChargePackageFragmentId;
        }

        public long getAccountId() {
            // Never null here, because the constructor always puts accountId into the map.
            return (Long) this.arguments.get("accountId");
        }

        @Nullable
        public String getPhoneNumber() {
            return (String) this.arguments.get("phoneNumber");
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ChargePackageFragmentDirections.ActionToChargePackageFragment that = (ChargePackageFragmentDirections.ActionToChargePackageFragment) object;
                // An unset phone number and one set to "" compare unequal, even though both
                // produce "" in getArguments.
                if (this.arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
                    return false;
                } else {
                    if (this.getPhoneNumber() != null) {
                        if (!this.getPhoneNumber().equals(that.getPhoneNumber())) {
                            return false;
                        }
                    } else if (that.getPhoneNumber() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
                        return false;
                    } else if (this.getAccountId() != that.getAccountId()) {
                        return false;
                    } else {
                        // Action ids are compared last; for two objects of this class they are the
                        // same constant, so the earlier checks decide the result.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getPhoneNumber() != null ? this.getPhoneNumber().hashCode() : 0);
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example,
            // accountId 5 contributes 5 ^ 0 = 5.
            result = 31 * result + (int) (this.getAccountId() ^ this.getAccountId() >>> 32);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionChargePackageSelectAmountHamraheAvalAndRightTelFragmentToChargePackageFragment(actionId=" + this.getActionId() + "){phoneNumber=" + this.getPhoneNumber() + ", accountId=" + this.getAccountId() + "}";
        }
    }
}
