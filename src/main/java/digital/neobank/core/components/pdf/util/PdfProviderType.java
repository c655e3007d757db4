/*
 * Lists two PDF providers, each with a fixed integer code: INTERNAL 100 and GOOGLE 200.
 */
package digital.neobank.core.components.pdf.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PdfProviderType {

    INTERNAL(100),
    GOOGLE(200);

    private final int code;

    /**
     * Built once from values() when the class loads, so getEntries returns one shared list in
     * declaration order.
     */
    private static final EnumEntries<PdfProviderType> entries = EnumEntriesKt.enumEntries(values());

    PdfProviderType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static EnumEntries<PdfProviderType> getEntries() {
        return entries;
    }

}
