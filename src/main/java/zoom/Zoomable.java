package zoom;

/**
 * A view that can be drawn at a zoom level.
 */
public interface Zoomable {
    /**
     * The interface sets no range for the level.
     */
    void setZoom(float zoomLevel);
}
