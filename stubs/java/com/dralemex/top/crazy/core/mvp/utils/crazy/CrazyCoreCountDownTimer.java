package com.dralemex.top.crazy.core.mvp.utils.crazy;

import android.os.Handler;
import android.os.Looper;

/**
 * Replacement for the maker's MVP core library, which no registry serves: counts from one number
 * to another, a step a second, on the main thread.
 */
public class CrazyCoreCountDownTimer {

    private static final CrazyCoreCountDownTimer instance = new CrazyCoreCountDownTimer();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CrazyCoreCountDownTimer getInstance() {
        return instance;
    }

    /**
     * Tells each count from start to end, upwards or downwards, then the end.
     */
    public void start(boolean countUp, int start, int end, ICountDownCallback callback) {
        release();
        tick(countUp, start, end, callback);
    }

    private void tick(boolean countUp, int count, int end, ICountDownCallback callback) {
        callback.onTick(count);
        if (count == end) {
            callback.onEndTick();
            return;
        }
        handler.postDelayed(() -> tick(countUp, countUp ? count + 1 : count - 1, end, callback), 1000);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface ICountDownCallback {
        void onTick(int count);

        void onEndTick();
    }
}
