package net.soulwolf.widget.dialogbuilder;

import android.content.Context;

/**
 * Replacement for the DialogBuilder library: holds the settings a {@link MasterDialog} is shown
 * with (context, enter animation, item click listener, gravity).
 */
public class DialogBuilder {
    final Context context;
    int enterAnim;
    int gravity = 1;
    /** Kept for the dialog; the dialogs of this app handle their own clicks. */
    OnItemClickListener onItemClickListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * The enter animation plays on the dialog's view when it shows; the exit animation is not
     * played, the dialog closes at once.
     */
    public DialogBuilder setAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        return this;
    }

    public DialogBuilder setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * 0 puts the dialog at the top, 1 in the center, 2 at the bottom; any other value is taken as
     * an {@link android.view.Gravity} value.
     */
    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
