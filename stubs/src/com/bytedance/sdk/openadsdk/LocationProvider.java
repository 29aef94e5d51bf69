// Stand-in for the location type the ByteDance privacy controller may hand the SDK (the app
// hands null).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
