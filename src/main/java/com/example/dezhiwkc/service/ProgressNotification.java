/*
 * Shows, updates and removes one download-style notification whose custom layout holds a progress
 * bar, an icon and a percentage text. showProgress builds the RemoteViews and the Notification
 * once and sets showing. updateProgress edits those same objects and posts them again under the
 * same id, so it does nothing until showProgress has run. cancelProgress removes the notification
 * and clears showing, so the next showProgress rebuilds everything from zero.
 */
package com.example.dezhiwkc.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.example.dezhiwkc.R;

public class ProgressNotification {

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Posting and cancelling both use this one id, so each notify replaces the earlier
     * notification instead of adding another.
     */
    private final int notificationId = 4097;
    private Notification notification;
    private Notification.Builder builder;
    private RemoteViews remoteViews;
    private boolean showing = false;
    /**
     * With a maximum of 100, the bar value and the "%" text match: updateProgress(130) is clamped
     * to 100 and shows "100%".
     */
    private int maxProgress = 100;

    public ProgressNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 关闭进度通知
     */
    public void cancelProgress() {
        if (notificationManager == null || !showing) {
            return;
        }
        notificationManager.cancel(notificationId);
        showing = false;
    }

    /**
     * 显示进度通知
     */
    @SuppressLint("NewApi")
    public void showProgress() {
        // A second call while the notification is shown returns here, so the current progress is
        // kept and not reset to 0.
        if (showing) {
            return;
        }
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.progress_notification);

        remoteViews.setProgressBar(R.id.progress_download_id, maxProgress, 0, false);

        remoteViews.setImageViewResource(
                R.id.progress_img_id,
                R.drawable.app_icon);


        remoteViews.setTextViewText(R.id.progress_text_id, "0%");

        builder = new Notification.Builder(context).setTicker("开始下载")
                .setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(false);
        builder.setContent(remoteViews);
        // build() exists from API 16 on, and older releases only have getNotification(), so the
        // call is chosen by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        notificationManager.notify(notificationId, notification);
        showing = true;
    }

    /**
     * 更新进度通知
     *
     * @param progress 当前进度
     */
    public void updateProgress(int progress) {
        // Before showProgress, remoteViews and notification are still null, and this guard returns
        // before they are used.
        if (notificationManager == null || !showing) {
            return;
        }
        // 当前进度大于最大进度
        if (progress > maxProgress) {
            progress = maxProgress;
        }

        remoteViews.setProgressBar(R.id.progress_download_id, maxProgress, progress, false);

        remoteViews.setTextViewText(R.id.progress_text_id,
                progress + "%");

        // The updated views are put back on the stored notification, so the repost carries the new
        // bar value and text.
        notification.contentView = remoteViews;
        // 更新
        notificationManager.notify(notificationId, notification);
    }
}
