package app.network;

import android.util.Log;

import java.util.Date;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Cancelling the call makes the blocked execute() in downloadRobotFile throw. Cancelling this task
 * then stops any further runs.
 */
class CancelDownloadTask extends TimerTask {
    final Call call;
    CancelDownloadTask(Call call) { this.call = call; }

    public void run() {
        Log.v("ROBOTD", String.valueOf(new Date().getTime()));
        Log.v("ROBOTD", "cancel download!!");
        call.cancel();
        cancel();
    }
}
