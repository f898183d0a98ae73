package com.dralemex.top.crazy.core.mvp.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dralemex.top.crazy.core.mvp.widget.banner.adapter.BannerAdapter;
import com.dralemex.top.crazy.core.mvp.widget.banner.listener.OnBannerListener;

/**
 * Replacement for the maker's MVP core library, which no registry serves: pages that swipe
 * sideways and, with auto loop on, move to the next one every loop time.
 */
public class Banner extends FrameLayout {

    private final RecyclerView pager;
    private BannerAdapter adapter;
    private long loopTime = 3000L;
    private boolean autoLoop = true;
    private boolean userInputEnabled = true;
    private int current = 0;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % Math.max(1, adapter.getItemCount());
            pager.smoothScrollToPosition(current);
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public Banner setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    public Banner setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    public Banner isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    public Banner setUserInputEnabled(boolean userInputEnabled) {
        this.userInputEnabled = userInputEnabled;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        adapter.setOnBannerListener(listener);
        return this;
    }

    public void start() {
        stop();
        if (autoLoop && adapter != null) {
            postDelayed(loop, loopTime);
        }
    }

    public void stop() {
        removeCallbacks(loop);
    }

    public void destroy() {
        stop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !userInputEnabled || super.onInterceptTouchEvent(event);
    }
}
