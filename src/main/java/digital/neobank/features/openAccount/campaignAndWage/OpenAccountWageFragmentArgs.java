/*
 * Holds the wage screen's four navigation arguments in one map and converts them to and from the
 * Bundle and SavedStateHandle forms. The two static factories default goToConfirm to false. They
 * reject a missing or null title, description or response with IllegalArgumentException, so any
 * instance they return holds all four keys. toBundle and toSavedStateHandle write the same keys
 * back. equals, hashCode and toString read everything through the typed getters.
 */
package digital.neobank.features.openAccount.campaignAndWage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.openAccount.ConfigurationWithItems;

import java.io.Serializable;
import java.util.HashMap;

public class OpenAccountWageFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name, with getters that cast on read. The key strings used here,
     * in the factories and in the writers must stay identical, or a getter will read null.
     */
    private final HashMap arguments = new HashMap();

    private OpenAccountWageFragmentArgs() {

    }

    /**
     * Presence is tested with contains before get. A key stored with a null value therefore counts
     * as present and then fails the non-null check rather than the missing-key check.
     */
    public static OpenAccountWageFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OpenAccountWageFragmentArgs args = new OpenAccountWageFragmentArgs();
        boolean goToConfirm;
        if (savedStateHandle.contains("goToConfirm")) {
            // The stored value is cast to Boolean and unboxed into a primitive, so the entry has
            // to hold a Boolean.
            goToConfirm = (Boolean)savedStateHandle.get("goToConfirm");
            args.arguments.put("goToConfirm", goToConfirm);
        } else {
            args.arguments.put("goToConfirm", false);
        }

        // Keys are checked in the order goToConfirm, title, description, response. The first
        // failure throws, and later keys are never read.
        if (savedStateHandle.contains("title")) {
            String title = (String)savedStateHandle.get("title");
            if (title != null) {
                args.arguments.put("title", title);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("description")) {
            String description = (String)savedStateHandle.get("description");
            if (description != null) {
                args.arguments.put("description", description);
            } else {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("response")) {
            ConfigurationWithItems configurationWithItems =
                    (ConfigurationWithItems)savedStateHandle.get("response");
            if (configurationWithItems != null) {
                args.arguments.put("response", configurationWithItems);
            } else {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    /**
     * Reads the same four keys from a Bundle, with the same false default for goToConfirm and the
     * same exceptions for the three required keys as fromSavedStateHandle.
     */
    public static OpenAccountWageFragmentArgs fromBundle(Bundle bundle) {
        OpenAccountWageFragmentArgs args = new OpenAccountWageFragmentArgs();
        // Presence of goToConfirm is checked through CoreUiHelpers.hasBundleKey, while the other
        // three keys use Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(OpenAccountWageFragmentArgs.class,bundle, "goToConfirm")) {
            boolean goToConfirm = bundle.getBoolean("goToConfirm");
            args.arguments.put("goToConfirm", goToConfirm);
        } else {
            args.arguments.put("goToConfirm", false);
        }

        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            if (title != null) {
                args.arguments.put("title", title);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("description")) {
            String description = bundle.getString("description");
            if (description != null) {
                args.arguments.put("description", description);
            } else {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("response")) {
            // The type check runs before the value is read. A ConfigurationWithItems that is
            // neither Parcelable nor Serializable fails here with UnsupportedOperationException
            // even when the bundle holds a value.
            if (!Parcelable.class.isAssignableFrom(ConfigurationWithItems.class) && !Serializable.class.isAssignableFrom(ConfigurationWithItems.class)) {
                throw new UnsupportedOperationException(ConfigurationWithItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            ConfigurationWithItems configurationWithItems = (ConfigurationWithItems)bundle.get("response");
            if (configurationWithItems != null) {
                args.arguments.put("response", configurationWithItems);
            } else {
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    /**
     * Unboxes the stored Boolean. After either factory the key is always set, so the cast has a
     * value to work on.
     */
    public boolean getGoToConfirm() {
        return (Boolean)this.arguments.get("goToConfirm");
    }

    public String getTitle() {
        return (String)this.arguments.get("title");
    }

    public String getDescription() {
        return (String)this.arguments.get("description");
    }
    public ConfigurationWithItems getResponse() {
        return (ConfigurationWithItems)this.arguments.get("response");
    }

    /**
     * Each key's presence is compared before its value, so two instances differ when one lacks a
     * key the other has. goToConfirm is compared as a primitive, and the other three with equals,
     * where null matches only null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            OpenAccountWageFragmentArgs that = (OpenAccountWageFragmentArgs)object;
            if (this.arguments.containsKey("goToConfirm") != that.arguments.containsKey("goToConfirm")) {
                return false;
            } else if (this.getGoToConfirm() != that.getGoToConfirm()) {
                return false;
            }  else if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            } else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            } else if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
                return false;
            } else if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
                return false;
            } else if (this.arguments.containsKey("response") != that.arguments.containsKey("response")) {
                return false;
            } else if (this.getResponse() != null ? !this.getResponse().equals(that.getResponse()) : that.getResponse() != null) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * goToConfirm is always written, falling back to false. title and description are written only
     * when their keys exist, and a key that holds null is written as null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("goToConfirm")) {
            boolean goToConfirm = (Boolean)this.arguments.get("goToConfirm");
            bundle.putBoolean("goToConfirm", goToConfirm);
        } else {
            bundle.putBoolean("goToConfirm", false);
        }

        if (this.arguments.containsKey("title")) {
            String title = (String)this.arguments.get("title");
            bundle.putString("title", title);
        }
        if (this.arguments.containsKey("description")) {
            String description = (String)this.arguments.get("description");
            bundle.putString("description", description);
        }

        if (this.arguments.containsKey("response")) {
            ConfigurationWithItems response = (ConfigurationWithItems)this.arguments.get("response");
            // A null response takes the Parcelable branch even for a Serializable-only type, since
            // putParcelable accepts null. A non-null value goes the Serializable route only when
            // the type is not Parcelable.
            if (Parcelable.class.isAssignableFrom(ConfigurationWithItems.class) || response == null) {
                bundle.putParcelable("response", (Parcelable)Parcelable.class.cast(response));
            } else {
                if (!Serializable.class.isAssignableFrom(ConfigurationWithItems.class)) {
                    throw new UnsupportedOperationException(ConfigurationWithItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("response", (Serializable)Serializable.class.cast(response));
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key. fromSavedStateHandle on the result gives back an equal
     * instance when all four values are present and non-null.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("goToConfirm")) {
            boolean goToConfirm = (Boolean)this.arguments.get("goToConfirm");
            savedStateHandle.set("goToConfirm", goToConfirm);
        } else {
            savedStateHandle.set("goToConfirm", false);
        }

        if (this.arguments.containsKey("title")) {
            String title = (String)this.arguments.get("title");
            savedStateHandle.set("title", title);
        }
        if (this.arguments.containsKey("description")) {
            String description = (String)this.arguments.get("description");
            savedStateHandle.set("description", description);
        }
        if (this.arguments.containsKey("response")) {
            ConfigurationWithItems response = (ConfigurationWithItems)this.arguments.get("response");
            if (Parcelable.class.isAssignableFrom(ConfigurationWithItems.class) || response == null) {
                savedStateHandle.set("response", (Parcelable)Parcelable.class.cast(response));
            } else {
                if (!Serializable.class.isAssignableFrom(ConfigurationWithItems.class)) {
                    throw new UnsupportedOperationException(ConfigurationWithItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                savedStateHandle.set("response", (Serializable)Serializable.class.cast(response));
            }
        }
        return savedStateHandle;
    }

    /**
     * Folds the four values into one int, starting from 1 and multiplying by 31 at each step. The
     * flag adds 1 or 0, and a null string or response adds 0. Example: goToConfirm true with the
     * other three null gives 31*1+1 = 32, then 992, 30752 and finally 953312.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getGoToConfirm() ? 1 : 0);
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
        result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OpenAccountWageFragmentArgs{goToConfirm=" + this.getGoToConfirm() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", response=" + this.getResponse() + "}";
    }

    /**
     * Copies every entry of the given map into this instance's own map. None of the presence or
     * null checks the factories apply run here.
     */
    private OpenAccountWageFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

}
