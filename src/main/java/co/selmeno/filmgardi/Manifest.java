/*
 * Holds the name of the app's C2D_MESSAGE permission as a constant for code to reference.
 */
package co.selmeno.filmgardi;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "co.selmeno.filmgardi.permission.C2D_MESSAGE";
    }
}
