/*
 * A shared static int array holding exactly one id value.
 */
package app.resources;

public final class AttributeIds {
    public static final int[] ids = new int[] { 2130969665 };
}
