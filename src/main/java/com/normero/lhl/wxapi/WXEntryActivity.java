/*
 * Inherits all of its WeChat callback handling from the Umeng callback activity.
 */
package com.normero.lhl.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
