/*
 * Reads and writes the two arguments the items screen needs: an array of car service items and a
 * hint message. A receiver rebuilds an instance with fromBundle or fromSavedStateHandle. Both
 * require both keys and fail with IllegalArgumentException otherwise. toBundle and
 * toSavedStateHandle write the stored values back out, and the getters return them from a private
 * map.
 */
package digital.neobank.features.carServices.inquiry;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.carServices.ListCarServicesDtoCarServiceItem;

import java.util.Arrays;
import java.util.HashMap;

public class CarServicesInquiryItemsFragmentArgs implements NavArgs {

    /**
     * Filled only by the static readers, which after a successful read always leave both keys
     * present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private CarServicesInquiryItemsFragmentArgs() {
    }

    private CarServicesInquiryItemsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CarServicesInquiryItemsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CarServicesInquiryItemsFragmentArgs __result = new CarServicesInquiryItemsFragmentArgs();
        // Presence of items is decided by CoreUiHelpers.hasBundleKey rather than
        // bundle.containsKey, which the hintMessage check below uses.
        if (CoreUiHelpers.hasBundleKey(CarServicesInquiryItemsFragmentArgs.class, bundle, "items")) {
            ListCarServicesDtoCarServiceItem[] items;
            // getParcelableArray returns a Parcelable[], which cannot be cast straight to the item
            // array type. The elements are copied one by one into a typed array of the same
            // length, and System.arraycopy throws ArrayStoreException if any element is not a
            // ListCarServicesDtoCarServiceItem. A null array is kept as null.
            Parcelable[] __array = bundle.getParcelableArray("items");
            if (__array != null) {
                items = new ListCarServicesDtoCarServiceItem[__array.length];
                System.arraycopy(__array, 0, items, 0, __array.length);
            } else {
                items = null;
            }
            __result.arguments.put("items", items);
        } else {
            throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hintMessage")) {
            String hintMessage;
            hintMessage = bundle.getString("hintMessage");
            // A present but null hint is rejected, so getHintMessage never returns null after a
            // successful read.
            if (hintMessage == null) {
                throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("hintMessage", hintMessage);
        } else {
            throw new IllegalArgumentException("Required argument \"hintMessage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CarServicesInquiryItemsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CarServicesInquiryItemsFragmentArgs __result = new CarServicesInquiryItemsFragmentArgs();
        if (savedStateHandle.contains("items")) {
            ListCarServicesDtoCarServiceItem[] items;
            // The value is taken as the handle returns it, with no copying or element check. A
            // null stored under "items" is accepted.
            items = savedStateHandle.get("items");
            __result.arguments.put("items", items);
        } else {
            throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("hintMessage")) {
            String hintMessage;
            hintMessage = savedStateHandle.get("hintMessage");
            if (hintMessage == null) {
                throw new IllegalArgumentException("Argument \"hintMessage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("hintMessage", hintMessage);
        } else {
            throw new IllegalArgumentException("Required argument \"hintMessage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ListCarServicesDtoCarServiceItem[] getItems() {
        return (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHintMessage() {
        return (String) arguments.get("hintMessage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only keys that are present. The items array goes in as a Parcelable array, which
        // fromBundle copies back into a typed array.
        Bundle __result = new Bundle();
        if (arguments.containsKey("items")) {
            ListCarServicesDtoCarServiceItem[] items = (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
            __result.putParcelableArray("items", items);
        }
        if (arguments.containsKey("hintMessage")) {
            String hintMessage = (String) arguments.get("hintMessage");
            __result.putString("hintMessage", hintMessage);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("items")) {
            ListCarServicesDtoCarServiceItem[] items = (ListCarServicesDtoCarServiceItem[]) arguments.get("items");
            __result.set("items", items);
        }
        if (arguments.containsKey("hintMessage")) {
            String hintMessage = (String) arguments.get("hintMessage");
            __result.set("hintMessage", hintMessage);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CarServicesInquiryItemsFragmentArgs that = (CarServicesInquiryItemsFragmentArgs) object;
        if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
            return false;
        }
        // Arrays are compared with their own equals, which is reference identity. Two instances
        // holding different array objects with the same items are not equal here.
        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
            return false;
        }
        if (arguments.containsKey("hintMessage") != that.arguments.containsKey("hintMessage")) {
            return false;
        }
        if (getHintMessage() != null ? !getHintMessage().equals(that.getHintMessage()) : that.getHintMessage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the array's contents and gives 0 for a null array.
        result = 31 * result + Arrays.hashCode(getItems());
        result = 31 * result + (getHintMessage() != null ? getHintMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The items array prints in the default array form (type and identity hash), not as its
        // elements.
        return "CarServicesInquiryItemsFragmentArgs{"
                + "items=" + getItems()
                + ", hintMessage=" + getHintMessage()
                + "}";
    }
}
