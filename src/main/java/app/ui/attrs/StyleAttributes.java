/*
 * Holds a fixed array of four integer attribute ids.
 */
package app.ui.attrs;

public final class StyleAttributes {
    public static final int[] attributeIds = {2130968636, 2130968637, 2130968638, 2130968639};
}
