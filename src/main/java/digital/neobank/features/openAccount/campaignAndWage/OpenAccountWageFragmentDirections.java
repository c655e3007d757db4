/*
 * Builds the two navigation actions that leave the wage screen, each pairing a fixed action id
 * from R with an argument Bundle. toConfirmScreen starts with no arguments, and its chained
 * setters fill three optional ones that default to false or an empty string when the Bundle is
 * built. toCampaignWithBalanceScreen takes the payment-details response up front. Both actions
 * keep their arguments in a map keyed by name, and both include the action id in equals and
 * hashCode.
 */
package digital.neobank.features.openAccount.campaignAndWage;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OpenAccountWageFragmentDirections {

    private OpenAccountWageFragmentDirections() {
    }
    /**
     * Every argument key stays absent until its setter is called.
     */
    public static ActionWageScreenToConfirmScreen toConfirmScreen() {
        return new ActionWageScreenToConfirmScreen();
    }

    /**
     * The response is stored exactly as given, null included; neither this method nor the
     * constructor checks it.
     */
    public static ActionWageScreenToCampaignWithBalanceScreen toCampaignWithBalanceScreen(GetConfigurationPaymentDetailsResponse response) {
        return new ActionWageScreenToCampaignWithBalanceScreen(response);
    }

    public static class ActionWageScreenToCampaignWithBalanceScreen implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionWageScreenToCampaignWithBalanceScreen(GetConfigurationPaymentDetailsResponse response) {
            this.arguments.put("response", response);
        }

        /**
         * Overwrites the stored response and returns this so that calls can be chained.
         */
        public ActionWageScreenToCampaignWithBalanceScreen setResponse(GetConfigurationPaymentDetailsResponse response) {
            this.arguments.put("response", response);
            return this;
        }

        /**
         * Two actions are equal when their responses match, with null equal to null, and their
         * action ids match. getActionId returns a constant, so the id test holds for any two
         * instances of this class.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                OpenAccountWageFragmentDirections.ActionWageScreenToCampaignWithBalanceScreen that = (OpenAccountWageFragmentDirections.ActionWageScreenToCampaignWithBalanceScreen)object;

                if (this.arguments.containsKey("response") != that.arguments.containsKey("response")) {
                    return false;
                } else if (this.getResponse() != null ? !this.getResponse().equals(that.getResponse()) : that.getResponse() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: a null response gives 31*1+0 = 31, and the next step gives 31*31 = 961 plus
            // the action id.
            int result = 1;
            result = 31 * result + (this.getResponse() != null ? this.getResponse().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("response")) {
                GetConfigurationPaymentDetailsResponse  response = (GetConfigurationPaymentDetailsResponse)this.arguments.get("response");
                // The Serializable path is taken only for a non-null response whose type is not
                // Parcelable. A null response is put as a null Parcelable, so the key still
                // appears in the Bundle.
                if (!Parcelable.class.isAssignableFrom(GetConfigurationPaymentDetailsResponse.class) && response != null) {
                    if (!Serializable.class.isAssignableFrom(GetConfigurationPaymentDetailsResponse.class)) {
                        throw new UnsupportedOperationException(GetConfigurationPaymentDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("response", (Serializable)Serializable.class.cast(response));
                } else {
                    bundle.putParcelable("response", (Parcelable)Parcelable.class.cast(response));
                }
            }

            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_wageScreen_to_campaignWithBalanceScreen;
        }

        public GetConfigurationPaymentDetailsResponse getResponse() {
            return (GetConfigurationPaymentDetailsResponse)this.arguments.get("response");
        }
        @Override
        public String toString() {
            return "ActionWageScreenToCampaignWithBalanceScreen(actionId=" + this.getActionId() + "){response=" + this.getResponse() + "}";
        }

    }

    public static class ActionWageScreenToConfirmScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionWageScreenToConfirmScreen() {
        }

        /**
         * Not setting this leaves the key absent; getArguments then writes false, and
         * getClearBackStack returns false.
         */
        public ActionWageScreenToConfirmScreen setClearBackStack(boolean clearBackStack) {
            this.arguments.put("clearBackStack", clearBackStack);
            return this;
        }

        /**
         * Passing null keeps the key present, so getArguments then writes null instead of the
         * empty-string default.
         */
        public ActionWageScreenToConfirmScreen setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public ActionWageScreenToConfirmScreen setDescription(String description) {
            this.arguments.put("description", description);
            return this;
        }

        /**
         * Key presence counts here. An instance with setClearBackStack(false) is not equal to one
         * where it was never called, although both produce the same Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                OpenAccountWageFragmentDirections.ActionWageScreenToConfirmScreen that = (OpenAccountWageFragmentDirections.ActionWageScreenToConfirmScreen)object;
                if (this.arguments.containsKey("clearBackStack") != that.arguments.containsKey("clearBackStack")) {
                    return false;
                } else if (this.getClearBackStack() != that.getClearBackStack()) {
                    return false;
                } else if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                    return false;
                } else if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                    return false;
                } else if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
                    return false;
                } else {
                    if (this.getActionId() != that.getActionId()) {
                        return false;
                    }
                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Reads through getClearBackStack, so an absent flag hashes the same as false, which
            // keeps equal instances hashing alike.
            result = 31 * result + (this.getClearBackStack() ? 1 : 0);
            result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
            result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Always writes all three keys, turning missing values into false or an empty string, so
         * the destination never finds them absent.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            String text;
            if (this.arguments.containsKey("clearBackStack")) {
                boolean clearBackStack = (Boolean)this.arguments.get("clearBackStack");
                bundle.putBoolean("clearBackStack", clearBackStack);
            } else {
                bundle.putBoolean("clearBackStack", false);
            }

            if (this.arguments.containsKey("title")) {
                text = (String)this.arguments.get("title");
                bundle.putString("title", text);
            } else {
                bundle.putString("title", "");
            }

            if (this.arguments.containsKey("description")) {
                text = (String)this.arguments.get("description");
                bundle.putString("description", text);
            } else {
                bundle.putString("description", "");
            }

            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_wageScreen_to_confirmScreen;
        }

        /**
         * Returns false when setClearBackStack was never called; hashCode, equals and toString
         * call this.
         */
        public boolean getClearBackStack() {
            Boolean clearBackStack = (Boolean)this.arguments.get("clearBackStack");
            return clearBackStack != null && clearBackStack;
        }

        /**
         * Returns null when setTitle was never called, even though getArguments writes an empty
         * string in that case.
         */
        public String getTitle() {
            return (String)this.arguments.get("title");
        }
        public String getDescription() {
            return (String)this.arguments.get("description");
        }

        @Override
        public String toString() {
            return "ActionWageScreenToConfirmScreen(actionId=" + this.getActionId() + "){clearBackStack=" + this.getClearBackStack() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + "}";
        }
    }
}
