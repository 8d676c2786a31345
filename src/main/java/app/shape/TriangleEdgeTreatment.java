/*
 * Draws an edge as a straight line with a triangle at its midpoint, scaled by the interpolation
 * value.
 */
package app.shape;

public class TriangleEdgeTreatment extends EdgeTreatment {
    private final float factor;
    private final boolean inside;

    public TriangleEdgeTreatment(float size, boolean insideOfShape) {
        factor = size;
        inside = insideOfShape;
    }

    @Override
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        // For length 10, size 2, interpolation 1 and inside true, the points are (4,0), (5,2),
        // (6,0) and then (10,0); interpolation 0 gives a flat line.
        final float mid = length / 2;
        shapePath.lineTo(mid - factor * interpolation, 0);
        shapePath.lineTo(mid, (inside ? factor : -factor) * interpolation);
        shapePath.lineTo(mid + factor * interpolation, 0);
        shapePath.lineTo(length, 0);
    }
}
