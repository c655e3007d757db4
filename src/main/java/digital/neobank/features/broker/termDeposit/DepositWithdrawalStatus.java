package digital.neobank.features.broker.termDeposit;

import androidx.annotation.Keep;

@Keep
public enum DepositWithdrawalStatus {

    /**
     * Each constant carries a Persian display label returned by getText; the label is user-facing
     * text, so changing it changes what the screen shows.
     */
    PENDING("وضعیت اولیه"),
    CONTRACT_SIGNED("قرارداد امضا شده"),
    PROCESSING("در حال پردازش"),
    SUCCEEDED("برداشت موفق"),
    FAILED("برداشت ناموفق");

    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());
    private final String text;

    DepositWithdrawalStatus(String text) {
        this.text = text;
    }

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getText() {
        return text;
    }
}
