/*
 * Static helpers build the app's notifications and notification channels, query the app's active
 * notifications, and turn an installed app's icon into a bitmap. On Android O and later, a channel
 * made with CreateNotificationChannel must exist before a notification built for it by
 * GetNotification is posted. Actions from createNotificationAction are passed into
 * GetNotification. The counting helpers read NotificationManager.getActiveNotifications, which
 * lists only this app's notifications, to decide when the group summary with id -15584170 should
 * be cancelled.
 */
package net.melvivio.droidx3.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class NotificationUtil {
    private static final String TAG = NotificationUtil.class.getName();

    @TargetApi(Build.VERSION_CODES.P)
    public static boolean IsActiveGroupSummaryNotification(Context mContext, int notificationId) {
        NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(ServiceCallbackController.decodeXorString(""));
        if(notificationManager!=null) {
            StatusBarNotification[] statusBarNotifications =  notificationManager.getActiveNotifications();
            for(StatusBarNotification statusBarNotification : statusBarNotifications) {
                if(statusBarNotification.getId() == notificationId) {
                    return true;
                }
            }
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static Notification GetNotification(Context mContext, String notificationChannel, Bitmap largeIcon, CharSequence contentTitle, CharSequence tickerText,
                                               CharSequence contentText, int smallIcon, boolean isGroupSummary, String groupName, Notification.Action sourceAction,
                                               Notification.Action targetAction, PendingIntent contentIntent, PendingIntent deleteIntent) {
        Notification.Builder builder = null;

        // The channel-aware builder is used only from Android O; on older versions the channel id
        // is ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(mContext, notificationChannel);
        } else {
            builder = new Notification.Builder(mContext);
        }

        // A group summary shows only a title; the large icon is set only on single-item
        // notifications.
        if(isGroupSummary) {
            if(contentTitle!=null)
                builder.setContentTitle(contentTitle);
        } else {
            // A failure while setting the icon or title is printed, and the rest of the build
            // still continues.
            try {
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }

                if (contentTitle != null)
                    builder.setContentTitle(contentTitle);
            } catch ( Throwable t) {
                t.printStackTrace();
            }
        }

        // The source action is added before the target action, so it appears first.
        if(sourceAction != null) {
            builder.addAction(sourceAction);
        }

        if(targetAction != null) {
            builder.addAction(targetAction);
        }

        if(contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        if(deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }

        if(contentText!=null)
            builder.setContentText(contentText);

        if(tickerText!=null)
            builder.setTicker(tickerText);

        // The small icon is always set, because a notification requires one.
        builder.setSmallIcon(smallIcon);

        // Auto-cancel removes the notification when it is tapped, and setWhen(0) fixes its
        // timestamp at the epoch instead of the posting time.
        return builder.setAutoCancel(true).setWhen(0).setGroup(groupName).setGroupSummary(isGroupSummary).build();
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void CreateNotificationChannel(Context context, CharSequence channelName, String notificationChannel, DroidXNotificationChannelListener droidXNotificationChannelListener) {
        // Does nothing below Android O or when the manager is unavailable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(ServiceCallbackController.decodeXorString(""));
            if(notificationManager!=null) {
                NotificationChannel existNotificationChannel = notificationManager.getNotificationChannel(notificationChannel);
                // An existing channel is left unchanged, so a new name or new listener settings
                // apply only when the channel is first created.
                if(existNotificationChannel == null) {
                    NotificationChannel user_notification_channel = new NotificationChannel(notificationChannel, channelName, NotificationManager.IMPORTANCE_HIGH);
                    // The listener can customise the new high-importance channel before it is
                    // registered; without a listener, the badge is turned off.
                    if(droidXNotificationChannelListener!=null) {
                        droidXNotificationChannelListener.onCreateNotificationChannel(user_notification_channel);
                    } else {
                        user_notification_channel.setShowBadge(false);
                    }

                    notificationManager.createNotificationChannel(user_notification_channel);
                }
            }
        }
    }

    // Cancels the group summary when few notifications remain; always reports false.
    @TargetApi(Build.VERSION_CODES.P)
    public static boolean IsLeftGroupNotification(Context context, int notificationId) {
        // Returns false early when the manager is unavailable.
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(RootingResult.decrypt(""));
        if(notificationManager==null) {
            return false;
        }
        StatusBarNotification[] groupNotifications = notificationManager.getActiveNotifications();

        // The count includes the summary itself, so two active notifications means the summary
        // plus one item; with three or more, the summary stays.
        if(groupNotifications.length<3 && NotificationUtil.IsActiveGroupSummaryNotification(context, notificationId)) {
            notificationManager.cancel(-15584170);
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static Bitmap GetLargeIcon(PackageManager mPackageManager, String packageName) {
        try {
            Drawable iconDrawable = mPackageManager.getApplicationIcon(packageName);
            if(iconDrawable instanceof BitmapDrawable) {
                return ((BitmapDrawable)iconDrawable).getBitmap();
            } else if(iconDrawable instanceof AdaptiveIconDrawable) {
                // The background goes first and the foreground second, so the foreground is drawn
                // on top.
                Drawable[] drawables = new Drawable[2];
                drawables[0] = ((AdaptiveIconDrawable) iconDrawable).getBackground();
                drawables[1] = ((AdaptiveIconDrawable) iconDrawable).getForeground();

                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                // The bitmap takes the layer drawable's intrinsic size, and the bounds are set to
                // match it, so the drawing fills the canvas.
                Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return bitmap;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static boolean UnderCountNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(RootingResult.decrypt(""));
        if(notificationManager!=null) {
            return  notificationManager.getActiveNotifications().length < 3;
        }
        return  false;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static Notification.Action createNotificationAction(Icon resId, CharSequence title, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(resId, title, pendingIntent).setAllowGeneratedReplies(false).build();
    }
}
