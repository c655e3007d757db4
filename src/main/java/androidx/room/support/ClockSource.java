/*
 * Supplies a time value as a long count of milliseconds.
 */
package androidx.room.support;

public interface ClockSource {
    long getTimeMillis();
}
