/*
 * Builds two int tables at class load, one for ICSStatus and one for MandateStatus. Each is
 * indexed by a constant's ordinal and holds its case number, so a switch on either status can
 * branch on an int. Constants that are not listed read 0.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.features.directDebit.ICSStatus;
import digital.neobank.features.directDebit.MandateStatus;

// Maps ICSStatus and MandateStatus ordinals to switch case indices.
public abstract class DirectDebitStatusSwitchMap {
   public static final int[] $SwitchMap$digital$neobank$features$directDebit$ICSStatus;
   public static final int[] $SwitchMap$digital$neobank$features$directDebit$MandateStatus;

   static {
      int[] icsMap = new int[ICSStatus.values().length];
      // NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0
      // instead of failing class setup.
      try {
         icsMap[ICSStatus.ONGOING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$directDebit$ICSStatus = icsMap;
      // DEBT_PASSED, ICS_PASSED and REJECTED get 1, 2 and 3, in that order.
      int[] mandateMap = new int[MandateStatus.values().length];
      try {
         mandateMap[MandateStatus.DEBT_PASSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mandateMap[MandateStatus.ICS_PASSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mandateMap[MandateStatus.REJECTED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$directDebit$MandateStatus = mandateMap;
   }
}
