/*
 * Holds the arguments of the car-service payment failure screen. There are three flags
 * (isGroupPayment, showEditOwnerDetailsButton, showTransactionButton) that default to false, and a
 * title and a description that default to empty strings. fromBundle and fromSavedStateHandle fill
 * every key of the map from the source or from the default, and they reject a title or description
 * that is present but null. The getters read the map, and toBundle and toSavedStateHandle write
 * all five keys back under the same names, so a round trip keeps the values. equals, hashCode and
 * toString cover all five values.
 */
package digital.neobank.features.carServices.payment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServicePaymentFailedFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a Boolean or a String, and the getters cast on read.
     */
    private final HashMap values;

    private CarServicePaymentFailedFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the given map into a new one, so later changes to the argument map do not reach this
     * instance.
     */
    private CarServicePaymentFailedFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.values = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * No argument is required, so an empty handle gives all flags false and both texts empty. Keys
     * are read in a fixed order, and the first null text found stops the read with
     * IllegalArgumentException.
     */
    public static CarServicePaymentFailedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CarServicePaymentFailedFragmentArgs carServicePaymentFailedFragmentArgs = new CarServicePaymentFailedFragmentArgs();
        if (savedStateHandle.contains("isGroupPayment")) {
            Boolean bool = (Boolean) savedStateHandle.get("isGroupPayment");
            // Unboxing makes a flag stored as null throw NullPointerException here, not later in a
            // getter.
            bool.booleanValue();
            carServicePaymentFailedFragmentArgs.values.put("isGroupPayment", bool);
        } else {
            carServicePaymentFailedFragmentArgs.values.put("isGroupPayment", Boolean.FALSE);
        }
        if (savedStateHandle.contains("showEditOwnerDetailsButton")) {
            Boolean bool2 = (Boolean) savedStateHandle.get("showEditOwnerDetailsButton");
            bool2.booleanValue();
            carServicePaymentFailedFragmentArgs.values.put("showEditOwnerDetailsButton", bool2);
        } else {
            carServicePaymentFailedFragmentArgs.values.put("showEditOwnerDetailsButton", Boolean.FALSE);
        }
        if (savedStateHandle.contains("showTransactionButton")) {
            Boolean bool3 = (Boolean) savedStateHandle.get("showTransactionButton");
            bool3.booleanValue();
            carServicePaymentFailedFragmentArgs.values.put("showTransactionButton", bool3);
        } else {
            carServicePaymentFailedFragmentArgs.values.put("showTransactionButton", Boolean.FALSE);
        }
        // A key that is present with a null value is rejected, while an absent key takes the empty
        // default.
        if (savedStateHandle.contains("title")) {
            String str = (String) savedStateHandle.get("title");
            if (str != null) {
                carServicePaymentFailedFragmentArgs.values.put("title", str);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicePaymentFailedFragmentArgs.values.put("title", "");
        }
        if (savedStateHandle.contains("description")) {
            String str2 = (String) savedStateHandle.get("description");
            if (str2 != null) {
                carServicePaymentFailedFragmentArgs.values.put("description", str2);
                // The last argument returns directly from its branch, and the code after it
                // handles an absent description.
                return carServicePaymentFailedFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
        }
        carServicePaymentFailedFragmentArgs.values.put("description", "");
        return carServicePaymentFailedFragmentArgs;
    }

    /**
     * Applies the same defaults and null rules as fromSavedStateHandle. Only the isGroupPayment
     * check goes through CoreUiHelpers.hasBundleKey; the other keys use bundle.containsKey.
     */
    public static CarServicePaymentFailedFragmentArgs fromBundle(Bundle bundle) {
        CarServicePaymentFailedFragmentArgs carServicePaymentFailedFragmentArgs = new CarServicePaymentFailedFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(CarServicePaymentFailedFragmentArgs.class, bundle, "isGroupPayment")) {
            // getBoolean returns a primitive, so flags read from a Bundle are never null in the
            // map.
            carServicePaymentFailedFragmentArgs.values.put("isGroupPayment", Boolean.valueOf(bundle.getBoolean("isGroupPayment")));
        } else {
            carServicePaymentFailedFragmentArgs.values.put("isGroupPayment", Boolean.FALSE);
        }
        if (bundle.containsKey("showEditOwnerDetailsButton")) {
            carServicePaymentFailedFragmentArgs.values.put("showEditOwnerDetailsButton", Boolean.valueOf(bundle.getBoolean("showEditOwnerDetailsButton")));
        } else {
            carServicePaymentFailedFragmentArgs.values.put("showEditOwnerDetailsButton", Boolean.FALSE);
        }
        if (bundle.containsKey("showTransactionButton")) {
            carServicePaymentFailedFragmentArgs.values.put("showTransactionButton", Boolean.valueOf(bundle.getBoolean("showTransactionButton")));
        } else {
            carServicePaymentFailedFragmentArgs.values.put("showTransactionButton", Boolean.FALSE);
        }
        if (bundle.containsKey("title")) {
            // getString returns null both for a key stored with a null value and for a value of
            // another type, and both cases throw below.
            String str = bundle.getString("title");
            if (str != null) {
                carServicePaymentFailedFragmentArgs.values.put("title", str);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicePaymentFailedFragmentArgs.values.put("title", "");
        }
        if (bundle.containsKey("description")) {
            String string = bundle.getString("description");
            if (string != null) {
                carServicePaymentFailedFragmentArgs.values.put("description", string);
                return carServicePaymentFailedFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
        }
        carServicePaymentFailedFragmentArgs.values.put("description", "");
        return carServicePaymentFailedFragmentArgs;
    }

    /**
     * Returns the stored text. The factories never store null, so the result is non-null for
     * instances they built.
     */
    public String getDescription() {
        return (String) this.values.get("description");
    }

    public boolean isGroupPayment() {
        return (Boolean) this.values.get("isGroupPayment");
    }

    public boolean isShowEditOwnerDetailsButton() {
        return (Boolean) this.values.get("showEditOwnerDetailsButton");
    }

    public boolean isShowTransactionButton() {
        return (Boolean) this.values.get("showTransactionButton");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CarServicePaymentFailedFragmentArgs carServicePaymentFailedFragmentArgs = (CarServicePaymentFailedFragmentArgs) obj;
        // Checks the three flags and the presence of title in one pass. Any mismatch returns false
        // before the strings are compared.
        if (this.values.containsKey("isGroupPayment") != carServicePaymentFailedFragmentArgs.values.containsKey("isGroupPayment") || isGroupPayment() != carServicePaymentFailedFragmentArgs.isGroupPayment() || this.values.containsKey("showEditOwnerDetailsButton") != carServicePaymentFailedFragmentArgs.values.containsKey("showEditOwnerDetailsButton") || isShowEditOwnerDetailsButton() != carServicePaymentFailedFragmentArgs.isShowEditOwnerDetailsButton() || this.values.containsKey("showTransactionButton") != carServicePaymentFailedFragmentArgs.values.containsKey("showTransactionButton") || isShowTransactionButton() != carServicePaymentFailedFragmentArgs.isShowTransactionButton() || this.values.containsKey("title") != carServicePaymentFailedFragmentArgs.values.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? carServicePaymentFailedFragmentArgs.getTitle() != null : !getTitle().equals(carServicePaymentFailedFragmentArgs.getTitle())) {
            return false;
        }
        // Description is compared last, null-safe. Two instances from the factories are therefore
        // equal exactly when all five values match.
        return this.values.containsKey("description") == carServicePaymentFailedFragmentArgs.values.containsKey("description") && (getDescription() == null ? carServicePaymentFailedFragmentArgs.getDescription() == null : getDescription().equals(carServicePaymentFailedFragmentArgs.getDescription()));
    }

    public String getTitle() {
        return (String) this.values.get("title");
    }

    /**
     * Writes all five keys and uses the default for any missing one, so all five keys are present
     * in the result.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("isGroupPayment")) {
            bundle.putBoolean("isGroupPayment", ((Boolean) this.values.get("isGroupPayment")).booleanValue());
        } else {
            bundle.putBoolean("isGroupPayment", false);
        }
        if (this.values.containsKey("showEditOwnerDetailsButton")) {
            bundle.putBoolean("showEditOwnerDetailsButton", ((Boolean) this.values.get("showEditOwnerDetailsButton")).booleanValue());
        } else {
            bundle.putBoolean("showEditOwnerDetailsButton", false);
        }
        if (this.values.containsKey("showTransactionButton")) {
            bundle.putBoolean("showTransactionButton", ((Boolean) this.values.get("showTransactionButton")).booleanValue());
        } else {
            bundle.putBoolean("showTransactionButton", false);
        }
        if (this.values.containsKey("title")) {
            // The stored title is written as is. Because the factories reject null, reading it
            // back with fromBundle does not throw for instances they built.
            bundle.putString("title", (String) this.values.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (this.values.containsKey("description")) {
            bundle.putString("description", (String) this.values.get("description"));
        } else {
            bundle.putString("description", "");
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key, storing into a new SavedStateHandle that fromSavedStateHandle
     * can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("isGroupPayment")) {
            Boolean bool = (Boolean) this.values.get("isGroupPayment");
            // Unboxing makes a null flag in the map throw NullPointerException before anything is
            // stored.
            bool.booleanValue();
            savedStateHandle.set("isGroupPayment", bool);
        } else {
            savedStateHandle.set("isGroupPayment", Boolean.FALSE);
        }
        if (this.values.containsKey("showEditOwnerDetailsButton")) {
            Boolean bool2 = (Boolean) this.values.get("showEditOwnerDetailsButton");
            bool2.booleanValue();
            savedStateHandle.set("showEditOwnerDetailsButton", bool2);
        } else {
            savedStateHandle.set("showEditOwnerDetailsButton", Boolean.FALSE);
        }
        if (this.values.containsKey("showTransactionButton")) {
            Boolean bool3 = (Boolean) this.values.get("showTransactionButton");
            bool3.booleanValue();
            savedStateHandle.set("showTransactionButton", bool3);
        } else {
            savedStateHandle.set("showTransactionButton", Boolean.FALSE);
        }
        if (this.values.containsKey("title")) {
            savedStateHandle.set("title", (String) this.values.get("title"));
        } else {
            savedStateHandle.set("title", "");
        }
        if (this.values.containsKey("description")) {
            savedStateHandle.set("description", (String) this.values.get("description"));
        } else {
            savedStateHandle.set("description", "");
        }
        return savedStateHandle;
    }

    public int hashCode() {
        // Folds the values in order with factor 31 as ((((g + 31) * 31 + e) * 31 + s) * 31 + t) *
        // 31 + d. Each flag counts 1 when true, and each text adds its hashCode. Example:
        // isGroupPayment true, showEditOwnerDetailsButton false and showTransactionButton true
        // give (1 + 31) * 31 = 992, then 992 * 31 + 1 = 30753, before the title and description
        // terms are added.
        return ((((((isGroupPayment() ? 1 : 0) + 31) * 31 + (isShowEditOwnerDetailsButton() ? 1 : 0)) * 31 + (isShowTransactionButton() ? 1 : 0)) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0);
    }

    public String toString() {
        // Prints all five values through the getters, in the same order as the hash.
        return "CarServicePaymentFailedFragmentArgs{isGroupPayment=" + isGroupPayment() + ", showEditOwnerDetailsButton=" + isShowEditOwnerDetailsButton() + ", showTransactionButton=" + isShowTransactionButton() + ", title=" + getTitle() + ", description=" + getDescription() + "}";
    }
}
