/*
 * Stand-in for androidx.renderscript.Allocation (renderscript support library, on no registry):
 * a block of values of one Type; only the type is kept.
 */
package androidx.renderscript;

public class Allocation {
    private final Type type;

    Allocation(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
