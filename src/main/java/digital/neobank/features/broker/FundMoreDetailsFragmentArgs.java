package digital.neobank.features.broker;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The fund details pages' argument: the fund's code ("fundDsCode", as the buy and sell screens hand it). */
public class FundMoreDetailsFragmentArgs implements NavArgs {
    private final String fundDsCode;

    private FundMoreDetailsFragmentArgs(String fundDsCode) {
        this.fundDsCode = fundDsCode;
    }

    public static FundMoreDetailsFragmentArgs fromBundle(Bundle bundle) {
        return new FundMoreDetailsFragmentArgs(bundle.getString("fundDsCode"));
    }

    public String getFundDsCode() {
        return fundDsCode;
    }
}
