/* Stand-in for the Tencent Open SDK's AssistActivity (no registry serves it). */
package com.tencent.connect.common;

public class AssistActivity extends android.app.Activity {
}
