/*
 * Volley response listener for a first image. A received bitmap goes to bitmapHolder.f.
 * NotificationBuilder.loadImageAndNotify then starts a second request, whose bitmap is set as a
 * style before the notification is posted.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Response;

import y0.h.b.l;

public class NotificationImageListener implements Response.Listener {

    public final NotificationBuilder builder;
    public final l bitmapHolder;
    public final Context context;
    public final String title;
    public final String content;
    public final String completeUrl;
    public final int notificationId;

    public NotificationImageListener(
            NotificationBuilder builder,
            l bitmapHolder,
            Context context,
            String title,
            String content,
            String completeUrl,
            int notificationId
    ) {
        this.builder = builder;
        this.bitmapHolder = bitmapHolder;
        this.context = context;
        this.title = title;
        this.content = content;
        this.completeUrl = completeUrl;
        this.notificationId = notificationId;
    }

    @Override
    public void onResponse(Object response) {
        Bitmap bitmap = (Bitmap) response;
        if (bitmap != null) {
            // A null bitmap ends the chain, so no notification is posted; otherwise the same
            // bitmapHolder and notificationId are carried into the next request.
            bitmapHolder.f(bitmap);
            builder.loadImageAndNotify(context,
                    bitmapHolder,
                    title,
                    content,
                    completeUrl,
                    notificationId);
        }
    }
}
