/*
 * Builds the navigation directions for three destinations through static factories on a class that
 * cannot be instantiated. Each builder stores its arguments in a private HashMap, and its
 * chainable setters reject null strings. getArguments turns the map into a Bundle and substitutes
 * an empty string for any unset string. The charge package builder is the only one with a required
 * value: accountId is placed in the map by its constructor. The keys it writes, phoneNumber and
 * accountId, are the ones ChargePackageArgs.fromBundle reads back on the receiving side.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class AppModulesKt {
    private AppModulesKt() {
    }

    /**
     * accountId is required, so it is taken here rather than through a setter; phoneNumber stays
     * optional.
     */
    public static ToChargePackageAction toChargePackage(long accountId){
        return new ToChargePackageAction(accountId);
    }

    public static ToChargePackageInvoiceAction toChargePackageInvoice(){
        return new ToChargePackageInvoiceAction();
    }

    public static ToChargePackageWaitForBuyAction toChargePackageWaitForBuy(){
        return new ToChargePackageWaitForBuyAction();
    }

    public static class ToChargePackageAction implements androidx.navigation.NavDirections {
        /**
         * accountId is put in by the constructor and never removed, so the key is always present
         * in every instance.
         */
        private final HashMap arguments = new HashMap();
        private ToChargePackageAction(long accountId) {
            this.arguments.put("accountId", accountId);
        }

        public long getAccountId() {
            // Unboxes the stored Long; this cannot meet a missing key because the constructor
            // always stores one.
            return (Long) this.arguments.get("accountId");
        }

        public String getPhoneNumber() {
            // Returns null until setPhoneNumber is called; getArguments sends an empty string in
            // that case.
            return (String) this.arguments.get("phoneNumber");
        }

        @NonNull
        public ToChargePackageAction setAccountId(long accountId) {
            // Overwrites the value the constructor stored; the key stays present.
            this.arguments.put("accountId", accountId);
            return this;
        }

        public ToChargePackageAction setPhoneNumber(@NonNull String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("phoneNumber", phoneNumber);
                return this;
            }
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToChargePackageAction that = (ToChargePackageAction)object;
                // Presence is compared before value, so an unset phone number does not equal one
                // set to any string.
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

                    // Both sides always hold accountId from their constructors, so this check
                    // never fails; the result then depends on the long value and the constant
                    // action id.
                    if (this.arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
                        return false;
                    } else {
                        return this.getAccountId() != that.getAccountId() ? false : this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getPhoneNumber() != null ? this.getPhoneNumber().hashCode() : 0);
            // Folds the 64-bit id into an int: the shift binds tighter than XOR, giving v ^ (v >>>
            // 32); for accountId 5 this is 5, and for 4294967296 (2^32) it is 0 ^ 1 = 1.
            result = 31 * result + (int)(this.getAccountId() ^ this.getAccountId() >>> 32);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            // An unset phone number becomes an empty string, which ChargePackageArgs.fromBundle
            // accepts, so the receiving side never sees the key missing.
            if (this.arguments.containsKey("phoneNumber")) {
                String phoneNumber = (String)this.arguments.get("phoneNumber");
                arguments.putString("phoneNumber", phoneNumber);
            } else {
                arguments.putString("phoneNumber", "");
            }

            // No else branch is needed: the constructor guarantees the key, and
            // ChargePackageArgs.fromBundle throws if accountId is absent.
            if (this.arguments.containsKey("accountId")) {
                long accountId = (Long)this.arguments.get("accountId");
                arguments.putLong("accountId", accountId);
            }

            return arguments;
        }

        public int getActionId() {
            return R.id.action_ChargePackageEnterTransactionPinFragment_to_ChargePackageFragment;
        }

        @Override
        public String toString() {
            // Prints null for an unset phone number, not the empty string the Bundle would carry.
            return "ActionChargePackageEnterTransactionPinFragmentToChargePackageFragment(actionId=" + getActionId() + "){" +
                    "phoneNumber=" + getPhoneNumber() + ", " +
                    "accountId=" + getAccountId() +
                "}";
        }
    }

    public static class ToChargePackageWaitForBuyAction implements androidx.navigation.NavDirections {
        /**
         * Holds at most one entry, the string id; nothing is required at construction.
         */
        private final HashMap arguments = new HashMap();
        private ToChargePackageWaitForBuyAction() {
        }

        public String getId() {
            // Null until setId is called.
            return (String) this.arguments.get("id");
        }

        @NonNull
        public ToChargePackageWaitForBuyAction setId(@NonNull String id) {
            // Null is rejected explicitly because the annotation alone is not enforced; returns
            // this for chaining.
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("id", id);
                return this;
            }
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToChargePackageWaitForBuyAction that = (ToChargePackageWaitForBuyAction)object;
                // Presence is checked before value, so an unset id and a set id never compare
                // equal.
                if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                    return false;
                } else {
                    if (this.getId() != null) {
                        if (!this.getId().equals(that.getId())) {
                            return false;
                        }
                    } else if (that.getId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Unset id contributes 0: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
            result = 31 * result + (this.getId() != null ? this.getId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            if (this.arguments.containsKey("id")) {
                String id = (String)this.arguments.get("id");
                arguments.putString("id", id);
            } else {
                // An unset id is sent as an empty string so that the key is always present at the
                // destination.
                arguments.putString("id", "");
            }

            return arguments;
        }

        public int getActionId() {
            return R.id.action_ChargePackageEnterTransactionPinFragmentToChargePackageWaitForBuyFragment;
        }

        @Override
        public String toString() {
            return "ActionChargePackageEnterTransactionPinFragmentToChargePackageWaitForBuyFragment(actionId=" + getActionId() + "){" +
                    "id=" + getId() +
                "}";
        }
    }

    public static class ToChargePackageInvoiceAction implements androidx.navigation.NavDirections {
        /**
         * Holds at most one entry, the url string.
         */
        private final HashMap arguments = new HashMap();
        private ToChargePackageInvoiceAction() {
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @NonNull
        public ToChargePackageInvoiceAction setUrl(@NonNull String url) {
            // Rejects null with IllegalArgumentException and returns this; the value is stored as
            // given.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("url", url);
                return this;
            }
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToChargePackageInvoiceAction that = (ToChargePackageInvoiceAction)object;
                // Same presence-then-value rule as the other builders, applied to url.
                if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                    return false;
                } else {
                    if (this.getUrl() != null) {
                        if (!this.getUrl().equals(that.getUrl())) {
                            return false;
                        }
                    } else if (that.getUrl() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // With no url set: 31*1+0 = 31, then 961 + actionId.
            result = 31 * result + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            if (this.arguments.containsKey("url")) {
                String url = (String)this.arguments.get("url");
                arguments.putString("url", url);
            } else {
                // An unset url becomes an empty string; ChargePackageInvoiceFragmentArgs reads the
                // same key and keeps that default.
                arguments.putString("url", "");
            }

            return arguments;
        }

        public int getActionId() {
            return R.id.action_ChargePackageEnterTransactionPinFragmentToChargePackageInvoiceFragment;
        }

        @Override
        public String toString() {
            return "ActionChargePackageEnterTransactionPinFragmentToChargePackageInvoiceFragment(actionId=" + getActionId() + "){" +
                    "url=" + getUrl() +
                "}";
        }
    }
}
