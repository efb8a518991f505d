/*
 * Declares no members, so every behaviour comes from the inherited pay callback activity.
 */
package uni.UNI1F0BEDE.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
