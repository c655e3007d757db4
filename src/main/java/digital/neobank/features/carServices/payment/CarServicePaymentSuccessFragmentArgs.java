/*
 * Holds the arguments of the car-service payment success screen. There are two flags,
 * isGroupPayment and showTransactionButton, that default to false, and a title and a description
 * that default to empty strings. The two factories fill every key of the map from the source or
 * from the default, and they reject a title or description that is present but null. The getters
 * read the map, and toBundle and toSavedStateHandle write the four keys back under the same names.
 * equals, hashCode and toString cover the four values in the order isGroupPayment, title,
 * description, showTransactionButton.
 */
package digital.neobank.features.carServices.payment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServicePaymentSuccessFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a Boolean or a String. Reading a flag key that was never put
     * would make its getter throw NullPointerException when unboxing.
     */
    private final HashMap values;

    private CarServicePaymentSuccessFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the given map into a new one, so later changes to the argument map do not reach this
     * instance.
     */
    private CarServicePaymentSuccessFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.values = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Nothing is required, so an empty handle gives both flags false and both texts empty. A null
     * title throws before the description and the transaction flag are read.
     */
    public static CarServicePaymentSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CarServicePaymentSuccessFragmentArgs carServicePaymentSuccessFragmentArgs = new CarServicePaymentSuccessFragmentArgs();
        if (savedStateHandle.contains("isGroupPayment")) {
            Boolean bool = (Boolean) savedStateHandle.get("isGroupPayment");
            // Unboxing makes a flag present with a null value throw NullPointerException here.
            bool.booleanValue();
            carServicePaymentSuccessFragmentArgs.values.put("isGroupPayment", bool);
        } else {
            carServicePaymentSuccessFragmentArgs.values.put("isGroupPayment", Boolean.FALSE);
        }
        if (savedStateHandle.contains("title")) {
            String str = (String) savedStateHandle.get("title");
            if (str != null) {
                carServicePaymentSuccessFragmentArgs.values.put("title", str);
            } else {
                // Only a key that is present with null is rejected; an absent title takes the
                // empty default in the else branch.
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicePaymentSuccessFragmentArgs.values.put("title", "");
        }
        if (savedStateHandle.contains("description")) {
            String str2 = (String) savedStateHandle.get("description");
            if (str2 != null) {
                carServicePaymentSuccessFragmentArgs.values.put("description", str2);
            } else {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicePaymentSuccessFragmentArgs.values.put("description", "");
        }
        if (savedStateHandle.contains("showTransactionButton")) {
            Boolean bool2 = (Boolean) savedStateHandle.get("showTransactionButton");
            bool2.booleanValue();
            carServicePaymentSuccessFragmentArgs.values.put("showTransactionButton", bool2);
            // showTransactionButton is read last, so its branch returns the finished instance
            // directly.
            return carServicePaymentSuccessFragmentArgs;
        }
        carServicePaymentSuccessFragmentArgs.values.put("showTransactionButton", Boolean.FALSE);
        return carServicePaymentSuccessFragmentArgs;
    }

    /**
     * Applies the same defaults and null rules to a Bundle. Only the isGroupPayment check uses
     * CoreUiHelpers.hasBundleKey; the others use bundle.containsKey.
     */
    public static CarServicePaymentSuccessFragmentArgs fromBundle(Bundle bundle) {
        CarServicePaymentSuccessFragmentArgs carServicePaymentSuccessFragmentArgs = new CarServicePaymentSuccessFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(CarServicePaymentSuccessFragmentArgs.class, bundle, "isGroupPayment")) {
            carServicePaymentSuccessFragmentArgs.values.put("isGroupPayment", Boolean.valueOf(bundle.getBoolean("isGroupPayment")));
        } else {
            carServicePaymentSuccessFragmentArgs.values.put("isGroupPayment", Boolean.FALSE);
        }
        if (bundle.containsKey("title")) {
            // getString returns null both for a null value and for a value of another type, and
            // either case makes the next branch throw.
            String string = bundle.getString("title");
            if (string != null) {
                carServicePaymentSuccessFragmentArgs.values.put("title", string);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicePaymentSuccessFragmentArgs.values.put("title", "");
        }
        if (bundle.containsKey("description")) {
            String string2 = bundle.getString("description");
            if (string2 != null) {
                carServicePaymentSuccessFragmentArgs.values.put("description", string2);
            } else {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicePaymentSuccessFragmentArgs.values.put("description", "");
        }
        if (bundle.containsKey("showTransactionButton")) {
            // getBoolean returns a primitive, so the stored flag is never null.
            carServicePaymentSuccessFragmentArgs.values.put("showTransactionButton", Boolean.valueOf(bundle.getBoolean("showTransactionButton")));
            return carServicePaymentSuccessFragmentArgs;
        }
        carServicePaymentSuccessFragmentArgs.values.put("showTransactionButton", Boolean.FALSE);
        return carServicePaymentSuccessFragmentArgs;
    }

    public String getDescription() {
        return (String) this.values.get("description");
    }

    public boolean isGroupPayment() {
        return (Boolean) this.values.get("isGroupPayment");
    }

    public boolean isShowTransactionButton() {
        return (Boolean) this.values.get("showTransactionButton");
    }

    public String getTitle() {
        return (String) this.values.get("title");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CarServicePaymentSuccessFragmentArgs carServicePaymentSuccessFragmentArgs = (CarServicePaymentSuccessFragmentArgs) obj;
        // Compares the group flag and the presence of title first. A mismatch returns false before
        // any string is compared.
        if (this.values.containsKey("isGroupPayment") != carServicePaymentSuccessFragmentArgs.values.containsKey("isGroupPayment") || isGroupPayment() != carServicePaymentSuccessFragmentArgs.isGroupPayment() || this.values.containsKey("title") != carServicePaymentSuccessFragmentArgs.values.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? carServicePaymentSuccessFragmentArgs.getTitle() != null : !getTitle().equals(carServicePaymentSuccessFragmentArgs.getTitle())) {
            return false;
        }
        if (this.values.containsKey("description") != carServicePaymentSuccessFragmentArgs.values.containsKey("description")) {
            return false;
        }
        // Null-safe description equality gates the final check on showTransactionButton. Instances
        // from the factories are equal exactly when all four values match.
        if (getDescription() == null ? carServicePaymentSuccessFragmentArgs.getDescription() == null : getDescription().equals(carServicePaymentSuccessFragmentArgs.getDescription())) {
            return this.values.containsKey("showTransactionButton") == carServicePaymentSuccessFragmentArgs.values.containsKey("showTransactionButton") && isShowTransactionButton() == carServicePaymentSuccessFragmentArgs.isShowTransactionButton();
        }
        return false;
    }

    /**
     * Every key is written, with the default used when it is missing, so all four keys are present
     * in the result.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("isGroupPayment")) {
            bundle.putBoolean("isGroupPayment", ((Boolean) this.values.get("isGroupPayment")).booleanValue());
        } else {
            bundle.putBoolean("isGroupPayment", false);
        }
        if (this.values.containsKey("title")) {
            bundle.putString("title", (String) this.values.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (this.values.containsKey("description")) {
            bundle.putString("description", (String) this.values.get("description"));
        } else {
            bundle.putString("description", "");
        }
        if (this.values.containsKey("showTransactionButton")) {
            bundle.putBoolean("showTransactionButton", ((Boolean) this.values.get("showTransactionButton")).booleanValue());
        } else {
            bundle.putBoolean("showTransactionButton", false);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle into a new SavedStateHandle, so fromSavedStateHandle restores the same four
     * values.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("isGroupPayment")) {
            Boolean bool = (Boolean) this.values.get("isGroupPayment");
            bool.booleanValue();
            savedStateHandle.set("isGroupPayment", bool);
        } else {
            savedStateHandle.set("isGroupPayment", Boolean.FALSE);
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
        if (this.values.containsKey("showTransactionButton")) {
            Boolean bool2 = (Boolean) this.values.get("showTransactionButton");
            // Unboxing makes a null flag in the map throw NullPointerException before anything is
            // stored.
            bool2.booleanValue();
            savedStateHandle.set("showTransactionButton", bool2);
        } else {
            savedStateHandle.set("showTransactionButton", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public int hashCode() {
        // Folds the values with factor 31 as (((g + 31) * 31 + t) * 31 + d) * 31 + s, where each
        // flag counts 1 when true. Example: isGroupPayment true gives (1 + 31) * 31 = 992 as the
        // base before the title hash is added, and showTransactionButton true adds just 1 at the
        // end.
        return (((((isGroupPayment() ? 1 : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getDescription() != null ? getDescription().hashCode() : 0)) * 31) + (isShowTransactionButton() ? 1 : 0);
    }

    public String toString() {
        // Prints the four values through the getters, in the same order as the hash.
        return "CarServicePaymentSuccessFragmentArgs{isGroupPayment=" + isGroupPayment() + ", title=" + getTitle() + ", description=" + getDescription() + ", showTransactionButton=" + isShowTransactionButton() + "}";
    }
}
