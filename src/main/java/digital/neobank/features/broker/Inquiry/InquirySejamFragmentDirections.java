/*
 * Builds the two navigation actions that leave InquirySejamFragment. Each is a NavDirections
 * object that carries its destination action id and keeps its arguments in a private map. Callers
 * get an action from a static factory, may adjust it with a setter, and hand it to navigation,
 * which reads getActionId and getArguments. The failed action has an optional URL that defaults to
 * an empty string, while the success action takes fundDsCode at creation and accepts null for it.
 */
package digital.neobank.features.broker.Inquiry;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InquirySejamFragmentDirections {
    private InquirySejamFragmentDirections() {
    }

    /**
     * Starts with no sejamWebsiteUrl entry, so getArguments supplies "" unless setSejamWebsiteUrl
     * is called.
     */
    public static ActionInquirySejamFragmentToInquirySejamFailedFragment actionInquirySejamFragmentToInquirySejamFailedFragment() {
        return new ActionInquirySejamFragmentToInquirySejamFailedFragment();
    }

    public static ActionInquirySejamFragmentToInquirySejamSuccessFragment actionInquirySejamFragmentToInquirySejamSuccessFragment(String str) {
        return new ActionInquirySejamFragmentToInquirySejamSuccessFragment(str);
    }

    public static class ActionInquirySejamFragmentToInquirySejamFailedFragment implements NavDirections {
        private final HashMap arguments;

        private ActionInquirySejamFragmentToInquirySejamFailedFragment() {
            this.arguments = new HashMap();
        }

        /**
         * Returns null until setSejamWebsiteUrl has been called, because the map starts empty.
         */
        public String getSejamWebsiteUrl() {
            return (String) this.arguments.get("sejamWebsiteUrl");
        }

        /**
         * Rejects null with IllegalArgumentException and returns this, so the call can be chained
         * after the factory.
         */
        public ActionInquirySejamFragmentToInquirySejamFailedFragment setSejamWebsiteUrl(String str) {
            if (str != null) {
                this.arguments.put("sejamWebsiteUrl", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sejamWebsiteUrl\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always writes the key: the stored string if one was set, otherwise "", which matches
            // the default InquirySejamFailedFragmentArgs applies on read.
            if (this.arguments.containsKey("sejamWebsiteUrl")) {
                bundle.putString("sejamWebsiteUrl", (String) this.arguments.get("sejamWebsiteUrl"));
            } else {
                bundle.putString("sejamWebsiteUrl", "");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionInquirySejamFragmentToInquirySejamFailedFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionInquirySejamFragmentToInquirySejamFailedFragment actionInquirySejamFragmentToInquirySejamFailedFragment = (ActionInquirySejamFragmentToInquirySejamFailedFragment) obj;
                if (this.arguments.containsKey("sejamWebsiteUrl") != actionInquirySejamFragmentToInquirySejamFailedFragment.arguments.containsKey("sejamWebsiteUrl")) {
                    return false;
                }
                if (getSejamWebsiteUrl() == null ? actionInquirySejamFragmentToInquirySejamFailedFragment.getSejamWebsiteUrl() != null : !getSejamWebsiteUrl().equals(actionInquirySejamFragmentToInquirySejamFailedFragment.getSejamWebsiteUrl())) {
                    return false;
                }
                // Two actions are equal only when key presence, value and action id all match.
                if (getActionId() == actionInquirySejamFragmentToInquirySejamFailedFragment.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with no URL set, getSejamWebsiteUrl is null, so the hash is (31 + 0) * 31 +
            // actionId = 961 + actionId.
            return ((31 + (getSejamWebsiteUrl() != null ? getSejamWebsiteUrl().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionInquirySejamFragmentToInquirySejamFailedFragment(actionId=" + getActionId() + "){sejamWebsiteUrl=" + getSejamWebsiteUrl() + "}";
        }
    }

    public static class ActionInquirySejamFragmentToInquirySejamSuccessFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Stores the given string without a null check, so the key is present even when its value
         * is null.
         */
        private ActionInquirySejamFragmentToInquirySejamSuccessFragment(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("fundDsCode", str);
        }

        public String getFundDsCode() {
            return (String) this.arguments.get("fundDsCode");
        }

        public ActionInquirySejamFragmentToInquirySejamSuccessFragment setFundDsCode(String str) {
            // Unlike the failed action's setter, this one accepts null.
            this.arguments.put("fundDsCode", str);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is put in the constructor and never removed, so this branch is always taken,
            // and a null code is written into the Bundle as null.
            if (this.arguments.containsKey("fundDsCode")) {
                bundle.putString("fundDsCode", (String) this.arguments.get("fundDsCode"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionInquirySejamFragmentToInquirySejamSuccessFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionInquirySejamFragmentToInquirySejamSuccessFragment actionInquirySejamFragmentToInquirySejamSuccessFragment = (ActionInquirySejamFragmentToInquirySejamSuccessFragment) obj;
                if (this.arguments.containsKey("fundDsCode") != actionInquirySejamFragmentToInquirySejamSuccessFragment.arguments.containsKey("fundDsCode")) {
                    return false;
                }
                if (getFundDsCode() == null ? actionInquirySejamFragmentToInquirySejamSuccessFragment.getFundDsCode() != null : !getFundDsCode().equals(actionInquirySejamFragmentToInquirySejamSuccessFragment.getFundDsCode())) {
                    return false;
                }
                if (getActionId() == actionInquirySejamFragmentToInquirySejamSuccessFragment.getActionId()) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as the failed action: (31 + hash of fundDsCode, or 0 for null)
            // * 31 + action id.
            return ((31 + (getFundDsCode() != null ? getFundDsCode().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionInquirySejamFragmentToInquirySejamSuccessFragment(actionId=" + getActionId() + "){fundDsCode=" + getFundDsCode() + "}";
        }
    }
}
