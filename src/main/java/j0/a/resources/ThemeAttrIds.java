package j0.a.resources;

/**
 * Final holder of one shared array of two ids; it has no instance members.
 */
public final class ThemeAttrIds {
    // Theme attribute ids, in styleable order
    public static final int[] attrIds = new int[]{2130968864, 2130968865};
}
