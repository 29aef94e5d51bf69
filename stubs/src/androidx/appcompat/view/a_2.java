/*
 * Stand-in for a shrinker-outlined helper that the galbedex bindings call under the AppCompat
 * package (it is not part of the served AAR): joins a prefix and a value into text.
 */
package androidx.appcompat.view;

public final class a_2 {
    private a_2() {
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
