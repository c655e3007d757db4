package digital.neobank.core.di

import migration.b_2
import j0.d_2

class Migration10To11 : b_2(10, 11) {

    override fun b(database: d_2) {
        // The empty-string default lets existing rows take this NOT NULL column.
        database.k0("ALTER TABLE BankDto ADD COLUMN accountPrefix TEXT NOT NULL DEFAULT ''")
    }
}
