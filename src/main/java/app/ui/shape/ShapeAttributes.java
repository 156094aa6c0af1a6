/*
 * Holds a fixed array of four integer attribute ids.
 */
package app.ui.shape;

public final class ShapeAttributes {
    public static final int[] attributeIds = {2130969331, 2130969332, 2130969333, 2130969334};
}
