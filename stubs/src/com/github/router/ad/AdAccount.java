/*
 * Stand-in for com.github.router.ad (ad router, not served): one ad account of the server's ad
 * data (read from JSON), with the fields its callers read.
 */
package com.github.router.ad;

public class AdAccount {
    public String id;
    /** The ad platform, e.g. "huawei". */
    public String platform;
}
