/*
 * Defers one of three AppModulesKt calls on a stored opener and SQL string until invoke runs. Kind
 * 0 picks prepareConnection, kind 1 picks prepareStatement, and any other value picks
 * bindStatement. All fields are final, so every call repeats the same choice.
 */
package androidx.room.coroutines;

import functions.NullaryFunction;

import sqlite.SqliteOpener;

public final class StatementSupplier implements NullaryFunction {

    public final int kind;

    public final SqliteOpener opener;
    public final String sql;

    public StatementSupplier(SqliteOpener sqliteOpener, String str, int kind) {
        this.kind = kind;
        this.opener = sqliteOpener;
        this.sql = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppModulesKt.prepareConnection(this.opener, this.sql);
            case 1:
                return AppModulesKt.prepareStatement(this.opener, this.sql);
            default:
                return AppModulesKt.bindStatement(this.opener, this.sql);
        }
    }
}
