/*
 * Fills a table once, in the static initializer, so that code switching over
 * RequiredExtraDocumentStepsType can branch on the fixed numbers 1 to 5 instead of raw ordinals.
 */
package digital.neobank.features.openAccount;

// Maps RequiredExtraDocumentStepsType ordinals to switch case numbers.
public abstract class RequiredExtraDocumentStepsTypeMapper {
    /**
     * Indexed by ordinal. Constants not listed below keep the array's default of 0, which none of
     * the assigned numbers uses.
     */
    public static final int[] $SwitchMap$digital$neobank$features$openAccount$RequiredExtraDocumentStepsType;

    static {
        // Sized from values() so that every constant's ordinal is a valid index, including
        // constants that get no number.
        int[] ordinals = new int[RequiredExtraDocumentStepsType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at runtime raises
            // NoSuchFieldError only for that entry and the rest are still filled.
            ordinals[RequiredExtraDocumentStepsType.EXTRA_MELLI_CARD_FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RequiredExtraDocumentStepsType.EXTRA_BIRTH_CERTIFICATE_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RequiredExtraDocumentStepsType.DRIVER_LICENCE_FRONT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all entries are set.
        $SwitchMap$digital$neobank$features$openAccount$RequiredExtraDocumentStepsType = ordinals;
    }
}
