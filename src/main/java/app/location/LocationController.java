/*
 * Empty marker type with no methods; LocationScheduler implements it.
 */
package app.location;

public interface LocationController {
}
