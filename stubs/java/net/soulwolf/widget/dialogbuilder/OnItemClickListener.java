package net.soulwolf.widget.dialogbuilder;

import android.view.View;

/**
 * Replacement for the DialogBuilder library: hears a click on an item of a dialog.
 */
public interface OnItemClickListener {
    void onItemClick(MasterDialog dialog, View view, int position);
}
