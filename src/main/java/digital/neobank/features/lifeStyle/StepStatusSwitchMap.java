/*
 * Builds an int table at class load, indexed by StepStatus ordinal, so a switch can branch on an
 * int. SUCCEEDED through NOT_STARTED get case numbers 1 to 5 in the order listed.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.features.advanceMoney.StepStatus;

// Maps StepStatus ordinals to switch case indices.
public abstract class StepStatusSwitchMap {
   public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$StepStatus;

   static {
      int[] map = new int[StepStatus.values().length];
      try {
         map[StepStatus.SUCCEEDED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[StepStatus.FAILED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[StepStatus.EXPIRED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[StepStatus.IN_PROGRESS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         // NOT_STARTED becomes 5. A StepStatus constant not listed here, or one missing at run
         // time, reads 0 from the table.
         map[StepStatus.NOT_STARTED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$advanceMoney$StepStatus = map;
   }
}
