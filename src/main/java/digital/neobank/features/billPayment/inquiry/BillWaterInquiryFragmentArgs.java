/*
 * Holds three string navigation arguments for the water bill inquiry screen, billId, name and
 * billIdentifier, in a single HashMap and converts them to and from a Bundle or a
 * SavedStateHandle. Each factory defaults a missing key to an empty string and throws
 * IllegalArgumentException for a key present with null, so factory-built instances carry all three
 * non-null strings. equals, hashCode and toString read the values back through the getters.
 */
package digital.neobank.features.billPayment.inquiry;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillWaterInquiryFragmentArgs implements NavArgs {
    /**
     * Every value is a String, and each getter casts it when it is read.
     */
    private final HashMap arguments = new HashMap();

    private BillWaterInquiryFragmentArgs() {
    }

    /**
     * Copies the given entries as they are; keys missing from that map stay missing until toBundle
     * or toSavedStateHandle writes defaults for them.
     */
    private BillWaterInquiryFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Keys are read independently, so an empty or absent billId does not stop name and
     * billIdentifier from being read.
     */
    public static BillWaterInquiryFragmentArgs fromBundle(Bundle bundle) {
        BillWaterInquiryFragmentArgs billWaterInquiryFragmentArgs = new BillWaterInquiryFragmentArgs();
        // Presence of billId is tested through CoreUiHelpers.hasBundleKey with this class, while
        // name and billIdentifier use Bundle.containsKey.
        if (CoreUiHelpers.hasBundleKey(BillWaterInquiryFragmentArgs.class, bundle, "billId")) {
            String string = bundle.getString("billId");
            if (string != null) {
                billWaterInquiryFragmentArgs.arguments.put("billId", string);
            } else {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Defaulting to an empty string rather than leaving the key out keeps getBillId
            // non-null for instances from this factory.
            billWaterInquiryFragmentArgs.arguments.put("billId", "");
        }
        if (bundle.containsKey("name")) {
            String string2 = bundle.getString("name");
            if (string2 != null) {
                billWaterInquiryFragmentArgs.arguments.put("name", string2);
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            billWaterInquiryFragmentArgs.arguments.put("name", "");
        }
        if (bundle.containsKey("billIdentifier")) {
            String string3 = bundle.getString("billIdentifier");
            if (string3 != null) {
                billWaterInquiryFragmentArgs.arguments.put("billIdentifier", string3);
            } else {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }
        } else {
            billWaterInquiryFragmentArgs.arguments.put("billIdentifier", "");
        }
        return billWaterInquiryFragmentArgs;
    }

    /**
     * Same rules as fromBundle, reading from a SavedStateHandle; a stored value that is not a
     * String throws ClassCastException at the cast.
     */
    public static BillWaterInquiryFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BillWaterInquiryFragmentArgs billWaterInquiryFragmentArgs = new BillWaterInquiryFragmentArgs();
        if (savedStateHandle.contains("billId")) {
            String str = (String) savedStateHandle.get("billId");
            if (str != null) {
                billWaterInquiryFragmentArgs.arguments.put("billId", str);
            } else {
                throw new IllegalArgumentException("Argument \"billId\" is marked as non-null but was passed a null value.");
            }
        } else {
            billWaterInquiryFragmentArgs.arguments.put("billId", "");
        }
        if (savedStateHandle.contains("name")) {
            String str2 = (String) savedStateHandle.get("name");
            if (str2 != null) {
                billWaterInquiryFragmentArgs.arguments.put("name", str2);
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            billWaterInquiryFragmentArgs.arguments.put("name", "");
        }
        if (savedStateHandle.contains("billIdentifier")) {
            String str3 = (String) savedStateHandle.get("billIdentifier");
            if (str3 != null) {
                billWaterInquiryFragmentArgs.arguments.put("billIdentifier", str3);
            } else {
                throw new IllegalArgumentException("Argument \"billIdentifier\" is marked as non-null but was passed a null value.");
            }
        } else {
            billWaterInquiryFragmentArgs.arguments.put("billIdentifier", "");
        }
        return billWaterInquiryFragmentArgs;
    }

    /**
     * Returns the stored value directly; null is only possible for an instance whose map lacked
     * the key.
     */
    public String getBillId() {
        return (String) this.arguments.get("billId");
    }

    public String getBillIdentifier() {
        return (String) this.arguments.get("billIdentifier");
    }

    public String getName() {
        return (String) this.arguments.get("name");
    }

    /**
     * Always writes all three keys, using an empty string for any that are absent, so the
     * receiving side finds a complete set.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("billId")) {
            bundle.putString("billId", (String) this.arguments.get("billId"));
        } else {
            bundle.putString("billId", "");
        }
        if (this.arguments.containsKey("name")) {
            bundle.putString("name", (String) this.arguments.get("name"));
        } else {
            bundle.putString("name", "");
        }
        if (this.arguments.containsKey("billIdentifier")) {
            bundle.putString("billIdentifier", (String) this.arguments.get("billIdentifier"));
        } else {
            bundle.putString("billIdentifier", "");
        }
        return bundle;
    }

    /**
     * Builds a fresh SavedStateHandle with the same three keys and defaults as toBundle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("billId")) {
            savedStateHandle.set("billId", (String) this.arguments.get("billId"));
        } else {
            savedStateHandle.set("billId", "");
        }
        if (this.arguments.containsKey("name")) {
            savedStateHandle.set("name", (String) this.arguments.get("name"));
        } else {
            savedStateHandle.set("name", "");
        }
        if (this.arguments.containsKey("billIdentifier")) {
            savedStateHandle.set("billIdentifier", (String) this.arguments.get("billIdentifier"));
        } else {
            savedStateHandle.set("billIdentifier", "");
        }
        return savedStateHandle;
    }

    /**
     * Checks presence and then value for billId, then name, then billIdentifier, and stops at the
     * first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BillWaterInquiryFragmentArgs billWaterInquiryFragmentArgs = (BillWaterInquiryFragmentArgs) obj;
        // The presence check keeps an absent key from matching a key stored with null, since both
        // read as null through the getter.
        if (this.arguments.containsKey("billId") != billWaterInquiryFragmentArgs.arguments.containsKey("billId")) {
            return false;
        }
        if (getBillId() == null ? billWaterInquiryFragmentArgs.getBillId() != null : !getBillId().equals(billWaterInquiryFragmentArgs.getBillId())) {
            return false;
        }
        if (this.arguments.containsKey("name") != billWaterInquiryFragmentArgs.arguments.containsKey("name")) {
            return false;
        }
        if (getName() == null ? billWaterInquiryFragmentArgs.getName() != null : !getName().equals(billWaterInquiryFragmentArgs.getName())) {
            return false;
        }
        // The final key's presence and value checks are combined into a single return expression
        // using the same null-aware comparison.
        return this.arguments.containsKey("billIdentifier") == billWaterInquiryFragmentArgs.arguments.containsKey("billIdentifier") && (getBillIdentifier() == null ? billWaterInquiryFragmentArgs.getBillIdentifier() == null : getBillIdentifier().equals(billWaterInquiryFragmentArgs.getBillIdentifier()));
    }

    @Override
    public int hashCode() {
        // For hash codes a, b and c of billId, name and billIdentifier, the result is ((a + 31) *
        // 31 + b) * 31 + c, which is 961a + 29791 + 31b + c with int overflow wrapping. Null
        // strings count as 0, and key presence is not hashed.
        return (((((getBillId() != null ? getBillId().hashCode() : 0) + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + (getBillIdentifier() != null ? getBillIdentifier().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows the three values in the same order that equals compares them.
        return "BillWaterInquiryFragmentArgs{billId=" + getBillId() + ", name=" + getName() + ", billIdentifier=" + getBillIdentifier() + "}";
    }
}
