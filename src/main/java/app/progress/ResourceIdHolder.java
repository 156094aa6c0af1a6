package app.progress;

/**
 * The array is shared by every reader, so writing to an element changes it for all users.
 */
public final class ResourceIdHolder {
  // Attribute resource ids.
  public static final int[] attributeIds = {2130968905, 2130968906};
}
