/*
 * Turns raw touch events into drag, pinch-scale and fling callbacks on a single OnGestureListener.
 * create picks an implementation by platform level. Each implementation's onTouchEvent does its
 * own step and then passes the same event to its superclass. ScaleDetectorImpl feeds the framework
 * scale detector, MultiPointerImpl keeps track of which finger is active, and BaseGestureImpl
 * measures drag and fling from that finger's coordinates through the overridable getX/getY. The
 * shared listener field is set by create after the constructor has run, so no constructor may call
 * it.
 */
package com.net.meetu.redirect.resolverC.interface4.zoom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class VersionedGestureDetector {
    static final String TAG = "VersionedGestureDetector";

    OnGestureListener listener;

    /**
     * Below ECLAIR (API 5) only the single-pointer base is used. From ECLAIR up to, but not
     * including, FROYO (API 8) pointer tracking is added. FROYO and later also get pinch scaling.
     */
    public static VersionedGestureDetector create(Context context, OnGestureListener listener) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        VersionedGestureDetector detector;
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            detector = new BaseGestureImpl(context);
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            detector = new MultiPointerImpl(context);
        } else {
            detector = new ScaleDetectorImpl(context);
        }
        detector.listener = listener;
        return detector;
    }

    /**
     * Every implementation here returns true, because each override returns the result of
     * BaseGestureImpl.onTouchEvent.
     */
    public abstract boolean onTouchEvent(MotionEvent ev);

    /**
     * Only ScaleDetectorImpl can report true; the other two always report false.
     */
    public abstract boolean isInProgress();

    /**
     * Listener which must be implemented which is used by VersionedGestureDetector to perform callbacks to any
     * implementing classes.
     */
    public interface OnGestureListener {
        void onDrag(float dx, float dy);

        void onScale(float x, float y, float scaleFactor);

        /**
         * Receives the last touch position and the tracker velocity with both components negated.
         */
        void onFling(float x, float y, float vx, float vy);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private static class ScaleDetectorImpl extends MultiPointerImpl {
        private final ScaleGestureDetector scaleDetector;

        public ScaleDetectorImpl(Context context) {
            super(context);

            // The anonymous callback reads the outer listener field when it fires, not when it is
            // built, so it sees the value create assigns after this constructor returns.
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    listener.onScale(detector.getFocusX(), detector.getFocusY(),
                            detector.getScaleFactor());
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    // Returning true here is what lets the framework detector go on to deliver
                    // onScale calls for this gesture.
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                    // NO-OP
                }
            });
        }

        @Override
        public boolean isInProgress() {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees each event first, then the event goes on to pointer tracking
            // and drag logic, so a pinch can also produce drag callbacks from the active finger.
            scaleDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static class MultiPointerImpl extends BaseGestureImpl {
        private static final int INVALID_POINTER = -1;

        /**
         * activePointerId is the pointer id, which stays stable across events; activePointerIndex
         * is that pointer's position in the current event and is recomputed for every event.
         */
        private int activePointerId = INVALID_POINTER;
        private int activePointerIndex = 0;

        public MultiPointerImpl(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Masking removes the pointer-index bits, so ACTION_POINTER_UP matches whichever
            // finger lifted.
            final int action = event.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    activePointerId = INVALID_POINTER;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // When the active finger lifts, the other of the first two takes over; for
                        // example, if index 0 lifts, index 1 becomes active. lastX/lastY jump to
                        // the new finger so that the next delta starts from there.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        activePointerId = event.getPointerId(newPointerIndex);
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                    }
                    break;
            }

            final int pointerId = activePointerId;
            // With no active pointer this falls back to pointer id 0; if that id is not in the
            // event, the index may be invalid and getX/getY take their catch path.
            activePointerIndex = event.findPointerIndex(pointerId != INVALID_POINTER ? pointerId : 0);

            return super.onTouchEvent(event);
        }

        @Override
        float getX(MotionEvent e) {
            // An index the event rejects falls back to the first pointer's coordinate.
            try {
                return e.getX(activePointerIndex);
            } catch (Exception e1) {
                return e.getX();
            }
        }

        @Override
        float getY(MotionEvent e) {
            try {
                return e.getY(activePointerIndex);
            } catch (Exception e1) {
                return e.getY();
            }
        }
    }

    private static class BaseGestureImpl extends VersionedGestureDetector {
        /**
         * lastX/lastY are the origin for the next delta. They only move while dragging, so small
         * moves add up: with a slop of 8, x moves of 3, 6 and 9 px from the down point start the
         * drag at 9 with onDrag(9, 0).
         */
        float lastX;
        float lastY;

        /**
         * Both thresholds come from ViewConfiguration, already scaled for screen density.
         */
        final float touchSlop;
        final float minFlingVelocity;

        /**
         * The tracker is obtained on down and recycled on up or cancel, so it is null between
         * gestures.
         */
        private VelocityTracker velocityTracker;
        private boolean isDragging;

        public BaseGestureImpl(Context context) {
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            touchSlop = configuration.getScaledTouchSlop();
        }

        @Override
        public boolean isInProgress() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The action is not masked here, so only the plain down, move, cancel and up codes
            // reach a case. Pointer down/up events with index bits have no effect in this method.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);

                    lastX = getX(ev);
                    lastY = getY(ev);
                    isDragging = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    final float x = getX(ev);
                    final float y = getY(ev);

                    final float dx = x - lastX;
                    final float dy = y - lastY;

                    // Once isDragging is set, it stays set until the next down, so later small
                    // moves pass straight through.
                    if (!isDragging) {
                        // Use Pythagoras to see if drag length is larger than
                        // touch slop
                        isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }

                    if (isDragging) {
                        listener.onDrag(dx, dy);

                        lastX = x;
                        lastY = y;
                        // Movements are only recorded after the drag starts, so the velocity
                        // reflects the drag phase alone.
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(ev);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                    if (velocityTracker == null) {
                        break;
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;

                case MotionEvent.ACTION_UP: {
                    // A fling needs a drag to have started; a tap that never passed the slop
                    // cannot fling.
                    if (isDragging && velocityTracker != null) {
                        lastX = getX(ev);
                        lastY = getY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // Units of 1000 give velocity in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }

                    // The tracker is released after every up, whether or not a fling fired.
                    if (velocityTracker == null) {
                        break;
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
            }

            return true;
        }
        /**
         * MultiPointerImpl overrides getX/getY to read the active finger instead of the first.
         */
        float getX(MotionEvent e) {
            return e.getX();
        }

        float getY(MotionEvent e) {
            return e.getY();
        }
    }
}
