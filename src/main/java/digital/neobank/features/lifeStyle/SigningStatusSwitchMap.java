/*
 * Builds an int table at class load, indexed by SigningStatus ordinal. WAIT_FOR_CLIENT_SIGN,
 * PROCESSING, SIGN_COMPLETED and FAILED get case numbers 1 to 4 in that order, and any other
 * constant reads 0.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.features.directDebit.SigningStatus;

// Maps SigningStatus ordinals to switch case indices.
public abstract class SigningStatusSwitchMap {
   public static final int[] $SwitchMap$digital$neobank$features$directDebit$SigningStatus;

   static {
      int[] map = new int[SigningStatus.values().length];
      // A NoSuchFieldError for a constant missing at run time is swallowed, leaving its slot at 0.
      try {
         map[SigningStatus.WAIT_FOR_CLIENT_SIGN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SigningStatus.PROCESSING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SigningStatus.SIGN_COMPLETED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SigningStatus.FAILED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$directDebit$SigningStatus = map;
   }
}
