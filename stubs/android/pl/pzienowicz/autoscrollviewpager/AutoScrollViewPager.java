// Stand-in for AutoScrollViewPager (pl.pzienowicz.autoscrollviewpager): a small working widget, a
// ViewPager that turns its own pages on a Handler.
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * While attached to a window and holding more than one page, moves to the next page every
 * interval (ms). With cycle on it wraps from the last page to the first; otherwise it stops at the
 * last. A touch restarts the wait.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean cycle = true;
    private boolean autoScroll = true;
    private boolean attached;
    private boolean scheduled;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            scheduled = false;
            PagerAdapter adapter = getAdapter();
            if (adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                if (!cycle) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, true);
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        restart();
    }

    public long getInterval() {
        return interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void startAutoScroll() {
        autoScroll = true;
        restart();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        cancel();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        restart();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(event);
    }

    private void restart() {
        cancel();
        schedule();
    }

    private void schedule() {
        if (autoScroll && attached && !scheduled && interval > 0) {
            scheduled = true;
            handler.postDelayed(advance, interval);
        }
    }

    private void cancel() {
        handler.removeCallbacks(advance);
        scheduled = false;
    }
}
