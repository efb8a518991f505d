/*
 * Robolectric tests that check the app's manifest resources, its WeChat reply activities and the
 * ApiCompat wrappers for receivers, EXIF reading, permission requests and platform objects. The
 * test class is also the WeChat event handler. finishes() sends a reply through the WeChat SDK to
 * a named activity, installs this object as the static listener, and creates that activity. onResp
 * then stores the response in handedOn so the tests can assert on it. JUnit makes a new instance
 * for each test, so handedOn starts null every time.
 */
package uni.UNI1F0BEDE;

import static android.content.Context.RECEIVER_EXPORTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;

import com.alipay.sdk.compat.api.ApiCompat;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.*;
import java.util.Locale;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

import uni.UNI1F0BEDE.wxapi.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Last response delivered to onResp; null means the activity passed nothing on.
     */
    private BaseResp handedOn;

    @Test
    public void resources() throws Exception {
        assertEquals("UNI1F0BEDE", app.getString(R.string.app_name));
        // Flag 1 is PackageManager.GET_ACTIVITIES; without it info.activities would be null and
        // the loop below would fail.
        var info = app.getPackageManager().getPackageInfo(app.getPackageName(), 1);
        assertEquals(R.drawable.icon, info.applicationInfo.icon);
        assertEquals(R.style.DCloudActivityTheme, info.applicationInfo.theme);
        assertEquals(2, info.activities.length);
        for (var activity : info.activities) {
            // Each declared activity must be both exported and use the translucent theme, or the
            // assertion fails.
            assertTrue(activity.exported && activity.theme == R.style.DCloudTranslucentTheme);
        }
    }

    /** WeChat's part: its SDK sends the reply, and WeChat adds its token. */
    private boolean finishes(Class<? extends Activity> activity, BaseResp resp, boolean token) {
        var args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = activity.getName();
        // Gives args a fresh bundle and serializes the response into it, which is the payload
        // send() forwards.
        resp.toBundle(args.bundle = new Bundle());
        MMessageActV2.send(app, args);
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the application shadow.
        var intent = shadowOf(app).getNextStartedActivity();
        // With token false the extra holds null, and the sign-in test expects the reply then never
        // to reach onResp.
        intent.putExtra("wx_token_key", token ? "com.tencent.mm.openapi.token" : null);
        // Must be set before create(), because the activity's onCreate passes this static listener
        // to handleIntent.
        io.dcloud.feature.payment.weixin.AbsWXCallbackActivity.listener = this;
        System.out.println(activity.getSimpleName() + " hands on:");
        // create() runs onCreate, which handles the intent and calls finish(), so a true result
        // means the activity closed itself.
        return Robolectric.buildActivity(activity, intent).create().get().isFinishing();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        var bundle = new Bundle();
        (handedOn = resp).toBundle(bundle);
        System.out.println(bundle);
    }

    @Test
    public void signInReplyAndNoneWithoutWeChatsToken() {
        var auth = new SendAuth.Resp();
        auth.code = "081Kq";
        auth.state = "login";
        // Without the token the activity still finishes, but handedOn must stay null.
        assertTrue(finishes(WXEntryActivity.class, auth, false));
        assertNull(handedOn);
        assertTrue(finishes(WXEntryActivity.class, auth, true));
        // The delivered response must come back as a SendAuth.Resp with the same code and state.
        auth = (SendAuth.Resp) handedOn;
        assertEquals("081Kq login", auth.code + " " + auth.state);
    }

    @Test
    public void paymentReply() {
        var pay = new PayResp();
        // ERR_USER_CANCEL is -2, which gives the "-2" in the expected string.
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        pay.prepayId = "wx2014";
        // Only the handed-on fields are checked here; the finishing result is ignored.
        finishes(WXPayEntryActivity.class, pay, true);
        assertEquals("-2 wx2014", handedOn.errCode + " " + ((PayResp) handedOn).prepayId);
    }

    @Test
    public void receivers() {
        var got = new StringBuilder();
        var receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.append(intent.getAction());
            }
        };
        var activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).get();
        // Each wrapper registers for its own action, so the letters in got show which
        // registrations delivered.
        ApiCompat.registerActivityReceiver(activity, receiver, new IntentFilter("a"), RECEIVER_EXPORTED);
        ApiCompat.registerActivityReceiverWithPermission(activity, receiver, new IntentFilter("b"), "P", null,
            RECEIVER_EXPORTED);
        var assist = Robolectric.buildActivity(com.tencent.connect.common.AssistActivity.class).get();
        ApiCompat.registerAssistReceiver(assist, receiver, new IntentFilter("c"), RECEIVER_EXPORTED);
        // Sent before "P" is granted; the expected "abc" holds a single b, so this broadcast must
        // not arrive.
        app.sendBroadcast(new Intent("b"));
        shadowOf(app).grantPermissions("P");
        for (String action : new String[] {"a", "b", "c"}) {
            app.sendBroadcast(new Intent(action));
        }
        // Broadcasts queue on the main looper; idling delivers them in the order sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", got.toString());
    }

    /** Robolectric leaves out Os.dup, which ExifInterface calls. */
    @Implements(android.system.Os.class)
    public static class ShadowDupOs {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) {
            // Returning the same descriptor lets ExifInterface read the file the test opened.
            return fd;
        }
    }

    @Test
    @Config(shadows = ShadowDupOs.class)
    public void exif() throws Exception {
        // A TIFF with one tag: Orientation = 6.
        byte[] tiff = {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        var file = java.nio.file.Files.write(java.nio.file.Files.createTempFile("exif", ""), tiff).toFile();
        // Two separate streams, so each reader starts at offset zero.
        try (var in = new FileInputStream(file); var stream = new FileInputStream(file)) {
            assertEquals("6", ApiCompat.newExifInterfaceFromDescriptor(in.getFD()).getAttribute("Orientation"));
            assertEquals("6", ApiCompat.newExifInterfaceFromStream(stream).getAttribute("Orientation"));
        }
    }

    @Test
    public void permissions() {
        var activity = Robolectric.buildActivity(Activity.class).setup().get();
        var fragment = new com.hjq.permissions.PermissionFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "p").commitNow();
        ApiCompat.requestFragmentPermissions(fragment, new String[] {"android.permission.CAMERA"}, 7);
        // The fragment request must start an activity for result that carries request code 7.
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void platformObjects() {
        assertEquals("c", ApiCompat.newNotificationBuilder(app, "c").build().getChannelId());
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        var channel = ApiCompat.newNotificationChannel("c", "News", 4);
        assertEquals("News 4", channel.getName() + " " + channel.getImportance());
        assertEquals("G", ApiCompat.newNotificationChannelGroup("g", "G").getName());
        var options = new BitmapFactory.Options();
        var p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        ApiCompat.setPreferredColorSpace(options, p3);
        assertSame(p3, options.inPreferredColorSpace);
        assertEquals("[en_US,fr_FR]", ApiCompat.newLocaleList(new Locale[] {Locale.US, Locale.FRANCE}).toString());
        // An empty array must give an empty list.
        assertTrue(ApiCompat.newLocaleList(new Locale[0]).isEmpty());
        var spec = ApiCompat.newKeyGenParameterSpecBuilder("uni", 12).build();
        // Purposes 12 is KeyProperties PURPOSE_SIGN (4) ORed with PURPOSE_VERIFY (8).
        assertEquals("uni 12", spec.getKeystoreAlias() + " " + spec.getPurposes());
        var editText = new io.dcloud.common.core.ui.keyboard.DCEditText(app);
        var callback = new android.webkit.FindActionModeCallback.NoAction();
        ApiCompat.setInsertionActionModeCallback(editText, callback);
        // Identity check: the wrapper must store the given callback object itself.
        assertSame(callback, editText.getCustomInsertionActionModeCallback());
    }
}
