package androidx.navigation;

/**
 * Two separate flags, each with its own getter and setter. Both start false.
 */
public final class x0_2 {

    private boolean a;
    private boolean b;

    public final boolean a() {
        return this.a;
    }

    public final boolean b() {
        return this.b;
    }

    public final void c(boolean z) {
        this.a = z;
    }

    public final void d(boolean z) {
        this.b = z;
    }
}
