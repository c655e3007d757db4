package digital.neobank.features.myAccounts;

import android.os.Bundle;

/**
 * The arguments of KycAccountFragment, as Safe Args would write them (this build runs no Safe Args): the account's
 * number, IBAN, bank name and bank logo. Only what the screen reads.
 */
public class KycAccountFragmentArgs {
    private final Bundle bundle;

    private KycAccountFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    public static KycAccountFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(KycAccountFragmentArgs.class.getClassLoader());
        return new KycAccountFragmentArgs(bundle);
    }

    public String getAccountNumber() {
        return bundle.getString("accountNumber");
    }

    public String getSheba() {
        return bundle.getString("sheba");
    }

    public String getBankName() {
        return bundle.getString("bankName");
    }

    public String getBankLogo() {
        return bundle.getString("bankLogo");
    }
}
