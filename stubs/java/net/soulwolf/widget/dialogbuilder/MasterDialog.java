package net.soulwolf.widget.dialogbuilder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Replacement for the DialogBuilder library: a dialog whose view the subclass builds in
 * {@link #onCreateView}. The view is built at construction; {@link #show()} puts it into an
 * {@link Dialog} as wide as the screen, placed by the builder's gravity, and plays the builder's
 * enter animation on it.
 */
public abstract class MasterDialog {
    protected Activity mContext;
    private final DialogBuilder builder;
    private final View contentView;
    private Dialog dialog;

    public MasterDialog(DialogBuilder builder) {
        this.builder = builder;
        mContext = (Activity) builder.context;
        contentView = onCreateView(LayoutInflater.from(mContext), new FrameLayout(mContext));
    }

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup root);

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params == null) {
                dialog.setContentView(contentView);
            } else {
                dialog.setContentView(contentView, params);
            }
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(windowGravity(builder.gravity));
        }
        dialog.show();
        if (builder.enterAnim != 0) {
            contentView.startAnimation(AnimationUtils.loadAnimation(mContext, builder.enterAnim));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private static int windowGravity(int gravity) {
        switch (gravity) {
            case 0:
                return Gravity.TOP;
            case 1:
                return Gravity.CENTER;
            case 2:
                return Gravity.BOTTOM;
            default:
                return gravity;
        }
    }
}
