/*
 * Binds one int to one of five targets chosen by kind, and invoke supplies the second argument.
 * Kinds 0 to 2 pass the int to the cursor readers with the argument cast to SupportSQLiteDatabase.
 * Kind 3 passes it to CollectionIndexing.atIndex with the argument unboxed as an int, and any
 * other kind uses SequenceIndexing.atIndex the same way.
 */
package androidx.room.support;

import db.SupportSQLiteDatabase;
import functions.UnaryFunction;

import kotlin.collections.CollectionIndexing;
import kotlin.sequences.SequenceIndexing;

public final class CursorFunctionAdapter implements UnaryFunction {

    public final int kind;
    public final int value;

    /**
     * The bound value comes first and the kind second, the reverse of the field order.
     */
    public CursorFunctionAdapter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int captured = this.value;
        switch (this.kind) {
            case 0:
                return SupportDatabaseHelper.ConfirmScreenDirectionBuilder.readCursorIndex(captured, (SupportSQLiteDatabase) obj);
            case 1:
                return SupportDatabaseHelper.ConfirmScreenDirectionBuilder.readCursorValue(captured, (SupportSQLiteDatabase) obj);
            case 2:
                return SupportDatabaseHelper.ConfirmScreenDirectionBuilder.readCursorString(captured, (SupportSQLiteDatabase) obj);
            case 3:
                return CollectionIndexing.atIndex(captured, ((Integer) obj).intValue());
            default:
                return SequenceIndexing.atIndex(captured, ((Integer) obj).intValue());
        }
    }
}
