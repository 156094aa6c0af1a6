// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here: only the members this
// app calls. Queued downloads of a higher priority start first.
package com.tonyodev.fetch2;

public enum Priority {
    NORMAL, HIGH
}
