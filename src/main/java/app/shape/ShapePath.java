package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {
    private final List<PathOperation> operations = new ArrayList<>();
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;

    public ShapePath() {
        this(0, 0);
    }

    public ShapePath(float startX, float startY) {
        reset(startX, startY);
    }

    /**
     * Adds a straight segment from the current point and moves the current point to its end.
     */
    public void lineTo(float endX, float endY) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = endX;
        lineSegment.y = endY;
        operations.add(lineSegment);
        currentX = endX;
        currentY = endY;
    }

    /**
     * Adds a quadratic bezier path between the current point and the specified end point using the specified control
     * point.
     *
     * @param controlX the X coordinate of the control point
     * @param controlY the Y coordinate of the control point
     * @param endX     the X coordinate of the end point
     * @param endY     the Y coordinate of the end point
     */
    public void quadTo(float controlX, float controlY, float endX, float endY) {
        QuadSegment quadSegment = new QuadSegment();
        quadSegment.controlX = controlX;
        quadSegment.controlY = controlY;
        quadSegment.endX = endX;
        quadSegment.endY = endY;

        operations.add(quadSegment);

        currentX = endX;
        currentY = endY;
    }

    /**
     * Adds a segment of an ellipse to this shape path. This shape path's current position is moved to the end point of
     * the arc.
     *
     * @param left       the x coordinate of the left side of the rectangular area in which the ellipse for the arc is
     *                   drawn
     * @param top        the y coordinate of the top of the rectangular area in which the ellipse for the arc is drawn
     * @param right      the x coordinate of the right side of the rectangular area in which the ellipse for the arc is
     *                   drawn
     * @param bottom     the y coordinate of the bottom of the rectangular area in which the ellipse for the arc is
     *                   drawn
     * @param startAngle start angle (in degrees) where the arc begins
     * @param sweepAngle sweep angle (in degrees) measured clockwise
     */
    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcSegment arcSegment = new ArcSegment(left, top, right, bottom);
        arcSegment.startAngle = startAngle;
        arcSegment.sweepAngle = sweepAngle;

        operations.add(arcSegment);

        float endAngle = (startAngle + sweepAngle);
        // This is the point on the ellipse at the end angle. For example, bounds 0,0,100,50 with
        // start 0 and sweep 90 give end angle 90, so currentX = 50 + 50·cos 90° = 50 and currentY
        // = 25 + 25·sin 90° = 50.
        currentX = (((left + right) * .5f) + (((right - left) / 2f) * (float) Math.cos(Math.toRadians(endAngle))));
        currentY = (((top + bottom) * .5f) + (((bottom - top) / 2f) * (float) Math.sin(Math.toRadians(endAngle))));
    }

    /**
     * Applies all path operations to the given matrix and outputs the computed path to path. Note that the given path is
     * not rewound, it is extended by the computed path.
     *
     * @param transform The transform to apply to the path operations before appending the result to path
     * @param path      The output result.
     */
    public void applyToPath(Matrix transform, Path path) {
        // Operations are replayed in the order they were added, and each one extends the path from
        // where the previous one ended. An empty list leaves path unchanged.
        for (int i = 0, size = operations.size(); i < size; i++) {
            operations.get(i).applyToPath(transform, path);
        }
    }

    /** Resets the shape path to initial values. */
    public void reset(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        currentX = startX;
        currentY = startY;
        // Clears the recorded operations, so a reused instance never replays segments from before
        // the reset.
        operations.clear();
    }

    /** Base class for the drawing commands stored in a {@link ShapePath}. */
    public abstract static class PathOperation {
        /**
         * Each operation keeps its own matrix and reuses it as scratch space for the inverse
         * transform, so no matrix is allocated per call.
         */
        protected final Matrix matrix = new Matrix();

        /**
         * Applies the operation to the given path.
         *
         * @param transform - The transform to apply to the current operation before adding it to the path.
         * @param path      - The path to add the transformed operation to.
         */
        public abstract void applyToPath(Matrix transform, Path path);
    }

    /**
     * A path operation that produces an ellipse arc between specified points. The start and end points are projected
     * from the specified bounds' center at the specified angles.
     */
    public static class ArcSegment extends PathOperation {
        /**
         * This scratch rectangle is static and shared by every ArcSegment, so applyToPath must not
         * run on several threads at once.
         */
        private static final RectF bounds = new RectF();
        public float startAngle;
        public float sweepAngle;
        public float left;
        public float top;
        public float right;
        public float bottom;

        public ArcSegment(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            // The path is first mapped back into this operation's local coordinates, so the
            // coordinates recorded here continue from the path's last point. The segment is then
            // added, and the result is mapped forward again by transform.
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);

            bounds.set(left, top, right, bottom);

            // Passing false keeps the current contour, so the arc is joined to the path's last
            // point by a line instead of starting a new contour.
            path.arcTo(bounds, startAngle, sweepAngle, false);

            path.transform(transform);
        }
    }

    /** A path operation that produces a quadratic Bezier curve between two specified points. */
    public static class QuadSegment extends PathOperation {
        public float controlX;
        public float controlY;
        public float endX;
        public float endY;

        @Override
        public void applyToPath(Matrix transform, Path path) {
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);

            path.quadTo(controlX, controlY, endX, endY);

            path.transform(transform);
        }
    }

    /** A path operation that extends the current shape a linear edge to the specified point. */
    public static class LineSegment extends PathOperation {
        private float x;
        private float y;

        @Override
        public void applyToPath(Matrix transform, Path path) {
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);

            path.lineTo(x, y);

            path.transform(transform);
        }
    }
}
