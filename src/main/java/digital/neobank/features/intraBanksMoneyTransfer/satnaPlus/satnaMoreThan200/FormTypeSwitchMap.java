/*
 * Builds an array once, at class load, from FormType ordinal to case number: COMPANY_FORM maps to
 * 1 and PERSON_FORM to 2, and any other ordinal is left at 0.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.features.intraBanksMoneyTransfer.FormType;

public abstract class FormTypeSwitchMap {

    public static final int[] $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$FormType;

    // Maps each form type ordinal to its switch case index.
    static {
        int[] mapping = new int[FormType.values().length];
        // A NoSuchFieldError for one constant is swallowed so that the other entry is still
        // filled.
        try {
            mapping[FormType.COMPANY_FORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FormType.PERSON_FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$intraBanksMoneyTransfer$FormType = mapping;
    }
}
