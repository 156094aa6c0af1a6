/*
 * Builds and posts push notifications, with each step changing the same bitmapHolder passed in.
 * addButton turns a JSON button into an i_2 entry in bitmapHolder.b whose PendingIntent targets
 * NajvaNotificationIntentService. loadImageAndNotify queues an image request and, on a bitmap,
 * sets a style before calling showNotification. showNotification sets the icon and posts
 * bitmapHolder.a() through NotificationManager. isSdkMessage separately decides whether an
 * incoming message carries this app's api key.
 */
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import co.selmeno.filmgardi.R;

import com.android.volley.Response;
import com.najva.sdk.NajvaClient;
import com.najva.sdk.push_notification.service.NajvaNotificationIntentService;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.app.data.common.ImageLoader;
import sdk.utils.android.core.Utils;

import y0.h.b.i_2;
import y0.h.b.j;
import y0.h.b.l;

public class NotificationBuilder {

    /**
     * All values travel as intent extras; json is null when called from addButton.
     */
    public final PendingIntent createPendingIntent(Context context,
                                             final String onClickAction, final int notificationId
            , final String finalAddress, final String completeUrl,
                                             final String notification_content, final String uuid
            , final String json) {
        Intent intent = new Intent(context,
                NajvaNotificationIntentService.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("onclick_action", onClickAction);
        intent.putExtra("final_address", finalAddress);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("notification_content", notification_content);
        intent.putExtra("complete_url", completeUrl);
        intent.putExtra("json", json);
        // Android matches PendingIntents by intent and request code but not by extras, so a random
        // code in [0, 543254) keeps each button's extras apart; two calls drawing the same code
        // would share one. FLAG_ONE_SHOT lets it be sent once.
        return PendingIntent.getService(context,new Random().nextInt(543254), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    public void showNotification(
            Context context,
            final l bitmapHolder,
            final int notificationId
    ) {
        int icon;
        // Falls back to the bundled icon when no configuration has been set.
        if (NajvaClient.configuration == null) {
            // default icon resId
            icon = R.drawable.najva_notification_icon;
        } else {
            icon = NajvaClient.configuration.getNotificationSmallIcon();
        }
        bitmapHolder.s.icon = icon;
        bitmapHolder.s.defaults = 2;
        bitmapHolder.g(Color.BLUE, 1000, 300);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(notificationId, bitmapHolder.a());
    }

    /**
     * Adds one action to bitmapHolder.b per call; nothing is posted here.
     */
    public void addButton(
            final Context context,
            final l bitmapHolder,
            final int notificationId,
            final JSONObject button
    ) {
        // Any missing field throws JSONException, which is caught, so the holder is left unchanged
        // and only a debug line is logged.
        try {
            final String uuid = button.getString("uuid");

            final String finalAddress = button.getString("url");
            final String title = button.getString("title");
            final String content = button.getString("content");
            final String onclickAction = button.getString("onclick_action");
            final String completeUrl = button.getString("complete_url");
            String action;
            // Codes map to action names; "1" and any unknown code fall to "open-app", so "7" also
            // gives "open-app".
            switch (onclickAction) {
                case "0":
                    action = "open-link";
                    break;
                case "2":
                    action = "open-activity";
                    break;
                case "3":
                    action = "open-call";
                    break;
                case "4":
                    action = "open-sms";
                    break;
                case "5":
                    action = "open-telegram-channel";
                    break;
                case "6":
                    action = "join-telegram-channel";
                    break;
                default:
                    action = "open-app";
            }

            PendingIntent pendingIntent = createPendingIntent(context,
                    action, notificationId, finalAddress, completeUrl, content,
                    uuid, null);
            // Every button uses the same default icon; only the title and pending intent differ.
            i_2 notificationButton = new i_2(R.drawable.notif_btn_icon_default, title, pendingIntent);
            bitmapHolder.b.add(notificationButton);
        } catch (JSONException e) {
            Utils.logDebug("NotificationUtils", "button signature is wrong");
        }

    }

    public final void loadImageAndNotify(
            final Context context,
            final l bitmapHolder,
            final String imageUrl,
            final String content,
            final String completeUrl,
            final int notificationId
    ) {
        // On error only NotificationImageErrorHandler logs, and a null bitmap is ignored, so
        // either way this path posts no notification.
        i.b.c.a.g imageRequest = new i.b.c.a.g(
                imageUrl,
                (Response.Listener<Bitmap>) (bitmap) -> {
                    if (bitmap != null) {
                        // Creates the style object.
                        j bigPicStyle = new j();
                        bigPicStyle.e = bitmap;

                        bigPicStyle.b = l.b(content);
                        bigPicStyle.c = l.b(completeUrl);
                        bigPicStyle.d = true;

                        bitmapHolder.h(bigPicStyle);
                        showNotification(context, bitmapHolder, notificationId);
                    }

                },
                1200,
                1200,
                ImageView.ScaleType.CENTER_CROP,
                Bitmap.Config.ARGB_8888,
                new NotificationImageErrorHandler()
        );
        // Adds the request to the Request queue.
        ImageLoader.getInstance(context).addToRequestQueue(imageRequest);
    }

    /**
     * Works without an initialized client by falling back to stored preferences, as long as a key
     * was saved earlier.
     */
    public boolean isSdkMessage(
        Context context,
        i.g.c.n.b message
    ) {
        String apiKeyFromMessage = (String) message.a().get("api_key");
        String localApiKey = Utils.apiKey;
        // A null or empty cached key is reloaded from the "name" preferences and written back into
        // Utils.apiKey, even when that lookup yields null.
        if (localApiKey == null || localApiKey.isEmpty()) {
            SharedPreferences pref = context.getSharedPreferences("name", 0);
            localApiKey = pref.getString("api_key", null);
            Utils.apiKey = localApiKey;
        }
        if (localApiKey == null) {
            Utils.logError(
                    "NotificationUtils",
                    "You must call Najva.initialize() before using isNajvaMessage method"
            );
            return false;
        }

        if (apiKeyFromMessage == null) {
            Utils.logError(
                    "NotificationUtils",
                    "Provide api_key from message is null, contact support!"
            );
            return false;
        }

        // Returns true only when both keys are present and equal; each other outcome logs an error
        // and returns false.
        if (apiKeyFromMessage.equals(localApiKey)) {
            return true;
        }

        Utils.logError(
            "NotificationUtils",
            "Provide api_key from message is not equal to localApiKey."
        );
        return false;
    }
}
