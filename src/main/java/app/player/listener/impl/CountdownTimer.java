package app.player.listener.impl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时：到时后在计时线程上通知一次
 */
public class CountdownTimer {

    public interface FinishListener {
        void onFinished();
    }

    private final int seconds;
    private Timer timer;

    public CountdownTimer(int seconds) {
        this.seconds = seconds;
    }

    public void start(final FinishListener listener) {
        cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.onFinished();
            }
        }, seconds * 1000L);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
