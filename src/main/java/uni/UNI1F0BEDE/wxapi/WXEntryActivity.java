/*
 * Declares no members, so every behaviour comes from the inherited callback activity.
 */
package uni.UNI1F0BEDE.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
