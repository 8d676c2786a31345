/*
 * Gives each thread that calls get() its own AppointTask, built lazily against the same owning
 * request.
 */
package app.adapter;

class AppointThreadLocal extends ThreadLocal<Runnable> {
    final AppointRequest owner;

    AppointThreadLocal(AppointRequest obj) {
        this.owner = obj;
    }

    protected Runnable initialValue() {
        return new AppointTask(this);
    }
}
