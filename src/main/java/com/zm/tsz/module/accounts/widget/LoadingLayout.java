/*
 * FrameLayout that inflates a loading overlay into itself, starts hidden and toggles between shown
 * and hidden. Every constructor runs initView, so each construction path ends in the same hidden
 * state. The setters return this so calls can be chained.
 */
package com.zm.tsz.module.accounts.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zm.tsz.R;

public class LoadingLayout extends FrameLayout {

    private View contentView;

    private TextView stateText;

    public LoadingLayout(Context context) {
        super(context);
        initView();
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    void initView() {
        // With a non-null root, View.inflate attaches the layout and returns that root.
        // contentView is therefore this LoadingLayout itself, so visibility and background calls
        // apply to the whole view.
        contentView = inflate(getContext(), R.layout.loading_layout, this);
        // Finds tv_state among the inflated children.
        stateText = (TextView) contentView.findViewById(R.id.tv_state);
        contentView.setVisibility(GONE);
    }

    /**
     * 显示加载loading
     */
    public LoadingLayout showLoading() {
        contentView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 隐藏加载loading
     */
    public LoadingLayout hideLoading() {
        contentView.setVisibility(GONE);
        return this;
    }

    /**
     * 设置提示文字
     */
    public LoadingLayout setStateText(String stateString) {

        stateText.setText(stateString);

        return this;
    }

    /**
     * 设置背景色
     */
    public LoadingLayout setLayoutBackground(int color) {

        contentView.setBackgroundColor(color);

        return this;
    }

}
