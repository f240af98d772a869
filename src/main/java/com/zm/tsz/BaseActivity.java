/*
 * Common base for the app's activities. Each instance is registered on the shared event bus from
 * onCreate until onDestroy, so a posted MarkerEvent finishes every live subclass instance. Resume
 * and pause are reported to TCAgent. On destroy, any Ion requests tagged with this activity are
 * cancelled.
 */
package com.zm.tsz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.google.common.eventbus.Subscribe;
import com.koushikdutta.ion.Ion;
import com.tendcloud.tenddata.TCAgent;
import com.zm.tsz.event.MarkerEvent;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, for use inside anonymous listeners.
     */
    public AppCompatActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    /**
     * 关闭界面
     */
    @Subscribe
    public void onEventClose(MarkerEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        Ion.getDefault(this).cancelAll(this);
        super.onDestroy();
    }
}
