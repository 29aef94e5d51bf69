// Stand-in for the ByteDance load-type marker set on an AdSlot.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
