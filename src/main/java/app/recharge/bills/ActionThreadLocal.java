/*
 * Per-thread supplier of ActionRunnable objects, each reading its work from the one ActionTask
 * given here.
 */
package app.recharge.bills;

class ActionThreadLocal extends ThreadLocal<Runnable> {
    final ActionTask owner;

    ActionThreadLocal(ActionTask callerThread) {
        this.owner = callerThread;
    }

    @Override
    protected Runnable initialValue() {
        // Called once per thread on its first get(), so each thread's runnable is created lazily.
        return new ActionRunnable(this);
    }
}
