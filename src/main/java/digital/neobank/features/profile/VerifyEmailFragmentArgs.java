/*
 * Holds the required navigation argument "mail" for the email verification screen, read from a
 * Bundle or SavedStateHandle and written back to either. Both a missing key and a null value
 * throw, so each factory either returns an instance with a non-null mail or fails. equals,
 * hashCode and toString all read the one map entry.
 */
package digital.neobank.features.profile;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class VerifyEmailFragmentArgs implements NavArgs {
   /**
    * Name-to-value store for the argument, into which the factories put "mail" exactly once.
    */
   private final HashMap arguments;

   private VerifyEmailFragmentArgs() {
      this.arguments = new HashMap();
   }

   public static VerifyEmailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
      VerifyEmailFragmentArgs args = new VerifyEmailFragmentArgs();
      // An absent key is an error here, because the argument has no default value to fall back on.
      if (savedStateHandle.contains("mail")) {
         String mail = (String) savedStateHandle.get("mail");
         if (mail == null) {
            throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
         } else {
            args.arguments.put("mail", mail);
            return args;
         }
      } else {
         throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
      }
   }

   public static VerifyEmailFragmentArgs fromBundle(Bundle bundle) {
      VerifyEmailFragmentArgs args = new VerifyEmailFragmentArgs();

      // hasBundleKey tells a missing key apart from a stored null, which getString alone would
      // both report as null.
      if (CoreUiHelpers.hasBundleKey(VerifyEmailFragmentArgs.class, bundle, "mail")) {
         String mail = bundle.getString("mail");

         if (mail == null) {
            throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
         } else {
            args.arguments.put("mail", mail);
            return args;
         }
      } else {
         throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
      }
   }

   public String getMail() {
      return (String)this.arguments.get("mail");
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // With no "mail" entry the Bundle is returned empty, and reading it back through fromBundle
      // would then throw.
      if (this.arguments.containsKey("mail")) {
         bundle.putString("mail", (String)this.arguments.get("mail"));
      }

      return bundle;
   }

   public SavedStateHandle toSavedStateHandle() {
      SavedStateHandle savedStateHandle = new SavedStateHandle();
      // Same rule as toBundle: a missing entry leaves the handle empty, and fromSavedStateHandle
      // would reject it.
      if (this.arguments.containsKey("mail")) {
         savedStateHandle.set("mail", (String)this.arguments.get("mail"));
      }

      return savedStateHandle;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         VerifyEmailFragmentArgs that = (VerifyEmailFragmentArgs)other;
         // Key presence is compared before the values, so instances whose maps differ in the key
         // stay unequal even if both getMail calls return null.
         if (this.arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
            return false;
         } else if (this.getMail() != null) {
            if (!this.getMail().equals(that.getMail())) {
               return false;
            }
         } else if (that.getMail() != null) {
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
      // result becomes 31, so the hash is 31 plus the mail string's hash, or exactly 31 when mail
      // is null.
      result = 31 * result;
      int mailHash;
      if (this.getMail() != null) {
         mailHash = this.getMail().hashCode();
      } else {
         mailHash = 0;
      }

      return result + mailHash;
   }

   @Override
   public String toString() {
      return "VerifyEmailFragmentArgs{mail=" + this.getMail() + "}";
   }

   /**
    * Takes the given map's entries as they are, without the checks the factories apply.
    */
   private VerifyEmailFragmentArgs(HashMap map) {
      this();
      this.arguments.putAll(map);
   }
}
