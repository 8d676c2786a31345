package app.shape;

/**
 * A corner of a shape as ShapeAppearanceModel holds it; the plain treatment leaves the corner square.
 */
public class CornerTreatment {
}
