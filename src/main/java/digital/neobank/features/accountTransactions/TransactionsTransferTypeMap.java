/*
 * Builds, once at class load, a lookup from each TransactionsTransferType ordinal to a case number
 * from 1 to 6, so code switching over the enum can index this array with ordinal() and then switch
 * on plain ints.
 */
package digital.neobank.features.accountTransactions;

public abstract class TransactionsTransferTypeMap {
    public static final int[] $SwitchMap$digital$neobank$features$accountTransactions$TransactionsTransferType;

    // Each entry is guarded in case the constant is missing at runtime
    static {
        // Sized from values(), so any ordinal left unassigned keeps the value 0, which matches
        // none of the cases 1 to 6.
        int[] iArr = new int[TransactionsTransferType.values().length];
        try {
            iArr[TransactionsTransferType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TransactionsTransferType.INTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TransactionsTransferType.SATNA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TransactionsTransferType.POL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TransactionsTransferType.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TransactionsTransferType.PAYA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$accountTransactions$TransactionsTransferType = iArr;
    }
}
