/*
 * Offers the three navigation actions that leave the wait-for-buy screen. The first goes to the
 * charge-package screen with an account id and an optional phone number. The second goes to the
 * invoice screen with an optional url, and the third carries no arguments. Each argument-carrying
 * action keeps its values in a private map, fills a Bundle from that map in getArguments, and
 * compares by stored values and action id. Callers get an action from a static factory and chain
 * setters on it before handing it to the navigation library.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ChargePackageWaitForBuyFragmentDirections {
    private ChargePackageWaitForBuyFragmentDirections() {
    }

    /**
     * accountId is required when the action is created, unlike phoneNumber, which may be left
     * unset.
     */
    public static ActionChargePackageWaitForBuyFragmentToChargePackageFragment actionToChargePackageFragment(long accountId) {
        return new ActionChargePackageWaitForBuyFragmentToChargePackageFragment(accountId);
    }

    public static ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment actionToChargePackageInvoice() {
        return new ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment();
    }

    public static NavDirections actionToChargePackageNoArgs() {
        // Wraps only the action id, so this action hands the destination no arguments.
        return new ActionOnlyNavDirections(R.id.action_to_charge_package_no_args);
    }

    public static class ActionChargePackageWaitForBuyFragmentToChargePackageFragment implements NavDirections {
        /**
         * Holds the set arguments by name. The constructor puts accountId and nothing removes it,
         * so the key is present in every instance.
         */
        private final HashMap arguments = new HashMap();

        private ActionChargePackageWaitForBuyFragmentToChargePackageFragment(long accountId) {
            this.arguments.put("accountId", accountId);
        }

        public ActionChargePackageWaitForBuyFragmentToChargePackageFragment setPhoneNumber(String phoneNumber) {
            // A null is refused at once, so getArguments never writes a null phone number.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        public ActionChargePackageWaitForBuyFragmentToChargePackageFragment setAccountId(long accountId) {
            // Stored boxed as a Long, which getAccountId and getArguments unbox again.
            arguments.put("accountId", accountId);
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("phoneNumber")) {
                __result.putString("phoneNumber", (String) arguments.get("phoneNumber"));
            } else {
                // An unset phone number is delivered as an empty string, so the charge-package
                // screen finds the key.
                __result.putString("phoneNumber", "");
            }
            // The constructor has always put accountId, so this test passes for every instance and
            // the long is always written.
            if (arguments.containsKey("accountId")) {
                __result.putLong("accountId", (Long) arguments.get("accountId"));
            }
            return __result;
        }

        public String getPhoneNumber() {
            return (String) arguments.get("phoneNumber");
        }

        public long getAccountId() {
            // Unboxing here never meets a missing key, since the constructor puts it.
            return (Long) arguments.get("accountId");
        }

        @Override
        public int getActionId() {
            return R.id.action_charge_package_wait_for_buy_fragment_to_charge_package_fragment;
        }

        @Override
        @SuppressWarnings("SimplifiableIfStatement")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionChargePackageWaitForBuyFragmentToChargePackageFragment that = (ActionChargePackageWaitForBuyFragmentToChargePackageFragment) object;
            // Presence is compared before value, so an action whose phone number was never set
            // does not equal one whose phone number was set to an empty string.
            if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
                return false;
            }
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
            // Folds the 64-bit id into 32 bits the way Long.hashCode does. For accountId 5 the
            // high half is 0, so this term is 5.
            result = 31 * result + (int) (getAccountId() ^ (getAccountId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChargePackageWaitForBuyFragmentToChargePackageFragment(actionId=" + getActionId() + "){"
                    + "phoneNumber=" + getPhoneNumber()
                    + ", accountId=" + getAccountId()
                    + "}";
        }
    }

    public static class ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment implements NavDirections {
        /**
         * Empty until setUrl is called. Before that, getUrl returns null while getArguments sends
         * an empty string.
         */
        private final HashMap arguments = new HashMap();

        private ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment() {
        }

        public ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment setUrl(String url) {
            // A null url is refused when set rather than later, when the arguments are built.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            arguments.put("url", url);
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("url")) {
                __result.putString("url", (String) arguments.get("url"));
            } else {
                // A missing url goes out as an empty string, so the invoice screen always finds
                // the key.
                __result.putString("url", "");
            }
            return __result;
        }

        public String getUrl() {
            return (String) arguments.get("url");
        }

        @Override
        public int getActionId() {
            return R.id.action_charge_package_wait_for_buy_fragment_to_charge_package_invoice_fragment;
        }

        @Override
        @SuppressWarnings("SimplifiableIfStatement")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment that = (ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment) object;
            // Presence is compared first, so an action whose url was never set and one whose url
            // is an empty string are not equal.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
            // Example: with no url set, result is 31 here, and the next line makes it 31*31 plus
            // the action id, which is 961 plus the id.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChargePackageWaitForBuyFragmentToChargePackageInvoiceFragment(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + "}";
        }
    }
}
