// Stand-in for the Fetch download library (com.tonyodev.fetch2), which is not served here: only the members this
// app calls. A download as Fetch keeps it: its request and how far it got. Listeners and callbacks get a copy
// that does not change afterwards.
package com.tonyodev.fetch2;

import androidx.annotation.Nullable;

import com.tonyodev.fetch2core.Extras;

public interface Download {
    int getId();

    String getFile();

    int getGroup();

    Status getStatus();

    /** Size of the file in bytes, -1 while unknown. */
    long getTotal();

    long getDownloaded();

    Extras getExtras();

    @Nullable
    String getTag();

    Request getRequest();
}
