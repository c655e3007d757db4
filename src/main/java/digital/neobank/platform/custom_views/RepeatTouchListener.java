package digital.neobank.platform.custom_views;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {

    /**
     * Created on the constructing thread's looper, so the listener must be built on the UI thread.
     */
    private Handler handler = new Handler();

    private int initialDelay;
    private final int interval;
    private final View.OnClickListener clickListener;
    private View currentView;

    /**
     * Posts itself again before clicking, so the repeat continues at a fixed interval until touch
     * ends or the view is disabled.
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentView.isEnabled()) {
                handler.postDelayed(this, interval);
                clickListener.onClick(currentView);
            } else {
                // the view is disabled: stop repeating and release it
                handler.removeCallbacks(repeatRunnable);
                currentView.setPressed(false);
                currentView = null;
            }

        }
    };

    /**
     * @param initialDelay The interval in millisec after which continuous firing will start
     * @param interval     The interval in millisec after which the clickListener will be fired repeatedly
     * @param clickListener    The OnClickListener, that will be called periodically
     */
    public RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener) {
        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        // A zero delay or interval is allowed and repeats as fast as the handler runs.
        if (initialDelay < 0 || interval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any pending chain first, so a second touch never leaves two repeat loops
                // running.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                currentView = view;
                currentView.setPressed(true);
                // The first click fires immediately. With a 400 ms delay and 100 ms interval,
                // clicks come at 0, 400, 500, 600 ms and so on.
                clickListener.onClick(view);
                // Returning true consumes the down event, which is needed to receive the matching
                // up or cancel.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                if (currentView != null)
                    currentView.setPressed(false);
                currentView = null;
                return true;
        }

        // Other actions such as moves are not consumed and do not stop repeating.
        return false;
    }
}
