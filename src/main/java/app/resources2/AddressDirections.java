/*
 * Builds navigation directions for address-related actions: one action with no arguments, one with
 * seven optional string arguments, and one with an account id plus an optional phone number. Each
 * argument class collects values in a private map through chained setters that reject null
 * strings. getArguments turns that map into a Bundle and fills defaults for strings that were
 * never set. equals and hashCode cover the stored arguments and the action id, so two directions
 * built with the same values compare equal.
 */
package app.resources2;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AddressDirections {
    private AddressDirections() {
    }

    /**
     * ActionOnlyNavDirections carries only the action id, so its argument Bundle is empty.
     */
    public static NavDirections actionFromAddress() {
        return new ActionOnlyNavDirections(R.id.actionFromAddress);
    }

    /**
     * Each call returns a fresh instance with nothing set, and every getter returns null until its
     * setter runs.
     */
    public static ActionGlobalAddress actionAddress() {
        return new ActionGlobalAddress();
    }

    /**
     * accountId is required here and stored at once, so these directions always carry it;
     * phoneNumber stays optional.
     */
    public static ActionGlobalChargePackage actionChargePackage(long accountId) {
        return new ActionGlobalChargePackage(accountId);
    }

    public static class ActionGlobalAddress implements NavDirections {
        /**
         * This is a raw map keyed by argument name. A key is present only after its setter has
         * run, and that presence decides both the Bundle defaults and equals.
         */
        private final HashMap arguments;

        private ActionGlobalAddress() {
            arguments = new HashMap();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // All seven keys are always written, so the Bundle holds each of them. Unset arguments
            // become "".
            Bundle __result = new Bundle();
            if (arguments.containsKey("addressToolbarName")) {
                String addressToolbarName = (String) arguments.get("addressToolbarName");
                __result.putString("addressToolbarName", addressToolbarName);
            } else {
                __result.putString("addressToolbarName", "");
            }
            if (arguments.containsKey("englishFirstName")) {
                String englishFirstName = (String) arguments.get("englishFirstName");
                __result.putString("englishFirstName", englishFirstName);
            } else {
                __result.putString("englishFirstName", "");
            }
            if (arguments.containsKey("englishLastName")) {
                String englishLastName = (String) arguments.get("englishLastName");
                __result.putString("englishLastName", englishLastName);
            } else {
                __result.putString("englishLastName", "");
            }
            if (arguments.containsKey("addressNavigation")) {
                String addressNavigation = (String) arguments.get("addressNavigation");
                __result.putString("addressNavigation", addressNavigation);
            } else {
                __result.putString("addressNavigation", "");
            }
            if (arguments.containsKey("addressTopic")) {
                String addressTopic = (String) arguments.get("addressTopic");
                __result.putString("addressTopic", addressTopic);
            } else {
                __result.putString("addressTopic", "");
            }
            if (arguments.containsKey("addressDescription")) {
                String addressDescription = (String) arguments.get("addressDescription");
                __result.putString("addressDescription", addressDescription);
            } else {
                __result.putString("addressDescription", "");
            }
            if (arguments.containsKey("id")) {
                String id = (String) arguments.get("id");
                __result.putString("id", id);
            } else {
                __result.putString("id", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionAddress;
        }

        /**
         * The getter returns null, not "", when the argument was never set; the "" default exists
         * only in the Bundle.
         */
        @SuppressWarnings("unchecked")
        public String getAddressToolbarName() {
            return (String) arguments.get("addressToolbarName");
        }

        /**
         * A setter stores its value and returns this for chaining, as in
         * actionAddress().setId("7").setAddressTopic("home"). A null value throws
         * IllegalArgumentException before the map changes.
         */
        public ActionGlobalAddress setAddressToolbarName(String addressToolbarName) {
            if (addressToolbarName == null) {
                throw new IllegalArgumentException("Argument \"addressToolbarName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressToolbarName", addressToolbarName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getEnglishFirstName() {
            return (String) arguments.get("englishFirstName");
        }

        public ActionGlobalAddress setEnglishFirstName(String englishFirstName) {
            if (englishFirstName == null) {
                throw new IllegalArgumentException("Argument \"englishFirstName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("englishFirstName", englishFirstName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getEnglishLastName() {
            return (String) arguments.get("englishLastName");
        }

        public ActionGlobalAddress setEnglishLastName(String englishLastName) {
            if (englishLastName == null) {
                throw new IllegalArgumentException("Argument \"englishLastName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("englishLastName", englishLastName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getAddressNavigation() {
            return (String) arguments.get("addressNavigation");
        }

        public ActionGlobalAddress setAddressNavigation(String addressNavigation) {
            if (addressNavigation == null) {
                throw new IllegalArgumentException("Argument \"addressNavigation\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressNavigation", addressNavigation);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getAddressTopic() {
            return (String) arguments.get("addressTopic");
        }

        public ActionGlobalAddress setAddressTopic(String addressTopic) {
            if (addressTopic == null) {
                throw new IllegalArgumentException("Argument \"addressTopic\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressTopic", addressTopic);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getAddressDescription() {
            return (String) arguments.get("addressDescription");
        }

        public ActionGlobalAddress setAddressDescription(String addressDescription) {
            if (addressDescription == null) {
                throw new IllegalArgumentException("Argument \"addressDescription\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressDescription", addressDescription);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getId() {
            return (String) arguments.get("id");
        }

        public ActionGlobalAddress setId(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
            return this;
        }

        /**
         * Two instances are equal only when each key is set on both or on neither and the set
         * values match. An unset argument and one set to "" differ here, although both yield "" in
         * the Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalAddress that = (ActionGlobalAddress) object;
            if (arguments.containsKey("addressToolbarName") != that.arguments.containsKey("addressToolbarName")) {
                return false;
            }
            if (getAddressToolbarName() != null ? !getAddressToolbarName().equals(that.getAddressToolbarName()) : that.getAddressToolbarName() != null) {
                return false;
            }
            if (arguments.containsKey("englishFirstName") != that.arguments.containsKey("englishFirstName")) {
                return false;
            }
            if (getEnglishFirstName() != null ? !getEnglishFirstName().equals(that.getEnglishFirstName()) : that.getEnglishFirstName() != null) {
                return false;
            }
            if (arguments.containsKey("englishLastName") != that.arguments.containsKey("englishLastName")) {
                return false;
            }
            if (getEnglishLastName() != null ? !getEnglishLastName().equals(that.getEnglishLastName()) : that.getEnglishLastName() != null) {
                return false;
            }
            if (arguments.containsKey("addressNavigation") != that.arguments.containsKey("addressNavigation")) {
                return false;
            }
            if (getAddressNavigation() != null ? !getAddressNavigation().equals(that.getAddressNavigation()) : that.getAddressNavigation() != null) {
                return false;
            }
            if (arguments.containsKey("addressTopic") != that.arguments.containsKey("addressTopic")) {
                return false;
            }
            if (getAddressTopic() != null ? !getAddressTopic().equals(that.getAddressTopic()) : that.getAddressTopic() != null) {
                return false;
            }
            if (arguments.containsKey("addressDescription") != that.arguments.containsKey("addressDescription")) {
                return false;
            }
            if (getAddressDescription() != null ? !getAddressDescription().equals(that.getAddressDescription()) : that.getAddressDescription() != null) {
                return false;
            }
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * The hash uses a multiplier of 31 over the seven getters and the action id, and it wraps
         * on int overflow. An unset argument and an explicit "" both add 0, because "".hashCode()
         * is 0. With nothing set the result is 31^8 + actionId, wrapped to int.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAddressToolbarName() != null ? getAddressToolbarName().hashCode() : 0);
            result = 31 * result + (getEnglishFirstName() != null ? getEnglishFirstName().hashCode() : 0);
            result = 31 * result + (getEnglishLastName() != null ? getEnglishLastName().hashCode() : 0);
            result = 31 * result + (getAddressNavigation() != null ? getAddressNavigation().hashCode() : 0);
            result = 31 * result + (getAddressTopic() != null ? getAddressTopic().hashCode() : 0);
            result = 31 * result + (getAddressDescription() != null ? getAddressDescription().hashCode() : 0);
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Unset arguments print as null, which matches the getters rather than the Bundle.
         */
        @Override
        public String toString() {
            return "ActionGlobalAddress(actionId=" + getActionId() + "){" +
                    "addressToolbarName=" + getAddressToolbarName() + ", " +
                    "englishFirstName=" + getEnglishFirstName() + ", " +
                    "englishLastName=" + getEnglishLastName() + ", " +
                    "addressNavigation=" + getAddressNavigation() + ", " +
                    "addressTopic=" + getAddressTopic() + ", " +
                    "addressDescription=" + getAddressDescription() + ", " +
                    "id=" + getId() +
                    "}";
        }
    }

    public static class ActionGlobalChargePackage implements NavDirections {
        private final HashMap arguments;

        /**
         * Nothing removes keys from this private map, so the accountId stored here keeps
         * getArguments' containsKey check passing and getAccountId never unboxes null.
         */
        private ActionGlobalChargePackage(long accountId) {
            arguments = new HashMap();
            arguments.put("accountId", accountId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // phoneNumber defaults to "" when unset. accountId has no default branch because it is
            // always present.
            if (arguments.containsKey("phoneNumber")) {
                String phoneNumber = (String) arguments.get("phoneNumber");
                __result.putString("phoneNumber", phoneNumber);
            } else {
                __result.putString("phoneNumber", "");
            }
            if (arguments.containsKey("accountId")) {
                // The map holds a Long boxed by the constructor or setAccountId, and the cast with
                // unboxing turns it back into a primitive long.
                long accountId = (Long) arguments.get("accountId");
                __result.putLong("accountId", accountId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionChargePackage;
        }

        @SuppressWarnings("unchecked")
        public String getPhoneNumber() {
            return (String) arguments.get("phoneNumber");
        }

        public ActionGlobalChargePackage setPhoneNumber(String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        /**
         * This unboxes without a null check and relies on the constructor having stored the key.
         */
        public long getAccountId() {
            return (Long) arguments.get("accountId");
        }

        /**
         * This overwrites the constructor's value. No null check is needed for a primitive.
         */
        public ActionGlobalChargePackage setAccountId(long accountId) {
            this.arguments.put("accountId", accountId);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalChargePackage that = (ActionGlobalChargePackage) object;
            if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
                return false;
            }
            // This presence check always passes for accountId, so only the value compared next
            // decides this step.
            if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
                return false;
            }
            if (getAccountId() != that.getAccountId()) {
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
            result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
            // The 64-bit id is folded into 32 bits by XORing its high and low halves, the same as
            // Long.hashCode. For example, 5 stays 5 and 2^32 gives 1.
            result = 31 * result + (int) (getAccountId() ^ (getAccountId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalChargePackage(actionId=" + getActionId() + "){" +
                    "phoneNumber=" + getPhoneNumber() + ", " +
                    "accountId=" + getAccountId() +
                    "}";
        }
    }
}
