/*
 * Groups static one-line wrappers that forward straight to newer Android framework constructors,
 * setters and methods, so calling code reaches those APIs through this single class. No method
 * keeps state or adds checks. Each argument goes unchanged to the wrapped call, and its result or
 * exception goes back to the caller. The noOp methods have empty bodies.
 */
package com.alipay.sdk.compat.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.LocaleList;
import android.security.keystore.KeyGenParameterSpec;
import android.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.PermissionFragment;
import com.tencent.connect.common.AssistActivity;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Static wrappers around newer platform API calls.
 */
public final class ApiCompat {
    public static void noOp() {
    }

    /**
     * The channel id passed here is stored on the builder, so notifications built from it are
     * posted to that channel.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel newNotificationChannel(String channelId,
                                                             CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static NotificationChannelGroup newNotificationChannelGroup(String groupId,
                                                                       CharSequence name) {
        return new NotificationChannelGroup(groupId, name);
    }

    /**
     * The flags pass straight through, for example an exported or not-exported receiver flag. The
     * returned Intent is whatever registerReceiver yields for a sticky broadcast matching the
     * filter.
     */
    public static Intent registerActivityReceiver(AppCompatActivity activity,
        BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return activity.registerReceiver(receiver, filter, flags);
    }

    /**
     * Same as the plain variant, but only senders holding broadcastPermission are delivered. The
     * scheduler Handler picks the thread that runs onReceive.
     */
    public static Intent registerActivityReceiverWithPermission(AppCompatActivity activity,
        BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission,
        Handler scheduler, int flags) {
        return activity.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }

    public static Intent registerAssistReceiver(AssistActivity activity,
        BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return activity.registerReceiver(receiver, filter, flags);
    }

    /**
     * The caller keeps ownership of the descriptor and the stream below. Any IOException from
     * reading the EXIF data is not caught here.
     */
    public static ExifInterface newExifInterfaceFromDescriptor(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }

    public static ExifInterface newExifInterfaceFromStream(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    /**
     * Changes the options object in place, so every later decode that uses these options asks for
     * this color space.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options,
                                              ColorSpace preferredColorSpace) {
        options.inPreferredColorSpace = preferredColorSpace;
    }

    /**
     * The permission result comes back through the fragment's own result callback, tagged with the
     * same requestCode.
     */
    public static void requestFragmentPermissions(PermissionFragment fragment,
                                                  String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static LocaleList newLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    /**
     * Purposes is a bitmask, so several key uses can be combined in one value.
     */
    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(
        String keystoreAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, purposes);
    }

    /**
     * The callback controls the action mode shown when the insertion cursor is tapped.
     */
    public static void setInsertionActionModeCallback(DCEditText editText,
                                                      ActionMode.Callback callback) {
        editText.setCustomInsertionActionModeCallback(callback);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void noOp1() {

    }

    public static void noOp2() {

    }

    public static void noOp3() {

    }
}
