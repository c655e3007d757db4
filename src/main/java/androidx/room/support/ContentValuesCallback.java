/*
 * Two callbacks share one class, and the constructor that runs picks between them. The String and
 * ContentValues constructor sets kind 0, so invoke sends them, with the count, to insertValues
 * along with the database argument. The CharSequence and callback constructor sets kind 1, so
 * invoke calls transformAt with the argument unboxed as an int.
 */
package androidx.room.support;

import db.SupportSQLiteDatabase;
import functions.UnaryFunction;

import android.content.ContentValues;

import kotlin.text.CharSequenceTransforms;

public final class ContentValuesCallback implements UnaryFunction {

    public final int kind;
    public final int count;
    public final CharSequence text;
    /**
     * Holds the ContentValues for kind 0 or the UnaryFunction for kind 1. The cast in invoke is
     * valid only because each constructor pairs this field with the matching kind.
     */
    public final Object argument;

    public ContentValuesCallback(CharSequence charSequence, int count, UnaryFunction valueCallback) {
        this.kind = 1;
        this.count = count;
        this.text = charSequence;
        this.argument = valueCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SupportDatabaseHelper.ConfirmScreenDirectionBuilder.insertValues((String) this.text, this.count, (ContentValues) this.argument, (SupportSQLiteDatabase) obj);
            default:
                return CharSequenceTransforms.transformAt(this.count, this.text, (UnaryFunction) this.argument, ((Integer) obj).intValue());
        }
    }

    public ContentValuesCallback(String str, int count, ContentValues contentValues) {
        this.kind = 0;
        this.text = str;
        this.count = count;
        this.argument = contentValues;
    }
}
