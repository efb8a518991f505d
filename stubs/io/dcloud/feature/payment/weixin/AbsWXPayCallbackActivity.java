/* Stand-in for DCloud's WeChat Pay callback activity (no registry serves it). */
package io.dcloud.feature.payment.weixin;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
