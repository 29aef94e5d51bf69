/*
 * The library's entry point: one instance (MKMPImpl) holds the API client, the app's storage,
 * the ad provider, the privacy state and the device identifiers that the ad SDKs may read.
 */
package galbedex.lib;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.router.ad.AdProvider;
import com.github.router.ad.CustomAdController;
import com.tencent.mmkv.MMKV;

import galbedex.lib.entity.LocationOption;
import galbedex.lib.entity.Theme;
import galbedex.lib.impl.MKMPImpl;
import galbedex.lib.iter.InitDataProvider;
import galbedex.lib.net.Api;

public interface MKMP {
    /**
     * Interface fields are implicitly static and final, so this one MKMPImpl is created when MKMP
     * is first initialized and is shared by every caller, AppConfig2.getConfig included.
     */
    MKMP instance = new MKMPImpl();

    static MKMP getInstance() {
        return instance;
    }

    /**
     * Marked non-null: AbstractPayViewModel calls it directly to load goods, place orders and
     * query order status.
     */
    @NonNull
    Api api();

    long appFirstRunTimestamp();

    boolean canAdShow();

    boolean canReadAppList();

    boolean canReadLocation();

    boolean canReadMacAddress();

    boolean canReadPhoneState();

    boolean canUseAndroidId();

    boolean canUseStorage();

    @NonNull
    Context context();

    void createAdProvider();

    @Nullable
    String geoAddress();

    /**
     * Nullable, so a caller must check for null before using the ad provider.
     */
    @Nullable
    AdProvider getAdProvider();

    @NonNull
    InitDataProvider getAppInfoProvider();

    @Nullable
    String getClientId();

    @Nullable
    String getImei();

    /**
     * Latitude and longitude are boxed and nullable, so either can be absent and must be checked
     * before use as a number.
     */
    @Nullable
    Double getLatitude();

    @NonNull
    LocationOption getLocationOption();

    @Nullable
    Integer getLocationTime();

    @Nullable
    Double getLongitude();

    @NonNull
    MMKV getMMKV();

    @Nullable
    String getMacAddress();

    @Nullable
    String getOaid();

    @NonNull
    Theme getTheme();

    @Nullable
    String getWxOpenId();

    @Nullable
    Boolean hasSimCard();

    void initialize(@NonNull Application application, @NonNull String key, @NonNull InitDataProvider provider);

    boolean isDebugMode();

    boolean isLogEnabled();

    boolean isOnForeground();

    boolean isPersonalAdsEnabled();

    boolean isPolicyAgreed();

    boolean isProgrammaticAdsEnabled();

    void locateByIp();

    void onAppBackFromBackground();

    void onAppToBackground();

    void onInitComplete();

    /**
     * AbstractPayViewModel hands Alipay's blocking pay call to this and then returns to the main
     * thread with runOnUiThread before it queries the result, because its LiveData values are set
     * on that thread.
     */
    void runOnIoThread(@NonNull Runnable runnable);

    void setCustomAdController(@NonNull CustomAdController controller);

    void setDebugMode(boolean debugMode);

    void setLogEnabled(boolean enabled);

    void setTheme(@NonNull Theme theme);

    boolean shakable();

    void submitPolicyAgreed(boolean isMain);

    boolean supportMultiProcess();

    boolean useHttps();

    int initTimeoutMillis();
}
