package app.shape;

/**
 * An edge of a shape; the plain treatment draws a straight line to the edge's end, subclasses such as
 * TriangleEdgeTreatment draw their own path along it.
 */
public class EdgeTreatment {

    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }
}
