/*
 * Holds an array that turns SectionType ordinals into case numbers 1 to 3 for a switch over that
 * enum; unlisted slots stay 0.
 */
package digital.neobank.features.campaign.inviteFriends;

import digital.neobank.features.campaign.SectionType;

// Maps SectionType ordinals to the case labels of an enum switch.
public abstract class SectionTypeSwitchMap {
  public static final int[] $SwitchMap$digital$neobank$features$campaign$SectionType;
    static {
      int[] mapping = new int[SectionType.values().length];
      // Separate try blocks mean a constant absent at run time, which raises NoSuchFieldError,
      // leaves only its own slot at 0.
      try {
        mapping[SectionType.DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[SectionType.REWARD_DESCRIPTION_LIST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[SectionType.BRIEF_REWARD_RESULT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$campaign$SectionType = mapping;
  }
    }
