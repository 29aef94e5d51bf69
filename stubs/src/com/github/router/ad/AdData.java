/*
 * Stand-in for com.github.router.ad (ad router, not served): the server's ad data (read from JSON
 * as part of the app information), with the fields its callers read and write.
 */
package com.github.router.ad;

import java.util.List;

public class AdData {
    /** Whether the server lets ads show at all. */
    public Boolean canShow;
    public List<AdAccount> accounts;
    public Config config;

    public static class Config {
        /** Ids of the usable accounts, comma separated. */
        public String availableAccounts;
    }
}
