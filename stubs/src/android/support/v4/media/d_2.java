/*
 * Stand-in for an outlined helper (not served; obfuscated name and package kept): starts a
 * StringBuilder with the given text, as the compiler's outlined string building does.
 */
package android.support.v4.media;

import androidx.annotation.NonNull;

public final class d_2 {
    private d_2() {
    }

    @NonNull
    public static StringBuilder a(String text) {
        return new StringBuilder().append(text);
    }
}
