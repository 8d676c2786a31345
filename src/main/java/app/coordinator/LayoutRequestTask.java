/*
 * Runnable that, when run, asks the CoordinatorLayout given at construction for a new layout pass.
 */
package app.coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

final class LayoutRequestTask implements Runnable {
    final CoordinatorLayout coordinatorLayout;

    LayoutRequestTask(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public void run() {
        coordinatorLayout.requestLayout();
    }
}
