/*
 * Builds the navigation actions that leave the banner details screen. Two actions carry arguments,
 * each in a nested class. These classes collect values in a map through chained setters, and
 * getArguments turns them into a Bundle, filling defaults for anything never set. The other
 * actions either have no arguments and are identified by resource ID, or are delegated to
 * AddressDirections. In the nested classes, equals, hashCode and toString cover the stored
 * arguments together with the action ID.
 */
package digital.neobank.features.home.banner;

import digital.neobank.R;

import app.resources2.AddressDirections;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BannerDetailsFragmentDirections {
    /**
     * Private constructor, because the class only holds static factories.
     */
    private BannerDetailsFragmentDirections() {
    }

    /**
     * Starts with no arguments set. Unless the setters are called, getArguments sends an empty
     * bankCardDto and a false finishActivity.
     */
    public static ActionBannerDetailsToCardPins actionBannerDetailsToCardPins() {
        return new ActionBannerDetailsToCardPins();
    }

    /**
     * ActionOnlyNavDirections carries no arguments, so calling getArguments on the result gives an
     * empty Bundle.
     */
    public static NavDirections actionBannerDetailsDefault() {
        return new ActionOnlyNavDirections(R.id.actionBannerDetailsDefault);
    }

    public static ActionBannerDetailsToOtpPin2 actionBannerDetailsToOtpPin2() {
        return new ActionBannerDetailsToOtpPin2();
    }

    /**
     * Delegates to AddressDirections, so the action ID and any arguments come from there.
     */
    public static AddressDirections.ActionGlobalAddress actionToLibraryPage() {
        return AddressDirections.actionAddress();
    }

    /**
     * Passes chargePackageId unchanged to AddressDirections.actionChargePackage.
     */
    public static AddressDirections.ActionGlobalChargePackage actionBannerDetailsToAccount(long chargePackageId) {
        return AddressDirections.actionChargePackage(chargePackageId);
    }

    public static NavDirections actionToLibraryDefault() {
        return AddressDirections.actionFromAddress();
    }

    public static class ActionBannerDetailsToCardPins implements NavDirections {
        /**
         * Raw map from argument name to value. A key is present only after its setter has run, and
         * both getArguments and equals depend on that presence.
         */
        private final HashMap arguments = new HashMap();

        public String getAddressDescription() {
            // Reads the value stored under "bankCardDto". If setBankCardDto was never called, it
            // returns null, not the empty string that getArguments sends instead.
            return (String) this.arguments.get("bankCardDto");
        }

        /**
         * Returns false when setFinishActivity has not been called, matching what getArguments
         * reports in that case.
         */
        public boolean getAddressNavigation() {
            return Boolean.TRUE.equals(this.arguments.get("finishActivity"));
        }

        public ActionBannerDetailsToCardPins setBankCardDto(String bankCardDto) {
            // Null is rejected, so a present "bankCardDto" entry always holds a String for
            // getArguments to put.
            if (bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bankCardDto", bankCardDto);
            return this;
        }

        public ActionBannerDetailsToCardPins setFinishActivity(boolean finishActivity) {
            // The boolean is boxed to a Boolean in the raw map, and getArguments unboxes it back.
            this.arguments.put("finishActivity", finishActivity);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A missing value becomes an empty string, so the Bundle always contains the key.
            if (this.arguments.containsKey("bankCardDto")) {
                bundle.putString("bankCardDto", (String) this.arguments.get("bankCardDto"));
            } else {
                bundle.putString("bankCardDto", "");
            }
            if (this.arguments.containsKey("finishActivity")) {
                bundle.putBoolean("finishActivity", (Boolean) this.arguments.get("finishActivity"));
            } else {
                bundle.putBoolean("finishActivity", false);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionBannerDetailsToCardPins;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBannerDetailsToCardPins actionBannerDetailsToCardPins = (ActionBannerDetailsToCardPins) object;
            // Key presence is compared before the values, so an action whose bankCardDto was never
            // set differs from one set to any string.
            if (this.arguments.containsKey("bankCardDto") != actionBannerDetailsToCardPins.arguments.containsKey("bankCardDto")) {
                return false;
            }
            if (getAddressDescription() == null ? actionBannerDetailsToCardPins.getAddressDescription() == null : getAddressDescription().equals(actionBannerDetailsToCardPins.getAddressDescription())) {
                // finishActivity is compared both by presence and by value. Never set and set to
                // false therefore differ here, even though getAddressNavigation returns false for
                // both.
                return this.arguments.containsKey("finishActivity") == actionBannerDetailsToCardPins.arguments.containsKey("finishActivity") && getAddressNavigation() == actionBannerDetailsToCardPins.getAddressNavigation() && getActionId() == actionBannerDetailsToCardPins.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The getter treats a finishActivity flag that was never set as false.
            return (((((getAddressDescription() != null ? getAddressDescription().hashCode() : 0) + 31) * 31) + (getAddressNavigation() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // toString reports a finishActivity flag that was never set as false.
            return "ActionBannerDetailsToCardPins(actionId=" + getActionId() + "){bankCardDto=" + getAddressDescription() + ", finishActivity=" + getAddressNavigation() + "}";
        }

        /**
         * Private, so instances come only from actionBannerDetailsToCardPins.
         */
        private ActionBannerDetailsToCardPins() {
        }
    }

    public static class ActionBannerDetailsToOtpPin2 implements NavDirections {
        /**
         * Uses the same map scheme as the card-pins action, with bankCardDto as the only argument.
         */
        private final HashMap arguments = new HashMap();

        public String getBankCardDto() {
            // Returns null until setBankCardDto runs, while getArguments sends an empty string in
            // that case.
            return (String) this.arguments.get("bankCardDto");
        }

        public ActionBannerDetailsToOtpPin2 setBankCardDto(String bankCardDto) {
            if (bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bankCardDto", bankCardDto);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("bankCardDto")) {
                bundle.putString("bankCardDto", (String) this.arguments.get("bankCardDto"));
            } else {
                bundle.putString("bankCardDto", "");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionBannerDetailsToOtpPin2;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBannerDetailsToOtpPin2 actionBannerDetailsToOtpPin2 = (ActionBannerDetailsToOtpPin2) object;
            // As in the card-pins action, a bankCardDto that was never set differs from any set
            // value.
            if (this.arguments.containsKey("bankCardDto") != actionBannerDetailsToOtpPin2.arguments.containsKey("bankCardDto")) {
                return false;
            }
            if (getBankCardDto() == null ? actionBannerDetailsToOtpPin2.getBankCardDto() == null : getBankCardDto().equals(actionBannerDetailsToOtpPin2.getBankCardDto())) {
                return getActionId() == actionBannerDetailsToOtpPin2.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the argument's hash and the action ID with multiplier 31. A never-set
            // argument adds 0, which gives (31 + 0) * 31 + actionId = 961 + actionId.
            return ((31 + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionBannerDetailsToOtpPin2(actionId=" + getActionId() + "){bankCardDto=" + getBankCardDto() + "}";
        }

        private ActionBannerDetailsToOtpPin2() {
        }
    }
}
