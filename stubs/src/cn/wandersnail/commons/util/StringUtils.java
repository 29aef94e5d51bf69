/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): a random UUID string.
 */
package cn.wandersnail.commons.util;

import java.util.UUID;

public final class StringUtils {
    private StringUtils() {
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
