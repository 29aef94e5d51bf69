/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): settings of one request of the f_2 builders, under
 * the obfuscated names that callers use.
 */
package cn.wandersnail.http;

import java.util.Map;

public class c_2 {
    /** Whole-call timeout in seconds; 0 or less: none. */
    public int b;
    /** Set by callers (true for the API requests); what it switches is not known from them: not read here. */
    public Boolean g;
    /** Extra request headers; null values are left out. May be null. */
    public Map<String, String> headers;
}
