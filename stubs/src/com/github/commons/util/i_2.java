/*
 * Stand-in for com.github.commons (not served): MD5 digests under their obfuscated names, as 32
 * lower-case hex digits: l = of a text's UTF-8 bytes, g = of a file's content (null when it can't
 * be read).
 */
package com.github.commons.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class i_2 {
    private i_2() {
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    @NonNull
    public static String l(@NonNull String text) {
        return hex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Nullable
    public static String g(@NonNull File file) {
        MessageDigest digest = md5();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return hex(digest.digest());
    }
}
