/*
 * Holds the four string arguments of the mobile bill inquiry screen (operatorType, MyBillId, name,
 * billIdentifier) and converts them between a Bundle, a SavedStateHandle and typed getters. Both
 * factories read each key, reject a key that is present with a null value by throwing
 * IllegalArgumentException, and store an empty string when a key is missing, so every instance
 * they build has all four keys set to non-null strings. toBundle and toSavedStateHandle write the
 * same four keys back with the same empty-string defaults.
 */
package digital.neobank.features.billPayment.inquiry;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillMobileInquiryFragmentArgs implements NavArgs {
    /**
     * Filled by the two factories or by the map-copying constructor; the key names match the
     * Bundle keys exactly, including the capitalised MyBillId.
     */
    private final HashMap arguments = new HashMap();

    private BillMobileInquiryFragmentArgs() {
    }

    /**
     * Copies the entries of the given map instead of keeping a reference to that map.
     */
    private BillMobileInquiryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the arguments from a navigation Bundle. Example: a Bundle holding only name "Home"
     * yields operatorType, MyBillId and billIdentifier as "" and name as "Home"; a Bundle in which
     * name maps to null throws instead.
     */
    public static BillMobileInquiryFragmentArgs fromBundle(Bundle bundle) {
        BillMobileInquiryFragmentArgs args = new BillMobileInquiryFragmentArgs();
        String value;
        // The presence of operatorType is checked through CoreUiHelpers.hasBundleKey, while the
        // other three keys use Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(BillMobileInquiryFragmentArgs.class, bundle, "operatorType")) {
            value = bundle.getString("operatorType");
            // A key that is present with a null value is treated as an error, not as a case for
            // the default.
            if (value == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("operatorType", value);
        } else {
            // A missing key falls back to an empty string, the same default that toBundle writes.
            args.arguments.put("operatorType", "");
        }

        if (bundle.containsKey("MyBillId")) {
            value = bundle.getString("MyBillId");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("MyBillId", value);
        } else {
            args.arguments.put("MyBillId", "");
        }

        if (bundle.containsKey("name")) {
            value = bundle.getString("name");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("name", value);
        } else {
            args.arguments.put("name", "");
        }

        if (bundle.containsKey("billIdentifier")) {
            value = bundle.getString("billIdentifier");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("billIdentifier", value);
        } else {
            args.arguments.put("billIdentifier", "");
        }

        return args;
    }

    /**
     * Applies the same rules as fromBundle but reads from a SavedStateHandle, using contains for
     * all four keys; each stored value is cast to String, so a value of another type throws
     * ClassCastException.
     */
    public static BillMobileInquiryFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BillMobileInquiryFragmentArgs args = new BillMobileInquiryFragmentArgs();
        String value;
        if (savedStateHandle.contains("operatorType")) {
            value = (String) savedStateHandle.get("operatorType");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"operatorType\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("operatorType", value);
        } else {
            args.arguments.put("operatorType", "");
        }

        if (savedStateHandle.contains("MyBillId")) {
            value = (String) savedStateHandle.get("MyBillId");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"MyBillId\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("MyBillId", value);
        } else {
            args.arguments.put("MyBillId", "");
        }

        if (savedStateHandle.contains("name")) {
            value = (String) savedStateHandle.get("name");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("name", value);
        } else {
            args.arguments.put("name", "");
        }

        if (savedStateHandle.contains("billIdentifier")) {
            value = (String) savedStateHandle.get("billIdentifier");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("billIdentifier", value);
        } else {
            args.arguments.put("billIdentifier", "");
        }

        return args;
    }

    /**
     * Returns the stored string; for an instance built by either factory this is never null.
     */
    public String getBillIdentifier() {
        return (String) this.arguments.get("billIdentifier");
    }

    public String getMyBillId() {
        return (String) this.arguments.get("MyBillId");
    }

    public String getName() {
        return (String) this.arguments.get("name");
    }

    public String getOperatorType() {
        return (String) this.arguments.get("operatorType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            BillMobileInquiryFragmentArgs that = (BillMobileInquiryFragmentArgs) object;
            if (this.arguments.containsKey("operatorType") != that.arguments.containsKey("operatorType")) {
                return false;
            } else if (this.getOperatorType() != null ? this.getOperatorType().equals(that.getOperatorType()) : that.getOperatorType() == null) {
                if (this.arguments.containsKey("MyBillId") != that.arguments.containsKey("MyBillId")) {
                    return false;
                } else if (this.getMyBillId() != null ? this.getMyBillId().equals(that.getMyBillId()) : that.getMyBillId() == null) {
                    if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                        return false;
                    } else if (this.getName() != null ? this.getName().equals(that.getName()) : that.getName() == null) {
                        if (this.arguments.containsKey("billIdentifier") != that.arguments.containsKey("billIdentifier")) {
                            return false;
                        } else {
                            return this.getBillIdentifier() != null ? this.getBillIdentifier().equals(that.getBillIdentifier()) : that.getBillIdentifier() == null;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (((31 + (this.getOperatorType() != null ? this.getOperatorType().hashCode() : 0)) * 31 + (this.getMyBillId() != null ? this.getMyBillId().hashCode() : 0)) * 31 + (this.getName() != null ? this.getName().hashCode() : 0)) * 31 + (this.getBillIdentifier() != null ? this.getBillIdentifier().hashCode() : 0);
    }

    /**
     * Writes all four keys into a new Bundle, using an empty string for any key missing from the
     * map, so the Bundle never lacks a key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("operatorType")) {
            String operatorType = (String) this.arguments.get("operatorType");
            bundle.putString("operatorType", operatorType);
        } else {
            bundle.putString("operatorType", "");
        }

        if (this.arguments.containsKey("MyBillId")) {
            String myBillId = (String) this.arguments.get("MyBillId");
            bundle.putString("MyBillId", myBillId);
        } else {
            bundle.putString("MyBillId", "");
        }

        if (this.arguments.containsKey("name")) {
            String name = (String) this.arguments.get("name");
            bundle.putString("name", name);
        } else {
            bundle.putString("name", "");
        }

        if (this.arguments.containsKey("billIdentifier")) {
            String billIdentifier = (String) this.arguments.get("billIdentifier");
            bundle.putString("billIdentifier", billIdentifier);
        } else {
            bundle.putString("billIdentifier", "");
        }

        return bundle;
    }

    /**
     * Uses the same keys and defaults as toBundle, written into a new SavedStateHandle in the form
     * fromSavedStateHandle reads.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("operatorType")) {
            String operatorType = (String) this.arguments.get("operatorType");
            savedStateHandle.set("operatorType", operatorType);
        } else {
            savedStateHandle.set("operatorType", "");
        }

        if (this.arguments.containsKey("MyBillId")) {
            String myBillId = (String) this.arguments.get("MyBillId");
            savedStateHandle.set("MyBillId", myBillId);
        } else {
            savedStateHandle.set("MyBillId", "");
        }

        if (this.arguments.containsKey("name")) {
            String name = (String) this.arguments.get("name");
            savedStateHandle.set("name", name);
        } else {
            savedStateHandle.set("name", "");
        }

        if (this.arguments.containsKey("billIdentifier")) {
            String billIdentifier = (String) this.arguments.get("billIdentifier");
            savedStateHandle.set("billIdentifier", billIdentifier);
        } else {
            savedStateHandle.set("billIdentifier", "");
        }

        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Lists the raw map values in a fixed key order, so a key that was never set appears as
        // null.
        return "BillMobileInquiryFragmentArgs{operatorType=" + this.getOperatorType() + ", MyBillId=" + this.getMyBillId() + ", name=" + this.getName() + ", billIdentifier=" + this.getBillIdentifier() + "}";
    }
}
