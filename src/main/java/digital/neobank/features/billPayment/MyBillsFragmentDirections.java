/*
 * Builds the navigation requests that leave the my-bills screen: one request to the bill payment
 * home with no arguments, and six builder objects for inquiry screens of different bill types.
 * Each factory method returns a new builder whose argument map starts empty. The caller chains
 * setters on it and then passes it on as a NavDirections, whose getActionId and getArguments the
 * navigation library reads. Builders keep state only in their own map; no state is shared between
 * instances. getArguments writes an empty string for any key that was never set, so the target
 * screen always finds every key, while the getters return null for unset keys.
 */
package digital.neobank.features.billPayment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import digital.neobank.R;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MyBillsFragmentDirections {
    /**
     * The private constructor means this class is never instantiated; it is only a holder for the
     * static factory methods and nested action types.
     */
    private MyBillsFragmentDirections() {}

    @NonNull
    public static NavDirections toBillPaymentHome() {
        // Carries only the action id and no arguments, so the home destination receives nothing
        // from this screen.
        return new ActionOnlyNavDirections(R.id.toBillPaymentHome);
    }

    @NonNull
    public static ToBillWaterInquiryAction toBillWaterInquiry() {
        // Each call returns a new, independent builder with none of its three arguments set. If it
        // is navigated with as is, getArguments sends an empty string for billId, name and
        // billIdentifier.
        return new ToBillWaterInquiryAction();
    }

    @NonNull
    public static ToBillElectricityInquiryAction toBillElectricityInquiry() {
        // Returns a new builder for the electricity inquiry. Unlike the water builder, it stores
        // the bill id under the key "MyBillId" rather than "billId".
        return new ToBillElectricityInquiryAction();
    }

    @NonNull
    public static ToBillGasInquiryAction toBillGasInquiry() {
        // Returns a new gas inquiry builder. It has the same three keys as the electricity builder
        // but its own action id.
        return new ToBillGasInquiryAction();
    }

    @NonNull
    public static ToBillTelephoneInquiryAction toBillTelephoneInquiry() {
        // Returns a new telephone inquiry builder with billIdentifier, name and MyBillId, all
        // initially unset.
        return new ToBillTelephoneInquiryAction();
    }

    @NonNull
    public static ToBillMobileInquiryAction toBillMobileInquiry() {
        // Returns a new mobile inquiry builder. It is the only one with four arguments, adding
        // operatorType.
        return new ToBillMobileInquiryAction();
    }

    @NonNull
    public static ToBillOtherInquiryAction toBillOtherInquiry() {
        // Returns a new builder for other bill types. It has billId, paymentId and billType and,
        // unlike the rest, no name argument.
        return new ToBillOtherInquiryAction();
    }

    /**
     * Navigation request to the water inquiry screen with three string arguments: billId, name and
     * billIdentifier. Setters record values in a private map, and getArguments converts that map
     * into a Bundle at navigation time. Builders compare equal when the same keys are set to equal
     * values.
     */
    public static class ToBillWaterInquiryAction implements NavDirections {
        /**
         * Raw map from Bundle key to value. Only the setters write to it, and each stores a
         * non-null String, so the casts in the getters and getArguments succeed. Whether a key is
         * present records whether its setter was called, and equals relies on that.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from toBillWaterInquiry.
         */
        private ToBillWaterInquiryAction() {
        }

        @NonNull
        public ToBillWaterInquiryAction setBillId(@NonNull String billId) {
            // The @NonNull annotation is not enforced at runtime, so this explicit check rejects
            // null. It throws before touching the map, so a failed call leaves any earlier value
            // in place.
            if (billId == null) {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            } else {
                // Calling the setter again replaces the stored value. Returning this lets calls
                // chain, for example toBillWaterInquiry().setBillId(a).setName(b).
                arguments.put("billId", billId);
                return this;
            }
        }

        @NonNull
        public ToBillWaterInquiryAction setName(@NonNull String name) {
            // Applies the same null rejection and overwrite behaviour as setBillId, for the name
            // key.
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("name", name);
                return this;
            }
        }

        @NonNull
        public ToBillWaterInquiryAction setBillIdentifier(@NonNull String billIdentifier) {
            // Applies the same null rejection and overwrite behaviour, for billIdentifier.
            if (billIdentifier == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billIdentifier", billIdentifier);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so changing the builder afterwards does not alter
            // a Bundle already handed out.
            Bundle __result = new Bundle();
            // Checks presence rather than a null value. Every key is then written in both
            // branches, so the receiving screen never finds one missing.
            if (arguments.containsKey("billId")) {
                String billId = (String) arguments.get("billId");
                __result.putString("billId", billId);
            } else {
                // A key that was never set is sent as an empty string. The receiver cannot
                // distinguish this from a caller who explicitly set an empty string.
                __result.putString("billId", "");
            }

            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            } else {
                __result.putString("name", "");
            }

            // Handled like billId and name. Together, the three branches always produce exactly
            // three entries.
            if (arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) arguments.get("billIdentifier");
                __result.putString("billIdentifier", billIdentifier);
            } else {
                __result.putString("billIdentifier", "");
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Constant action id that the navigation graph resolves to the destination. It is the
            // same for every instance of this class.
            return R.id.toBillWaterInquiry;
        }

        public String getBillId() {
            // Returns null when setBillId was never called, which differs from the empty string
            // that getArguments sends for the same case.
            return (String) arguments.get("billId");
        }

        public String getName() {
            return (String) arguments.get("name");
        }

        public String getBillIdentifier() {
            return (String) arguments.get("billIdentifier");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    MyBillsFragmentDirections.ToBillWaterInquiryAction that = (MyBillsFragmentDirections.ToBillWaterInquiryAction) object;
                    // Presence is compared before value. Because setters never store null, a
                    // present key always has a non-null value, so this check alone separates set
                    // from unset.
                    if (this.arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
                        return false;
                    } else {
                        // When both sides lack the key, both getters return null. The else branch
                        // then returns nothing and the comparison moves on to name.
                        if (this.getBillId() != null) {
                            if (!this.getBillId().equals(that.getBillId())) {
                                return false;
                            }
                        } else if (that.getBillId() != null) {
                            return false;
                        }
                        // Compared the same way as billId: presence first, then value.
                        if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                            return false;
                        } else {
                            if (this.getName() != null) {
                                if (!this.getName().equals(that.getName())) {
                                    return false;
                                }
                            } else if (that.getName() != null) {
                                return false;
                            }

                            // Last argument, compared like the others. Only when all three agree
                            // does control reach the action id comparison.
                            if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                                return false;
                            } else {
                                if (this.getBillIdentifier() != null) {
                                    if (!this.getBillIdentifier().equals(that.getBillIdentifier())) {
                                        return false;
                                    }
                                } else if (that.getBillIdentifier() != null) {
                                    return false;
                                }

                                // Both objects are the same class and return the same constant, so
                                // once all arguments match this always yields true.
                                return this.getActionId() == that.getActionId();
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the usual multiply-by-31 scheme. An unset argument contributes 0, the same as a
            // null getter, which keeps this consistent with equals. With nothing set: 1, 31, 961,
            // 29791, then 29791*31 + actionId = 923521 + actionId. Long strings can overflow int,
            // which simply wraps.
            int __result = 1;
            __result = 31 * __result + (this.getBillId() != null ? this.getBillId().hashCode() : 0);
            __result = 31 * __result + (this.getName() != null ? this.getName().hashCode() : 0);
            __result = 31 * __result + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
            // The action id is added last. Builders of different classes with the same argument
            // values therefore usually hash differently.
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // String concatenation prints an unset argument as the text null, for example
            // {billId=null, ...}. That distinguishes it from the empty string getArguments would
            // send.
            return "ActionBillPaymentMyBillsFragmentToBillWaterInquiryFragment(actionId=" + this.getActionId() + "){billId=" + this.getBillId() + ", name=" + this.getName() + ", billIdentifier=" + this.getBillIdentifier() + "}";
        }
    }

    /**
     * Navigation request to the electricity inquiry screen with billIdentifier, MyBillId and name.
     * It works like the water action: setters fill a map, getArguments turns it into a Bundle with
     * empty-string defaults, and equals compares presence and values.
     */
    public static class ToBillElectricityInquiryAction implements NavDirections {
        /**
         * Holds at most three entries, keyed exactly as the Bundle keys, including the capitalized
         * "MyBillId".
         */
        private final HashMap arguments = new HashMap();

        private ToBillElectricityInquiryAction() {
        }

        @NonNull
        public ToBillElectricityInquiryAction setBillIdentifier(@NonNull String billIdentifier) {
            if (billIdentifier == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billIdentifier", billIdentifier);
                return this;
            }
        }

        @NonNull
        public ToBillElectricityInquiryAction setMyBillId(@NonNull String myBillId) {
            if (myBillId == null) {
                throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("MyBillId", myBillId);
                return this;
            }
        }

        @NonNull
        public ToBillElectricityInquiryAction setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("name", name);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle per call, filled with all three keys whatever was set.
            Bundle __result = new Bundle();
            if (arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) arguments.get("billIdentifier");
                __result.putString("billIdentifier", billIdentifier);
            } else {
                __result.putString("billIdentifier", "");
            }

            // Written under "MyBillId". A reader asking the Bundle for "myBillId" would get
            // nothing, because Bundle keys are case sensitive.
            if (arguments.containsKey("MyBillId")) {
                String myBillId = (String) arguments.get("MyBillId");
                __result.putString("MyBillId", myBillId);
            } else {
                __result.putString("MyBillId", "");
            }

            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            } else {
                __result.putString("name", "");
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action id for the electricity inquiry, shared by all instances.
            return R.id.toBillElectricityInquiry;
        }

        public String getBillIdentifier() {
            return (String) arguments.get("billIdentifier");
        }

        public String getMyBillId() {
            // Returns null until setMyBillId is called.
            return (String) arguments.get("MyBillId");
        }

        public String getName() {
            return (String) arguments.get("name");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    MyBillsFragmentDirections.ToBillElectricityInquiryAction that = (MyBillsFragmentDirections.ToBillElectricityInquiryAction) object;
                    if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                        return false;
                    } else {
                        if (this.getBillIdentifier() != null) {
                            if (!this.getBillIdentifier().equals(that.getBillIdentifier())) {
                                return false;
                            }
                        } else if (that.getBillIdentifier() != null) {
                            return false;
                        }
                        // Reached only when billIdentifier agrees on both presence and value.
                        if (this.arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
                            return false;
                        } else {
                            if (this.getMyBillId() != null) {
                                if (!this.getMyBillId().equals(that.getMyBillId())) {
                                    return false;
                                }
                            } else if (that.getMyBillId() != null) {
                                return false;
                            }
                            // When name is unset on both sides, the getters give null and control
                            // falls through to the action id check.
                            if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                                return false;
                            } else {
                                if (this.getName() != null) {
                                    if (!this.getName().equals(that.getName())) {
                                        return false;
                                    }
                                } else if (that.getName() != null) {
                                    return false;
                                }
                                return this.getActionId() == that.getActionId();
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Mixes the arguments in the same order as equals checks them. For example, with only
            // name set to a string of hash h: ((1*31+0)*31+0)*31+h = 29791+h, then times 31 plus
            // the action id.
            int __result = 1;
            __result = 31 * __result + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
            __result = 31 * __result + (this.getMyBillId() != null ? this.getMyBillId().hashCode() : 0);
            __result = 31 * __result + (this.getName() != null ? this.getName().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Prints the arguments in the same order as getArguments writes them, with null for
            // any argument never set.
            return "ActionBillPaymentMyBillsFragmentToBillElectricityInquiryFragment(actionId=" + this.getActionId() + "){billIdentifier=" + this.getBillIdentifier() + ", MyBillId=" + this.getMyBillId() + ", name=" + this.getName() + "}";
        }
    }

    /**
     * Navigation request to the gas inquiry screen with billIdentifier, MyBillId and name. It
     * works like the electricity action, but its action id, and the order in which equals and
     * hashCode visit the arguments, differ.
     */
    public static class ToBillGasInquiryAction implements NavDirections {
        /**
         * Same map layout as the electricity action: three possible String entries keyed by their
         * Bundle names.
         */
        private final HashMap arguments = new HashMap();

        private ToBillGasInquiryAction() {
        }

        @NonNull
        public ToBillGasInquiryAction setBillIdentifier(@NonNull String billIdentifier) {
            if (billIdentifier == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billIdentifier", billIdentifier);
                return this;
            }
        }

        @NonNull
        public ToBillGasInquiryAction setMyBillId(@NonNull String myBillId) {
            if (myBillId == null) {
                throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("MyBillId", myBillId);
                return this;
            }
        }

        @NonNull
        public ToBillGasInquiryAction setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("name", name);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Writes the keys in the order billIdentifier, MyBillId, name. Key order in a Bundle
            // carries no meaning for lookups.
            Bundle __result = new Bundle();
            if (arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) arguments.get("billIdentifier");
                __result.putString("billIdentifier", billIdentifier);
            } else {
                __result.putString("billIdentifier", "");
            }

            if (arguments.containsKey("MyBillId")) {
                String myBillId = (String) arguments.get("MyBillId");
                __result.putString("MyBillId", myBillId);
            } else {
                __result.putString("MyBillId", "");
            }

            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            } else {
                __result.putString("name", "");
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed gas inquiry action id.
            return R.id.toBillGasInquiry;
        }

        public String getBillIdentifier() {
            // Returns null when unset, rather than the empty string used in the Bundle.
            return (String) arguments.get("billIdentifier");
        }

        public String getMyBillId() {
            return (String) arguments.get("MyBillId");
        }

        public String getName() {
            return (String) arguments.get("name");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    MyBillsFragmentDirections.ToBillGasInquiryAction that = (MyBillsFragmentDirections.ToBillGasInquiryAction) object;
                    if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                        return false;
                    } else {
                        if (this.getBillIdentifier() != null) {
                            if (!this.getBillIdentifier().equals(that.getBillIdentifier())) {
                                return false;
                            }
                        } else if (that.getBillIdentifier() != null) {
                            return false;
                        }

                        // Presence of name must agree first. If both lack it, the null getters
                        // pass and the loop moves on to MyBillId.
                        if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                            return false;
                        } else {
                            if (this.getName() != null) {
                                if (!this.getName().equals(that.getName())) {
                                    return false;
                                }
                            } else if (that.getName() != null) {
                                return false;
                            }
                            // Final argument check before the action ids are compared.
                            if (this.arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
                                return false;
                            } else {
                                if (this.getMyBillId() != null) {
                                    if (!this.getMyBillId().equals(that.getMyBillId())) {
                                        return false;
                                    }
                                } else if (that.getMyBillId() != null) {
                                    return false;
                                }

                                return this.getActionId() == that.getActionId();
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Hashes in the order billIdentifier, name, MyBillId, the same order equals uses.
            // Reordering these lines would change the numbers produced but not their consistency
            // with equals, because each argument still contributes by the same rule.
            int __result = 1;
            __result = 31 * __result + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
            __result = 31 * __result + (this.getName() != null ? this.getName().hashCode() : 0);
            __result = 31 * __result + (this.getMyBillId() != null ? this.getMyBillId().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Lists the arguments in the same order as hashCode, printing null for any that were
            // never set.
            return "ActionBillPaymentMyBillsFragmentToBillGasInquiryFragment(actionId=" + this.getActionId() + "){billIdentifier=" + this.getBillIdentifier() + ", name=" + this.getName() + ", MyBillId=" + this.getMyBillId() + "}";
        }
    }

    /**
     * Navigation request to the telephone inquiry screen. It has the same three arguments as the
     * gas action, and its setters, getArguments, equals and hashCode all use the order
     * billIdentifier, name, MyBillId.
     */
    public static class ToBillTelephoneInquiryAction implements NavDirections {
        /**
         * Private argument map. Instances never share it, and the caller sees it only through the
         * getters and getArguments.
         */
        private final HashMap arguments = new HashMap();

        private ToBillTelephoneInquiryAction() {
        }

        @NonNull
        public ToBillTelephoneInquiryAction setBillIdentifier(@NonNull String billIdentifier) {
            if (billIdentifier == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billIdentifier", billIdentifier);
                return this;
            }
        }

        @NonNull
        public ToBillTelephoneInquiryAction setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("name", name);
                return this;
            }
        }

        @NonNull
        public ToBillTelephoneInquiryAction setMyBillId(@NonNull String myBillId) {
            if (myBillId == null) {
                throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("MyBillId", myBillId);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Always yields three String entries, substituting an empty string for each argument
            // not set.
            Bundle __result = new Bundle();
            if (arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) arguments.get("billIdentifier");
                __result.putString("billIdentifier", billIdentifier);
            } else {
                __result.putString("billIdentifier", "");
            }

            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            } else {
                __result.putString("name", "");
            }

            if (arguments.containsKey("MyBillId")) {
                String myBillId = (String) arguments.get("MyBillId");
                __result.putString("MyBillId", myBillId);
            } else {
                __result.putString("MyBillId", "");
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed telephone inquiry action id, the same for all instances.
            return R.id.toBillTelephoneInquiry;
        }

        public String getBillIdentifier() {
            return (String) arguments.get("billIdentifier");
        }

        public String getName() {
            return (String) arguments.get("name");
        }

        public String getMyBillId() {
            // Null until setMyBillId has been called on this instance.
            return (String) arguments.get("MyBillId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    MyBillsFragmentDirections.ToBillTelephoneInquiryAction that = (MyBillsFragmentDirections.ToBillTelephoneInquiryAction) object;
                    if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                        return false;
                    } else {
                        if (this.getBillIdentifier() != null) {
                            if (!this.getBillIdentifier().equals(that.getBillIdentifier())) {
                                return false;
                            }
                        } else if (that.getBillIdentifier() != null) {
                            return false;
                        }

                        // Reached only when billIdentifier matched. Otherwise an earlier return
                        // has already produced false.
                        if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                            return false;
                        } else {
                            if (this.getName() != null) {
                                if (!this.getName().equals(that.getName())) {
                                    return false;
                                }
                            } else if (that.getName() != null) {
                                return false;
                            }

                            // Last argument comparison. If it passes, the result depends only on
                            // the action ids.
                            if (this.arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
                                return false;
                            } else {
                                if (this.getMyBillId() != null) {
                                    if (!this.getMyBillId().equals(that.getMyBillId())) {
                                        return false;
                                    }
                                } else if (that.getMyBillId() != null) {
                                    return false;
                                }

                                return this.getActionId() == that.getActionId();
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // For two builders that are equal, every term matches, so the hashes match. The
            // reverse need not hold.
            int __result = 1;
            __result = 31 * __result + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
            __result = 31 * __result + (this.getName() != null ? this.getName().hashCode() : 0);
            __result = 31 * __result + (this.getMyBillId() != null ? this.getMyBillId().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Diagnostic text only, with null shown for any unset argument.
            return "ActionBillPaymentMyBillsFragmentToBillTelephoneInquiryFragment(actionId=" + this.getActionId() + "){billIdentifier=" + this.getBillIdentifier() + ", name=" + this.getName() + ", MyBillId=" + this.getMyBillId() + "}";
        }
    }

    /**
     * Navigation request to the mobile inquiry screen with four arguments: operatorType, MyBillId,
     * name and billIdentifier. It follows the same builder pattern as the other actions, with one
     * more level of checks in equals and one more term in hashCode.
     */
    public static class ToBillMobileInquiryAction implements NavDirections {
        /**
         * Holds up to four entries. Here operatorType sits alongside the keys shared with the
         * other actions.
         */
        private final HashMap arguments = new HashMap();

        private ToBillMobileInquiryAction() {
        }

        @NonNull
        public ToBillMobileInquiryAction setOperatorType(@NonNull String operatorType) {
            if (operatorType == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("operatorType", operatorType);
                return this;
            }
        }

        @NonNull
        public ToBillMobileInquiryAction setMyBillId(@NonNull String myBillId) {
            if (myBillId == null) {
                throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("MyBillId", myBillId);
                return this;
            }
        }

        @NonNull
        public ToBillMobileInquiryAction setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("name", name);
                return this;
            }
        }

        @NonNull
        public ToBillMobileInquiryAction setBillIdentifier(@NonNull String billIdentifier) {
            if (billIdentifier == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billIdentifier", billIdentifier);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each of the four keys is written exactly once, giving a Bundle of four String
            // entries.
            Bundle __result = new Bundle();
            if (arguments.containsKey("operatorType")) {
                String operatorType = (String) arguments.get("operatorType");
                __result.putString("operatorType", operatorType);
            } else {
                // An unset operator type is sent as an empty string, so the receiver must handle
                // that case.
                __result.putString("operatorType", "");
            }

            if (arguments.containsKey("MyBillId")) {
                String myBillId = (String) arguments.get("MyBillId");
                __result.putString("MyBillId", myBillId);
            } else {
                __result.putString("MyBillId", "");
            }

            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            } else {
                __result.putString("name", "");
            }

            if (arguments.containsKey("billIdentifier")) {
                String billIdentifier = (String) arguments.get("billIdentifier");
                __result.putString("billIdentifier", billIdentifier);
            } else {
                __result.putString("billIdentifier", "");
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed mobile inquiry action id.
            return R.id.toBillMobileInquiry;
        }

        public String getOperatorType() {
            // Returns null if setOperatorType was never called.
            return (String) arguments.get("operatorType");
        }

        public String getMyBillId() {
            return (String) arguments.get("MyBillId");
        }

        public String getName() {
            return (String) arguments.get("name");
        }

        public String getBillIdentifier() {
            return (String) arguments.get("billIdentifier");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    MyBillsFragmentDirections.ToBillMobileInquiryAction that = (MyBillsFragmentDirections.ToBillMobileInquiryAction) object;
                    if (this.arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
                        return false;
                    } else {
                        if (this.getOperatorType() != null) {
                            if (!this.getOperatorType().equals(that.getOperatorType())) {
                                return false;
                            }
                        } else if (that.getOperatorType() != null) {
                            return false;
                        }

                        // Reached only once operatorType agrees.
                        if (this.arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
                            return false;
                        } else {
                            if (this.getMyBillId() != null) {
                                if (!this.getMyBillId().equals(that.getMyBillId())) {
                                    return false;
                                }
                            } else if (that.getMyBillId() != null) {
                                return false;
                            }

                            // Third of the four argument checks.
                            if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                                return false;
                            } else {
                                if (this.getName() != null) {
                                    if (!this.getName().equals(that.getName())) {
                                        return false;
                                    }
                                } else if (that.getName() != null) {
                                    return false;
                                }

                                // Final argument. When it passes, only the action id comparison
                                // remains.
                                if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                                    return false;
                                } else {
                                    if (this.getBillIdentifier() != null) {
                                        if (!this.getBillIdentifier().equals(that.getBillIdentifier())) {
                                            return false;
                                        }
                                    } else if (that.getBillIdentifier() != null) {
                                        return false;
                                    }

                                    return this.getActionId() == that.getActionId();
                                }
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Five mixing steps instead of four. With nothing set: 1, 31, 961, 29791, 923521, then
            // 923521*31 = 28629151 plus the action id.
            int __result = 1;
            __result = 31 * __result + (this.getOperatorType() != null ? this.getOperatorType().hashCode() : 0);
            __result = 31 * __result + (this.getMyBillId() != null ? this.getMyBillId().hashCode() : 0);
            __result = 31 * __result + (this.getName() != null ? this.getName().hashCode() : 0);
            __result = 31 * __result + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Prints all four arguments in setter order, with null for any that are unset.
            return "ActionBillPaymentMyBillsFragmentToBillMobileInquiryFragment(actionId=" + this.getActionId() + "){operatorType=" + this.getOperatorType() + ", MyBillId=" + this.getMyBillId() + ", name=" + this.getName() + ", billIdentifier=" + this.getBillIdentifier() + "}";
        }
    }

    /**
     * Navigation request to the inquiry screen for other bill types. Its arguments are billId,
     * paymentId and billType, with no name, and it works like the other actions: a map filled by
     * setters, a Bundle with empty-string defaults, and equality by presence and value.
     */
    public static class ToBillOtherInquiryAction implements NavDirections {
        /**
         * At most three String entries, keyed billId, paymentId and billType.
         */
        private final HashMap arguments = new HashMap();

        private ToBillOtherInquiryAction() {
        }

        @NonNull
        public ToBillOtherInquiryAction setBillId(@NonNull String billId) {
            if (billId == null) {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billId", billId);
                return this;
            }
        }

        @NonNull
        public ToBillOtherInquiryAction setPaymentId(@NonNull String paymentId) {
            if (paymentId == null) {
                throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("paymentId", paymentId);
                return this;
            }
        }

        @NonNull
        public ToBillOtherInquiryAction setBillType(@NonNull String billType) {
            if (billType == null) {
                throw new IllegalArgumentException("Argument \"billType\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("billType", billType);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Always writes billId, paymentId and billType, using an empty string where a value
            // was never set.
            Bundle __result = new Bundle();
            if (arguments.containsKey("billId")) {
                String billId = (String) arguments.get("billId");
                __result.putString("billId", billId);
            } else {
                __result.putString("billId", "");
            }

            if (arguments.containsKey("paymentId")) {
                String paymentId = (String) arguments.get("paymentId");
                __result.putString("paymentId", paymentId);
            } else {
                __result.putString("paymentId", "");
            }

            if (arguments.containsKey("billType")) {
                String billType = (String) arguments.get("billType");
                __result.putString("billType", billType);
            } else {
                __result.putString("billType", "");
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Fixed action id for the other-bill inquiry.
            return R.id.toBillOtherInquiry;
        }

        public String getBillId() {
            return (String) arguments.get("billId");
        }

        public String getPaymentId() {
            // Null when the payment id was never set on this builder.
            return (String) arguments.get("paymentId");
        }

        public String getBillType() {
            return (String) arguments.get("billType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    MyBillsFragmentDirections.ToBillOtherInquiryAction that = (MyBillsFragmentDirections.ToBillOtherInquiryAction) object;
                    if (this.arguments.containsKey("billId") != that.arguments.containsKey("billId")) {
                        return false;
                    } else {
                        if (this.getBillId() != null) {
                            if (!this.getBillId().equals(that.getBillId())) {
                                return false;
                            }
                        } else if (that.getBillId() != null) {
                            return false;
                        }

                        // Reached only when billId matched on both presence and value.
                        if (this.arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
                            return false;
                        } else {
                            if (this.getPaymentId() != null) {
                                if (!this.getPaymentId().equals(that.getPaymentId())) {
                                    return false;
                                }
                            } else if (that.getPaymentId() != null) {
                                return false;
                            }
                            // Last argument check before the action id comparison.
                            if (this.arguments.containsKey("billType") != that.arguments.containsKey("billType")) {
                                return false;
                            } else {
                                if (this.getBillType() != null) {
                                    if (!this.getBillType().equals(that.getBillType())) {
                                        return false;
                                    }
                                } else if (that.getBillType() != null) {
                                    return false;
                                }
                                return this.getActionId() == that.getActionId();
                            }
                        }
                    }
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // With only billType set to a string of hash h: 1, 31, 961, then 961*31 + h = 29791 +
            // h, then times 31 plus the action id.
            int __result = 1;
            __result = 31 * __result + (this.getBillId() != null ? this.getBillId().hashCode() : 0);
            __result = 31 * __result + (this.getPaymentId() != null ? this.getPaymentId().hashCode() : 0);
            __result = 31 * __result + (this.getBillType() != null ? this.getBillType().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // Calls the getters without this., which gives the same result. Unset arguments print
            // as null.
            return "ActionBillPaymentMyBillsFragmentToBillOtherInquiryFragment(actionId=" + getActionId() + "){billId=" + getBillId() + ", paymentId=" + getPaymentId() + ", billType=" + getBillType() + "}";
        }
    }
}
