/*
 * Gives each thread that calls get() its own TeamTask, built lazily against the same owning
 * request.
 */
package app.adapter;

class TeamThreadLocal extends ThreadLocal<Runnable> {
    final TeamRequest owner;

    TeamThreadLocal(TeamRequest obj) {
        this.owner = obj;
    }

    protected Runnable initialValue() {
        return new TeamTask(this);
    }
}
