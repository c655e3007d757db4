/*
 * Holds the navigation argument "id" for the reject-account screen in a map, read from a Bundle or
 * SavedStateHandle and written back to either. A missing key defaults to an empty string, while a
 * key that is present but holds null is rejected, so getId is non-null after either factory.
 * equals, hashCode and toString all go through the same map entry.
 */
package digital.neobank.features.profile;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileRejectAccountFragmentArgs implements NavArgs {
   /**
    * Keyed by argument name. Both factories always store "id", so every instance they build
    * carries exactly one entry.
    */
   private final HashMap arguments;

   private ProfileRejectAccountFragmentArgs() {
      this.arguments = new HashMap();
   }

   public static ProfileRejectAccountFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
      ProfileRejectAccountFragmentArgs args = new ProfileRejectAccountFragmentArgs();
      // contains() tells an absent key, which takes the default, apart from a key set to null,
      // which throws.
      if (savedStateHandle.contains("id")) {
         String id = (String) savedStateHandle.get("id");
         if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("id", id);
      } else {
         args.arguments.put("id", "");
      }

      return args;
   }

   public static ProfileRejectAccountFragmentArgs fromBundle(Bundle bundle) {
      ProfileRejectAccountFragmentArgs args = new ProfileRejectAccountFragmentArgs();

      // The check goes through CoreUiHelpers.hasBundleKey, since Bundle.getString alone returns
      // null both for a missing key and for a stored null.
      if (CoreUiHelpers.hasBundleKey(ProfileRejectAccountFragmentArgs.class, bundle, "id")) {
         String id = bundle.getString("id");

         if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
         } else {
            args.arguments.put("id", id);
            return args;
         }
      } else {
         args.arguments.put("id", "");
         return args;
      }
   }

   public String getId() {
      return (String) this.arguments.get("id");
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // The else branch writes the same default the factories use, so a round trip through a
      // Bundle keeps the value.
      if (this.arguments.containsKey("id")) {
         bundle.putString("id", (String) this.arguments.get("id"));
      } else {
         bundle.putString("id", "");
      }

      return bundle;
   }

   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle savedStateHandle = new SavedStateHandle();
      if (this.arguments.containsKey("id")) {
         savedStateHandle.set("id", (String) this.arguments.get("id"));
      } else {
         savedStateHandle.set("id", "");
      }

      return savedStateHandle;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ProfileRejectAccountFragmentArgs that = (ProfileRejectAccountFragmentArgs)other;
         // Key presence is compared first, so an instance holding "id" never equals one whose map
         // lacks it, even if both getId calls return null.
         if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
         } else if (this.getId() != null) {
            if (!this.getId().equals(that.getId())) {
               return false;
            }
         } else if (that.getId() != null) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // result is 31 after this step, so the hash is 31 plus the string's hash, or exactly 31 when
      // getId is null.
      result = 31 * result;
      int idHash;
      if (this.getId() != null) {
         idHash = this.getId().hashCode();
      } else {
         idHash = 0;
      }

      return result + idHash;
   }

   @Override
   public String toString() {
      return "ProfileRejectAccountFragmentArgs{id=" + this.getId() + "}";
   }

   /**
    * Copies the given map's entries as they are, with no null check or default applied.
    */
   private ProfileRejectAccountFragmentArgs(HashMap map) {
      this();
      this.arguments.putAll(map);
   }
}
