package digital.neobank.core.util

/**
 * Registry of accounts, parsed on first access from a raw string into a list of [Account] objects.
 */
object AccountList {
    data class Account(
        val name: String,
        val nationalCode: String,
        val password: String
    )

    // Separators
    private const val ENTRY_SEPARATOR = ";"
    private const val FIELD_SEPARATOR = ","
    private const val FIELD_COUNT = 3

    // Lazy parsing: split the raw string and map entries to Account
    @get:JvmName("parsedAccounts")
    private val accounts: List<Account> by lazy {
        // An empty input splits into a single blank entry, which is rejected, so this list is
        // always empty and hasAccounts returns false.
        parse("")
    }

    /**
     * Parses a raw string of accounts into a list of [Account].
     * @param raw Raw accounts string formatted as "Name,NationalCode,Password;"
     */
    private fun parse(raw: String): List<Account> =
        raw.split(ENTRY_SEPARATOR)
            .mapNotNull { entry ->
                val fields = entry.split(FIELD_SEPARATOR).map { it.trim() }
                // An entry counts only with exactly three non-blank trimmed fields; extra commas
                // or a trailing separator make it get skipped, not fail.
                if (fields.size == FIELD_COUNT && fields.all { it.isNotEmpty() }) {
                    Account(
                        name = fields[0],
                        nationalCode = fields[1],
                        password = fields[2]
                    )
                } else null
            }

    fun getAccounts() = accounts

    fun hasAccounts(): Boolean = getAccounts().isNotEmpty()

}
