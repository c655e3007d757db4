/*
 * Builds, once at class load, a table from each SatnaDocumentType constant's ordinal to a small
 * case number, so a switch can branch on fixed ints that do not shift if the enum's declaration
 * order changes.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

// Maps SatnaDocumentType ordinals to the case labels of a switch over that enum.
public abstract class SatnaDocumentTypeOrdinals {
  public static final int[] $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$satnaPlus$satnaMoreThan200$SatnaSelectDocumentTypeFragment$SatnaDocumentType;

  static {
    // Sized to the enum's current constant count; unassigned slots stay 0, distinct from the three
    // numbers set below.
    int[] mapping = new int[SatnaSelectDocumentTypeFragment.SatnaDocumentType.values().length];
    // Each assignment has its own try, so a constant missing from the enum at run time
    // (NoSuchFieldError) skips only that entry and class initialization still succeeds.
    try {
      mapping[SatnaSelectDocumentTypeFragment.SatnaDocumentType.PSITIVE_DOCUMENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SatnaSelectDocumentTypeFragment.SatnaDocumentType.TO_COMPANY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SatnaSelectDocumentTypeFragment.SatnaDocumentType.TO_PERSON.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$satnaPlus$satnaMoreThan200$SatnaSelectDocumentTypeFragment$SatnaDocumentType = mapping;
  }
}
