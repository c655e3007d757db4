/*
 * Builds the NavDirections used to leave the home screen. They come as bare action IDs, as results
 * passed through from AddressDirections, or as small action classes that carry arguments. Each
 * action class keeps its arguments in a private map, fills it through chained setters that reject
 * null strings, and turns it into a Bundle in getArguments, writing a default for every unset key.
 * equals and hashCode look at key presence, values and the action ID, so two actions that produce
 * the same Bundle can still compare unequal.
 */
package digital.neobank.features.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections;
import digital.neobank.R;

import digital.neobank.core.util.BannerItem;

import java.io.Serializable;
import java.util.HashMap;

public class HomeNavDirections {

    /**
     * Private, so the class serves only as a holder for the static factories.
     */
    private HomeNavDirections() {
    }

    @NonNull
    public static AddressDirections.ActionGlobalAddress toAccountTransactionPage() {
        return AddressDirections.actionAddress();
    }

    /**
     * The owner ID is passed unchanged to AddressDirections.actionChargePackage, with no range
     * check here, so zero and negative values are accepted.
     */
    @NonNull
    public static AddressDirections.ActionGlobalChargePackage toTransactionPage(long _ownerId) {
        return AddressDirections.actionChargePackage(_ownerId);
    }

    @NonNull
    public static NavDirections toMainTabs() {
        return AddressDirections.actionFromAddress();
    }

    /**
     * Like the other ActionOnlyNavDirections factories here, this one carries only an action ID
     * and an empty argument Bundle. These factories differ only in which R.id action they name.
     */
    @NonNull
    public static NavDirections toHomeDestinationD() {
        return new ActionOnlyNavDirections(R.id.action_mainTabs_to_transactionPageFragment);
    }

    /**
     * Returns a fresh ActionToAccountTransactionPage with no account number, so its Bundle carries
     * an empty accountNo until setAccountNo is called.
     */
    @NonNull
    public static HomeNavDirections.ActionToAccountTransactionPage toCardPinsDefault() {
        return new HomeNavDirections.ActionToAccountTransactionPage();
    }

    /**
     * The BannerItem must be non-null, because the private constructor throws
     * IllegalArgumentException on null, so no banner action exists without its item.
     */
    @NonNull
    public static HomeNavDirections.ActionToBannerDetails toBannerDetails(
            @SuppressLint("UnsafeOptInUsageError") @NonNull BannerItem _bannerItem
    ) {
        return new HomeNavDirections.ActionToBannerDetails(_bannerItem);
    }

    /**
     * The returned action has neither key set. setFinishActivity must be called before
     * isFinishActivity, equals, hashCode or toString, since all of them unbox that entry.
     */
    @NonNull
    public static ActionToCardPins toCardPins() {
        return new ActionToCardPins();
    }

    @NonNull
    public static NavDirections toHomeDestinationH() {
        return new ActionOnlyNavDirections(R.id.action_mainTabs_to_receiptInquiryFragment);
    }

    @NonNull
    public static NavDirections toHomeDestinationI() {
        return new ActionOnlyNavDirections(R.id.action_mainTabs_to_advanceServiceFragment);
    }

    @NonNull
    public static NavDirections toHomeDestinationJ() {
        return new ActionOnlyNavDirections(R.id.action_mainTabs_to_cardManagerFragment);
    }

    @NonNull
    public static NavDirections toHomeDestinationK() {
        return new ActionOnlyNavDirections(R.id.action_mainTabs_to_vaminoPlusService);
    }

    /**
     * Both OTP pin factories return actions with bankCardDto unset, which getArguments sends as an
     * empty string.
     */
    @NonNull
    public static ActionToOtpPin1Fragment toOtpPin1() {
        return new ActionToOtpPin1Fragment();
    }

    @NonNull
    public static ActionToOtpPin2Fragment toOtpPin2() {
        return new ActionToOtpPin2Fragment();
    }

    /**
     * Until the flag setter runs, getArguments sends false, but the boolean getter and the methods
     * built on it throw.
     */
    @NonNull
    public static ActionToPoints toPoints() {
        return new ActionToPoints();
    }

    @NonNull
    public static NavDirections toHomeDestinationO() {
        return new ActionOnlyNavDirections(R.id.action_mainTabs_to_cardToIbanService);
    }

    /**
     * Navigates with one optional accountNo string, and whether the map holds that key is what
     * records if it was set.
     */
    public static class ActionToAccountTransactionPage implements NavDirections {

        /**
         * Raw map keyed by argument name. A missing key means the argument was never set, and
         * getArguments and equals both depend on that.
         */
        private final HashMap arguments = new HashMap();

        private ActionToAccountTransactionPage() {
        }

        @NonNull
        public HomeNavDirections.ActionToAccountTransactionPage setAccountNo(@NonNull String _accountNo) {
            if (_accountNo == null) {
                throw new IllegalArgumentException("Argument \"accountNo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("accountNo", _accountNo);
            return this;
        }

        /**
         * Reads the map directly, so it returns null rather than the empty default when
         * setAccountNo was never called.
         */
        @NonNull
        public String getAccountNo() {
            return (String) this.arguments.get("accountNo");
        }

        /**
         * Compares key presence before values. For example, an unset action and one set to "" give
         * identical Bundles but are unequal, because only one map contains accountNo.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToAccountTransactionPage that = (ActionToAccountTransactionPage) object;

            if (arguments.containsKey("accountNo") != that.arguments.containsKey("accountNo")) {
                return false;
            }
            if (getAccountNo() != null ? !getAccountNo().equals(that.getAccountNo()) : that.getAccountNo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Starts at 1 and folds in each part with 31, giving 31 * (31 + h) + actionId. Unset and
         * "" both give h = 0 and so 961 + actionId. That collision is allowed, and equals still
         * tells the two apart.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAccountNo() != null ? getAccountNo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Builds a new Bundle on each call, and an unset accountNo becomes "" so the destination
         * always finds a string under that key.
         */
        @SuppressLint("UnsafeOptInUsageError")
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("accountNo")) {
                String accountNo = (String) this.arguments.get("accountNo");
                result.putString("accountNo", accountNo);
            } else {
                result.putString("accountNo", "");
            }
            return result;
        }

        @IdRes
        @Override
        public int getActionId() {
            return R.id.action_homeScreenToAccountTransactionPage;
        }

        /**
         * Both parts are formatted with %s, so an unset accountNo prints as null.
         */
        @NonNull
        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format(
                    "ActionHomeScreenToAccountTransactionPage(actionId=%s){accountNo=%s}",
                    getActionId(), getAccountNo()
            );
        }

    }

    /**
     * Carries one required BannerItem, given at construction and replaceable through
     * setBannerItem.
     */
    public static class ActionToBannerDetails implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from toBannerDetails. This null check and the one in
         * setBannerItem are the only writes to the map, so the bannerItem entry is always present
         * and non-null.
         */
        private ActionToBannerDetails(
                @SuppressLint("UnsafeOptInUsageError") @NonNull BannerItem _bannerItem
        ) {
            if (_bannerItem == null) {
                throw new IllegalArgumentException("Argument \"bannerItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bannerItem", _bannerItem);
        }

        @NonNull
        public HomeNavDirections.ActionToBannerDetails setBannerItem(
                @SuppressLint("UnsafeOptInUsageError") @NonNull BannerItem _bannerItem
        ) {
            if (_bannerItem == null) {
                throw new IllegalArgumentException("Argument \"bannerItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bannerItem", _bannerItem);
            return this;
        }

        /**
         * The branch is chosen by testing the BannerItem class rather than the instance, so every
         * call takes the same branch. Parcelable is tried first, so a class implementing both
         * interfaces is stored as Parcelable. A class implementing neither makes this method throw
         * UnsupportedOperationException when navigation asks for the arguments.
         */
        @SuppressLint("UnsafeOptInUsageError")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("bannerItem")) {
                BannerItem bannerItem = (BannerItem) arguments.get("bannerItem");
                if (Parcelable.class.isAssignableFrom(BannerItem.class) || bannerItem == null) {
                    result.putParcelable("bannerItem", (Parcelable) Parcelable.class.cast(bannerItem));
                } else if (Serializable.class.isAssignableFrom(BannerItem.class)) {
                    result.putSerializable("bannerItem", (Serializable) Serializable.class.cast(bannerItem));
                } else {
                    throw new UnsupportedOperationException(
                            BannerItem.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeScreenToBannerDetailsFragment;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Nullable
        public BannerItem getBannerItem() {
            return (BannerItem) arguments.get("bannerItem");
        }

        /**
         * Follows the same order as the other actions: presence, then value, then action ID. The
         * value test uses BannerItem.equals, so that method decides whether two banner actions
         * match.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToBannerDetails that = (ActionToBannerDetails) object;

            if (arguments.containsKey("bannerItem") != that.arguments.containsKey("bannerItem")) {
                return false;
            }
            if (getBannerItem() != null ? !getBannerItem().equals(that.getBannerItem()) : that.getBannerItem() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Computes 31 * (31 + h) + actionId from BannerItem.hashCode. This agrees with equals only
         * if BannerItem's own hashCode agrees with its equals.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBannerItem() != null ? getBannerItem().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format(
                    "ActionHomeScreenToBannerDetailsFragment(actionId=%s){bannerItem=%s}",
                    getActionId(), getBannerItem()
            );
        }

    }

    /**
     * Carries an optional bankCardDto string and an optional finishActivity flag, each tracked by
     * whether its key is in the map.
     */
    public static class ActionToCardPins implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionToCardPins() {
        }

        /**
         * The value is a plain String, and null is rejected so the Bundle never holds null under
         * bankCardDto.
         */
        @NonNull
        public ActionToCardPins setBankCardDto(@NonNull String _bankCardDto) {
            if (_bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bankCardDto", _bankCardDto);
            return this;
        }

        /**
         * Boxes the flag into the map. After this call, isFinishActivity and the methods built on
         * it can run.
         */
        @NonNull
        public ActionToCardPins setFinishActivity(boolean _finishActivity) {
            this.arguments.put("finishActivity", _finishActivity);
            return this;
        }

        /**
         * Fills each default on its own. For example, with only finishActivity set to true, the
         * Bundle holds bankCardDto "" and finishActivity true.
         */
        @SuppressLint("UnsafeOptInUsageError")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("bankCardDto")) {
                String bankCardDto = (String) arguments.get("bankCardDto");
                result.putString("bankCardDto", bankCardDto);
            } else {
                result.putString("bankCardDto", "");
            }
            if (arguments.containsKey("finishActivity")) {
                boolean finishActivity = (Boolean) arguments.get("finishActivity");
                result.putBoolean("finishActivity", finishActivity);
            } else {
                result.putBoolean("finishActivity", false);
            }
            return result;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public int getActionId() {
            return R.id.action_homeScreenToCardPins;
        }

        @NonNull
        public String getBankCardDto() {
            return (String) arguments.get("bankCardDto");
        }

        /**
         * Unboxes the stored Boolean directly, so it throws NullPointerException if
         * setFinishActivity was never called. There is no false default here, unlike in
         * getArguments.
         */
        public boolean isFinishActivity() {
            return (Boolean) arguments.get("finishActivity");
        }

        /**
         * A presence mismatch on either key returns false before any value is read. When neither
         * action has finishActivity, presence matches and the isFinishActivity call then throws
         * NullPointerException.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToCardPins that = (ActionToCardPins) object;

            if (arguments.containsKey("bankCardDto") != that.arguments.containsKey("bankCardDto")) {
                return false;
            }
            if (getBankCardDto() != null ? !getBankCardDto().equals(that.getBankCardDto()) : that.getBankCardDto() != null) {
                return false;
            }
            if (arguments.containsKey("finishActivity") != that.arguments.containsKey("finishActivity")) {
                return false;
            }
            if (isFinishActivity() != that.isFinishActivity()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Folds in the bankCardDto hash, then 1 or 0 for the flag, then the action ID. For
         * example, with the card unset and the flag true: 31, then 31 * 31 + 1 = 962, then 31 *
         * 962 + actionId = 29822 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0);
            result = 31 * result + (isFinishActivity() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Calls isFinishActivity, so it needs the flag to be set just as that getter does.
         */
        @NonNull
        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format(
                    "ActionHomeScreenToCardPins(actionId=%s){bankCardDto=%s, finishActivity=%s}",
                    getActionId(), getBankCardDto(), isFinishActivity()
            );
        }

    }

    /**
     * Carries one optional bankCardDto string and matches ActionToOtpPin1Fragment except for the
     * action ID and the toString label.
     */
    public static class ActionToOtpPin2Fragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionToOtpPin2Fragment() {
        }

        @NonNull
        public ActionToOtpPin2Fragment setBankCardDto(@NonNull String _bankCardDto) {
            if (_bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bankCardDto", _bankCardDto);
            return this;
        }

        /**
         * An unset bankCardDto is sent as "", so the destination cannot tell unset from empty.
         */
        @SuppressLint("UnsafeOptInUsageError")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("bankCardDto")) {
                String bankCardDto = (String) arguments.get("bankCardDto");
                result.putString("bankCardDto", bankCardDto);
            } else {
                result.putString("bankCardDto", "");
            }
            return result;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public int getActionId() {
            return R.id.action_homeScreenToOtpPin2Fragment;
        }

        @NonNull
        public String getBankCardDto() {
            return (String) arguments.get("bankCardDto");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToOtpPin2Fragment that = (ActionToOtpPin2Fragment) object;

            if (arguments.containsKey("bankCardDto") != that.arguments.containsKey("bankCardDto")) {
                return false;
            }
            if (getBankCardDto() != null ? !getBankCardDto().equals(that.getBankCardDto()) : that.getBankCardDto() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Unset and "" both contribute 0, so either gives 961 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @NonNull
        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format(
                    "ActionHomeScreenToOtpPin2Fragment2(actionId=%s){bankCardDto=%s}",
                    getActionId(), getBankCardDto()
            );
        }

    }

    /**
     * Same shape as the second OTP pin action. The Bundle always holds a bankCardDto string, empty
     * when unset.
     */
    public static class ActionToOtpPin1Fragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionToOtpPin1Fragment() {
        }

        @NonNull
        public ActionToOtpPin1Fragment setBankCardDto(@NonNull String _bankCardDto) {
            if (_bankCardDto == null) {
                throw new IllegalArgumentException("Argument \"bankCardDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("bankCardDto", _bankCardDto);
            return this;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("bankCardDto")) {
                String bankCardDto = (String) arguments.get("bankCardDto");
                result.putString("bankCardDto", bankCardDto);
            } else {
                result.putString("bankCardDto", "");
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeScreen_to_otpPin1Fragment;
        }

        @NonNull
        public String getBankCardDto() {
            return (String) arguments.get("bankCardDto");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToOtpPin1Fragment that = (ActionToOtpPin1Fragment) object;

            if (arguments.containsKey("bankCardDto") != that.arguments.containsKey("bankCardDto")) {
                return false;
            }
            if (getBankCardDto() != null ? !getBankCardDto().equals(that.getBankCardDto()) : that.getBankCardDto() != null) {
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
            result = 31 * result + (getBankCardDto() != null ? getBankCardDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressLint({"DefaultLocale", "UnsafeOptInUsageError"})
        @NonNull
        @Override
        public String toString() {
            return String.format(
                    "ActionHomeScreenToOtpPin1Fragment(actionId=%s){bankCardDto=%s}",
                    getActionId(), getBankCardDto()
            );
        }

    }

    /**
     * Carries one optional boolean flag, which getArguments sends as false when unset.
     */
    public static class ActionToPoints implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionToPoints() {
        }

        /**
         * Boxes the flag into the map, and this is the only way to make the getter, equals,
         * hashCode and toString usable.
         */
        @SuppressLint("UnsafeOptInUsageError")
        @NonNull
        public ActionToPoints setFromVamino(boolean _isFromVamino) {
            this.arguments.put("isFromVamino", _isFromVamino);
            return this;
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("isFromVamino")) {
                boolean isFromVamino = (Boolean) arguments.get("isFromVamino");
                result.putBoolean("isFromVamino", isFromVamino);
            } else {
                result.putBoolean("isFromVamino", false);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeScreenToPoints;
        }

        /**
         * Unboxes the map entry directly, so before the setter runs it throws NullPointerException
         * instead of returning the false that getArguments would send.
         */
        @SuppressLint("UnsafeOptInUsageError")
        public boolean isFromVamino() {
            return (Boolean) arguments.get("isFromVamino");
        }

        /**
         * If only one action has the flag, the presence check returns false first. If neither has
         * it, presence matches and the getter then throws.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToPoints that = (ActionToPoints) object;

            if (arguments.containsKey("isFromVamino") != that.arguments.containsKey("isFromVamino")) {
                return false;
            }
            if (isFromVamino() != that.isFromVamino()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * A true flag gives 31 * (31 + 1) + actionId = 992 + actionId, and false gives 961 +
         * actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (isFromVamino() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Reads the flag through the getter, so it also needs the setter to have been called.
         */
        @NonNull
        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format(
                    "ActionHomeScreenToPoints(actionId=%s){isFromVamino=%s}",
                    getActionId(), isFromVamino()
            );
        }

    }

}
