/*
 * Runs an ActionRequest: for the check_update action it passes params and Handler to
 * MiscDispatcher.dispatchSplit, and it ignores every other action.
 */
package com.net.meetu.redirect.resolverA.interface3;

class CheckUpdateRunnable implements Runnable {
    final ActionRequest task;

    CheckUpdateRunnable(ActionRequest task) {
        this.task = task;
    }

    @Override
    public void run() {
        switch (task.action) {
            case "check_update":
                task.service.dispatchSplit(task.params, task.handler);
                break;
        }
    }
}
