/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): a repeating timer. start(delay,
 * period) calls onTick every period milliseconds after delay, on the main thread when the timer is
 * made with callOnMainThread = true (else on a timer thread), until stop().
 */
package cn.wandersnail.commons.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractTimer {
    private final boolean callOnMainThread;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timer timer;

    public AbstractTimer(boolean callOnMainThread) {
        this.callOnMainThread = callOnMainThread;
    }

    public abstract void onTick();

    /**
     * Starts (or restarts) the timer.
     *
     * @param delay  milliseconds before the first tick
     * @param period milliseconds between ticks
     */
    public synchronized void start(long delay, long period) {
        stop();
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callOnMainThread) {
                    mainHandler.post(AbstractTimer.this::tickIfRunning);
                } else {
                    tickIfRunning();
                }
            }
        }, delay, period);
    }

    private void tickIfRunning() {
        if (isRunning()) {
            onTick();
        }
    }

    private synchronized boolean isRunning() {
        return timer != null;
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
