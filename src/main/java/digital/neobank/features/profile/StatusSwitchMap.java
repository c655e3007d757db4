/*
 * Holds two int arrays, indexed by enum ordinal, that turn CreateProtectedRequestStatus and
 * ChangeUserDocumentStatusType constants into small case numbers for switch statements. Both
 * arrays are filled once, in the static initializer, when the class is first loaded. Constants
 * without an entry map to 0.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.CreateProtectedRequestStatus;
import digital.neobank.features.myAccounts.ChangeUserDocumentStatusType;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus;
    public static final int[] $SwitchMap$digital$neobank$features$myAccounts$ChangeUserDocumentStatusType;

    // Ordinal lookup tables for switches over these enums.
    static {
        // The array is sized from values(), so every ordinal is a valid index. The mapping is
        // WAIT_FOR_ASSESSMENT to 1, WAIT_FOR_VERIFY to 2 and REJECTED to 3; any other constant
        // stays 0, which no case number uses.
        int[] statusMap = new int[CreateProtectedRequestStatus.values().length];
        // Each assignment sits in its own try block. If the enum lacks that constant at run time,
        // the NoSuchFieldError is dropped and only that entry stays 0.
        try {
            statusMap[CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CreateProtectedRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[CreateProtectedRequestStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus = statusMap;
        // The numbering is separate from the first table. REJECTED is 1 here but 3 there, so a
        // switch must read the table that matches its enum.
        int[] documentStatusMap = new int[ChangeUserDocumentStatusType.values().length];
        try {
            documentStatusMap[ChangeUserDocumentStatusType.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            documentStatusMap[ChangeUserDocumentStatusType.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$myAccounts$ChangeUserDocumentStatusType = documentStatusMap;
    }
}
