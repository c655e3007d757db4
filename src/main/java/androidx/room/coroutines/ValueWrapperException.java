/*
 * A Throwable that carries an arbitrary object, readable later through getValue.
 */
package androidx.room.coroutines;

public final class ValueWrapperException extends Throwable {
    private final Object value;

    public ValueWrapperException(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }
}
