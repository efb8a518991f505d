/* Stand-in for DCloud's WeChat callback activity (no registry serves it). */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends android.app.Activity {
    /** Set by the part of the app that asked WeChat. */
    public static IWXAPIEventHandler listener;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), listener);
        finish();
    }
}
