// Stand-in for PugNotification (br.com.zalrario.pugnotification.notification), which no registry
// serves: a builder that makes a notification with NotificationCompat and shows it through the
// NotificationManager, and cancels it again.
package br.com.zalrario.pugnotification.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

public class PugNotification {

    public final Context mContext;

    private PugNotification(Context context) {
        mContext = context;
    }

    public static PugNotification with(Context context) {
        return new PugNotification(context);
    }

    public Load load() {
        return new Load(mContext);
    }

    public void cancel(int identifier) {
        manager(mContext).cancel(identifier);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What the notification says and does; simple() turns it into a plain text notification. */
    public static class Load {
        private final Context context;
        private String channelId;
        private int identifier;
        private String group;
        private int priority = NotificationCompat.PRIORITY_DEFAULT;
        private String title;
        private String message;
        private int largeIcon;
        private int smallIcon;
        private int flags;
        private PendingIntent click;
        private Uri sound;
        private boolean autoCancel;
        private boolean onlyAlertOnce;

        Load(Context context) {
            this.context = context;
        }

        public Load notificationChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Load identifier(int identifier) {
            this.identifier = identifier;
            return this;
        }

        public Load group(String group) {
            this.group = group;
            return this;
        }

        public Load priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Load title(String title) {
            this.title = title;
            return this;
        }

        public Load message(String message) {
            this.message = message;
            return this;
        }

        public Load largeIcon(int drawable) {
            this.largeIcon = drawable;
            return this;
        }

        public Load smallIcon(int drawable) {
            this.smallIcon = drawable;
            return this;
        }

        /** Notification.FLAG_* bits added to the built notification's flags. */
        public Load flags(int flags) {
            this.flags = flags;
            return this;
        }

        public Load click(PendingIntent click) {
            this.click = click;
            return this;
        }

        public Load sound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Load autoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Load onlyAlertOnce(boolean onlyAlertOnce) {
            this.onlyAlertOnce = onlyAlertOnce;
            return this;
        }

        public Simple simple() {
            return new Simple(this);
        }
    }

    public static class Simple {
        private final Load load;

        Simple(Load load) {
            this.load = load;
        }

        /** Builds the notification and shows it under the load's identifier. */
        public void build() {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(load.context, load.channelId)
                    .setContentTitle(load.title)
                    .setContentText(load.message)
                    .setSmallIcon(load.smallIcon)
                    .setGroup(load.group)
                    .setPriority(load.priority)
                    .setContentIntent(load.click)
                    .setAutoCancel(load.autoCancel)
                    .setOnlyAlertOnce(load.onlyAlertOnce);
            if (load.largeIcon != 0) {
                builder.setLargeIcon(bitmap(load.context, load.largeIcon));
            }
            if (load.sound != null) {
                builder.setSound(load.sound);
            }
            Notification notification = builder.build();
            notification.flags |= load.flags;
            manager(load.context).notify(load.identifier, notification);
        }

        private static Bitmap bitmap(Context context, int drawableId) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
