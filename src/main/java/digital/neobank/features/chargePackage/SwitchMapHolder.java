/*
 * Translates enum ordinals into fixed case numbers, so switches keep their meaning if constants
 * are reordered. MTN, MCI and RIGHTEL become 1, 2 and 3, and PRE_PAID and POST_PAID become 1 and
 * 2.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.features.internetPackage.OperatorType;
import digital.neobank.features.internetPackage.SimCardType;

// Ordinal lookup tables used by switches over OperatorType and SimCardType.
public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$digital$neobank$features$internetPackage$OperatorType;
   public static final int[] $SwitchMap$digital$neobank$features$internetPackage$SimCardType;

   static {
      // Sized from the current enum; any ordinal not assigned below stays 0, which matches no
      // case.
      int[] operatorTypeMap = new int[OperatorType.values().length];
      try {
         // Swallowing NoSuchFieldError lets a constant missing at runtime leave its slot 0 instead
         // of failing class initialization.
         operatorTypeMap[OperatorType.MTN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         operatorTypeMap[OperatorType.MCI.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         operatorTypeMap[OperatorType.RIGHTEL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$digital$neobank$features$internetPackage$OperatorType = operatorTypeMap;
      int[] simCardTypeMap = new int[SimCardType.values().length];
      try {
         simCardTypeMap[SimCardType.PRE_PAID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         simCardTypeMap[SimCardType.POST_PAID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$digital$neobank$features$internetPackage$SimCardType = simCardTypeMap;
   }
}
