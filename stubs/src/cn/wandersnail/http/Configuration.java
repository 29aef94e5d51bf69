/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): settings of one request, read by
 * EasyHttp.
 */
package cn.wandersnail.http;

import java.util.Map;

public class Configuration {
    /** Whole-call timeout in seconds; 0 or less: none. */
    public int callTimeout;
    /** Extra request headers; null values are left out. May be null. */
    public Map<String, String> headers;
}
