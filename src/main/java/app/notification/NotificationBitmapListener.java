/*
 * Volley response listener that passes a received bitmap to bitmapHolder.f and then posts the
 * notification through NotificationBuilder.showNotification under the stored id.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Response;

import y0.h.b.l;

public class NotificationBitmapListener implements Response.Listener {
    public final NotificationBuilder builder;
    public final l bitmapHolder;
    public final Context context;
    public final int notificationId;

    public NotificationBitmapListener(
            NotificationBuilder builder,
            l bitmapHolder,
            Context context,
            int notificationId
    ) {
        this.builder = builder;
        this.bitmapHolder = bitmapHolder;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public void onResponse(Object response) {
        Bitmap bitmap = (Bitmap) response;
        // A null response shows nothing, so a missing image means no notification from this path
        // at all.
        if (bitmap != null) {
            bitmapHolder.f(bitmap);
            builder.showNotification(context, bitmapHolder, notificationId);
        }
    }
}
