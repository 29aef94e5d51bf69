/*
 * Base of the older screens' location service (TencentMapService, which locates). It is the
 * running instance that utils.AppConfig2 hands out (set in onCreate, cleared in onDestroy), keeps
 * the device heading from the rotation sensor (each change posted as a DegreeEvent), and decides
 * what becomes of a fix: one newer than the last location is queued for upload for the signed-in
 * user in the older data layer (NotUploadedPoint) and becomes the last location, and each new map
 * location is handed to the application's current city and address.
 */
package tech.eldetra.location.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import galbedex.lib.MKMP;
import galbedex.lib.entity.LocationOption;
import galbedex.lib.utils.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.greenrobot.eventbus.EventBus;
import tech.eldetra.location.MyApplication;
import tech.eldetra.location.data.DataSourceManager;
import tech.eldetra.location.data.entity.NotUploadedPoint;
import tech.eldetra.location.entity.DegreeEvent;
import tech.eldetra.location.entity.LocationInfo;
import tech.eldetra.location.entity.MapLocation;

public abstract class AbstractLocationService extends Service implements SensorEventListener {
    @Nullable
    private static AbstractLocationService running;

    /** Writes the queue off the main thread, one fix after the other. */
    private final ExecutorService storage = Executors.newSingleThreadExecutor();
    @Nullable
    private LocationInfo lastLocation;
    private float heading;

    /** The location service that runs now, else null. */
    @Nullable
    public static AbstractLocationService getRunning() {
        return running;
    }

    /** Starts or restarts locating as the library's location option says (once or continuously). */
    public abstract void refreshState();

    public abstract void stopTracking();

    protected abstract void releaseResources();

    /** The latest fix, null before the first. */
    @Nullable
    public abstract MapLocation getCurrentLocation();

    /** Degrees clockwise from north that the device faces. */
    public float getHeading() {
        return heading;
    }

    /** Switches between one fix and continuous locating; a change restarts locating. */
    public void setSingleLocation(boolean single) {
        LocationOption option = MKMP.getInstance().getLocationOption();
        if (option.getOnceLocation() != single) {
            option.setOnceLocation(single);
            refreshState();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor rotation = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensors.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        }
        refreshState();
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        releaseResources();
        storage.shutdown();
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A fix no newer than the last location is dropped (false). A newer one is queued for upload
     * when a user is signed in, and true tells the caller to keep it as the last location.
     */
    protected boolean handleLocation(@NonNull LocationInfo location) {
        if (lastLocation != null && location.getTime() <= lastLocation.getTime()) {
            return false;
        }
        String userId = AppUtils.INSTANCE.getUserId();
        if (userId != null) {
            NotUploadedPoint point = new NotUploadedPoint();
            point.setUserId(userId);
            point.setLat(location.getLatitude());
            point.setLng(location.getLongitude());
            point.setTime(location.getTime());
            point.setSpeed(location.getSpeed());
            point.setAccuracy(location.getAccuracy());
            storage.execute(() -> {
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                            DataSourceManager.INSTANCE.getNotUploadedPointDataSource().insert(point, continuation));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        return true;
    }

    protected void setLastLocation(@NonNull LocationInfo location) {
        lastLocation = location;
    }

    /** The application's current city and address follow each new map location that has them. */
    protected void notifyMapLocation(@NonNull MapLocation location) {
        MyApplication app = MyApplication.Companion.getInstance();
        if (!location.getCity().isEmpty()) {
            app.setCurrentCity(location.getCity());
        }
        if (!location.getAddress().isEmpty()) {
            app.setCurrentAddress(location.getAddress());
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        float degree = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // Turns of less than a degree are not worth redrawing a marker for.
        if (Math.abs(degree - heading) >= 1f) {
            heading = degree;
            EventBus.getDefault().post(new DegreeEvent(degree));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
