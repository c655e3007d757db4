/*
 * Builds navigation directions that carry seven optional string arguments, with the same
 * map-and-setter pattern and Bundle defaults as the address directions. The single factory returns
 * a fresh instance with nothing set. Chained setters fill a private map and reject null, and
 * getArguments writes every key into a Bundle, using "" for unset ones. Its action id is
 * R.id.actionAddress, the same id used by AddressDirections.ActionGlobalAddress. equals checks the
 * exact class, though, so instances of the two types never compare equal.
 */
package app.resources2;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AddressFormDirections {
    private AddressFormDirections() {
    }

    /**
     * Each call builds a new instance, so setters on one never affect another.
     */
    public static ActionGlobalAddressForm actionAddressForm() {
        return new ActionGlobalAddressForm();
    }

    public static class ActionGlobalAddressForm implements NavDirections {
        /**
         * A key appears only once its setter has run. getArguments and equals both branch on that
         * presence.
         */
        private final HashMap arguments;

        private ActionGlobalAddressForm() {
            arguments = new HashMap();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // The Bundle always holds all seven keys, with "" for any argument never set.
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
         * The getter returns null when unset, even though the Bundle reports "" for the same
         * argument.
         */
        @SuppressWarnings("unchecked")
        public String getAddressToolbarName() {
            return (String) arguments.get("addressToolbarName");
        }

        /**
         * The setter returns this so calls chain. A null value throws IllegalArgumentException and
         * leaves the map untouched.
         */
        public ActionGlobalAddressForm setAddressToolbarName(String addressToolbarName) {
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

        public ActionGlobalAddressForm setEnglishFirstName(String englishFirstName) {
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

        public ActionGlobalAddressForm setEnglishLastName(String englishLastName) {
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

        public ActionGlobalAddressForm setAddressNavigation(String addressNavigation) {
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

        public ActionGlobalAddressForm setAddressTopic(String addressTopic) {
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

        public ActionGlobalAddressForm setAddressDescription(String addressDescription) {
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

        public ActionGlobalAddressForm setId(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass rather than instanceof means an object of any other type, including one
            // with identical arguments and action id, is never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalAddressForm that = (ActionGlobalAddressForm) object;
            // Presence is compared before value, so an argument set to "" differs from one never
            // set, although their Bundles match.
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

        @Override
        public int hashCode() {
            // With nothing set, each getter adds 0, giving 31^8 + actionId wrapped to int. An
            // explicit "" also adds 0, since "".hashCode() is 0.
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

        @Override
        public String toString() {
            // Unset arguments print as null, matching the getters.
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
}
