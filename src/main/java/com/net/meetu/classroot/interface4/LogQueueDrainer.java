package com.net.meetu.classroot.interface4;

// Sends every queued log entry until the queue is empty
final class LogQueueDrainer implements Runnable {
    @Override
    public void run() {
        // Takes index 0 each time, so entries are sent in list order.
        while (LogDetect.pendingLogs.size() != 0) {
            String query = (String) LogDetect.pendingLogs.remove(0);
            LogDetect.sendLog(query);
        }
    }
}
