package app.shape;

public class ShapeAppearanceModel {
    /**
     * These are static, so every new model points at the same two instances rather than owning its
     * own. A treatment read from a fresh model is that shared object.
     */
    private static final CornerTreatment defaultCornerTreatment = new CornerTreatment();
    private static final EdgeTreatment defaultEdgeTreatment = new EdgeTreatment();

    private CornerTreatment topLeftCorner;
    private CornerTreatment topRightCorner;
    private CornerTreatment bottomRightCorner;
    private CornerTreatment bottomLeftCorner;

    private EdgeTreatment topEdge;
    private EdgeTreatment rightEdge;
    private EdgeTreatment bottomEdge;
    private EdgeTreatment leftEdge;

    public ShapeAppearanceModel() {
        topLeftCorner = defaultCornerTreatment;
        topRightCorner = defaultCornerTreatment;
        bottomRightCorner = defaultCornerTreatment;
        bottomLeftCorner = defaultCornerTreatment;

        topEdge = defaultEdgeTreatment;
        rightEdge = defaultEdgeTreatment;
        bottomEdge = defaultEdgeTreatment;
        leftEdge = defaultEdgeTreatment;
    }

    /**
     * Returns the {@link EdgeTreatment} of the bottom edge.
     *
     * @return the {@link EdgeTreatment} of the bottom edge
     */
    public EdgeTreatment getBottomEdge() {
        // Returns the stored instance itself, not a copy, and the same holds for every getter
        // here.
        return bottomEdge;
    }

    /** Corners setters. */

    /**
     * Sets one {@link CornerTreatment} for all the corners.
     *
     * @param cornerTreatment the {@link CornerTreatment} to use
     */
    public void setAllCorners(CornerTreatment cornerTreatment) {
        // The same reference is stored in all four slots, so a later change to that one object
        // shows on every corner.
        this.topLeftCorner = cornerTreatment;
        this.topRightCorner = cornerTreatment;
        this.bottomRightCorner = cornerTreatment;
        this.bottomLeftCorner = cornerTreatment;
    }

    /**
     * Sets a {@link CornerTreatment} for each corner.
     *
     * @param topLeftCorner     {@link CornerTreatment} for the top left corner
     * @param topRightCorner    {@link CornerTreatment} for the top right corner
     * @param bottomRightCorner {@link CornerTreatment} for the bottom right corner
     * @param bottomLeftCorner  {@link CornerTreatment} for the bottom left corner
     */
    public void setCorners(CornerTreatment topLeftCorner, CornerTreatment topRightCorner, CornerTreatment bottomRightCorner, CornerTreatment bottomLeftCorner) {
        // Arguments run clockwise from the top left corner. Each one is stored as given, and null
        // is not rejected.
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
    }

    /** Edges setters. */

    /**
     * Sets one {@link EdgeTreatment} for all the edges.
     *
     * @param edgeTreatment the {@link EdgeTreatment} to use
     */
    public void setAllEdges(EdgeTreatment edgeTreatment) {
        // The same reference is stored in all four slots, so a later change to that one object
        // shows on every edge.
        this.leftEdge = edgeTreatment;
        this.topEdge = edgeTreatment;
        this.rightEdge = edgeTreatment;
        this.bottomEdge = edgeTreatment;
    }

    /**
     * Sets an {@link EdgeTreatment} for each edge.
     *
     * @param leftEdge   {@link EdgeTreatment} for the left edge
     * @param topEdge    {@link EdgeTreatment} for the top edge
     * @param rightEdge  {@link EdgeTreatment} for the right edge
     * @param bottomEdge {@link EdgeTreatment} for the bottom edge
     */
    public void setEdges(EdgeTreatment leftEdge, EdgeTreatment topEdge, EdgeTreatment rightEdge, EdgeTreatment bottomEdge) {
        // The order here is left, top, right, bottom. That differs from the field order and from
        // the clockwise-from-top-left order of setCorners, so positional callers must follow this
        // signature.
        this.leftEdge = leftEdge;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
    }

    /**
     * Gets the {@link CornerTreatment} for the bottom left corner.
     *
     * @return {@link CornerTreatment} for the bottom left corner
     */
    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    /**
     * Sets the {@link CornerTreatment} for the bottom left corner.
     *
     * @param bottomLeftCorner {@link CornerTreatment} for the bottom left corner
     */
    public void setBottomLeftCorner(CornerTreatment bottomLeftCorner) {
        // Stores the reference as given, with no null check. The same applies to every single-slot
        // setter below.
        this.bottomLeftCorner = bottomLeftCorner;
    }

    /**
     * Sets the {@link EdgeTreatment} for the bottom edge.
     *
     * @param bottomEdge {@link EdgeTreatment} for the bottom edge
     */
    public void setBottomEdge(EdgeTreatment bottomEdge) {
        this.bottomEdge = bottomEdge;
    }

    /**
     * Gets the {@link CornerTreatment} for the bottom right corner.
     *
     * @return {@link CornerTreatment} for the bottom right corner
     */
    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    /**
     * Sets the {@link CornerTreatment} for the bottom right corner.
     *
     * @param bottomRightCorner {@link CornerTreatment} for the bottom right corner
     */
    public void setBottomRightCorner(CornerTreatment bottomRightCorner) {
        this.bottomRightCorner = bottomRightCorner;
    }

    /**
     * Sets the {@link EdgeTreatment} for the left edge.
     *
     * @param leftEdge {@link EdgeTreatment} for the left edge
     */
    public void setLeftEdge(EdgeTreatment leftEdge) {
        this.leftEdge = leftEdge;
    }

    /**
     * Gets the {@link EdgeTreatment} for the left edge.
     *
     * @return {@link EdgeTreatment} for the left edge
     */
    public EdgeTreatment getLeftEdge() {
        return leftEdge;
    }

    /**
     * Sets the {@link CornerTreatment} for the top left corner.
     *
     * @param topLeftCorner {@link CornerTreatment} for the top left corner
     */
    public void setTopLeftCorner(CornerTreatment topLeftCorner) {
        this.topLeftCorner = topLeftCorner;
    }

    /**
     * Sets the {@link EdgeTreatment} for the right edge.
     *
     * @param rightEdge {@link EdgeTreatment} for the right edge
     */
    public void setRightEdge(EdgeTreatment rightEdge) {
        this.rightEdge = rightEdge;
    }

    /**
     * Gets the {@link EdgeTreatment} for the right edge.
     *
     * @return {@link EdgeTreatment} for the right edge
     */
    public EdgeTreatment getRightEdge() {
        return rightEdge;
    }

    /**
     * Sets the {@link CornerTreatment} for the top right corner.
     *
     * @param topRightCorner {@link CornerTreatment} for the top right corner
     */
    public void setTopRightCorner(CornerTreatment topRightCorner) {
        this.topRightCorner = topRightCorner;
    }

    /**
     * Sets the {@link EdgeTreatment} for the top edge.
     *
     * @param topEdge the {@link EdgeTreatment} for the top edge
     */
    public void setTopEdge(EdgeTreatment topEdge) {
        this.topEdge = topEdge;
    }

    /**
     * Gets the {@link EdgeTreatment} for the top edge.
     *
     * @return {@link EdgeTreatment} for the top edge
     */
    public EdgeTreatment getTopEdge() {
        return topEdge;
    }

    /**
     * Gets the {@link CornerTreatment} for the top left corner.
     *
     * @return {@link CornerTreatment} for the top left corner
     */
    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    /**
     * Gets the {@link CornerTreatment} for the top right corner.
     *
     * @return {@link CornerTreatment} for the top right corner
     */
    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

}
