// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here. The app tells statuses
// apart by ordinal as well as by name (1 queued, 2 downloading, 3 paused, 4 completed, 6 failed, 7 removed), so
// the order stands; NONE and CANCELLED hold their places.
package com.tonyodev.fetch2;

public enum Status {
    /**
     * Lacks the library's DELETED and ADDED entries and its value field.
     */
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED
}
