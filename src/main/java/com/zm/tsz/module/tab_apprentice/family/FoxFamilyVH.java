/*
 * Fills one family row from a FoxFamilyInfo: avatar, name, phone, creation date and a child count
 * followed by 人.
 */
package com.zm.tsz.module.tab_apprentice.family;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;

public class FoxFamilyVH extends BaseViewHolder<FoxFamilyInfo>{

    CircularImageView head;

    TextView familyFriendNum;

    TextView familyName;

    TextView familyNum;

    TextView familyTime;

    public FoxFamilyVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(View itemView, FoxFamilyInfo value) {
        // A null item leaves the row showing whatever it held before.
        if(value != null){
            // The same drawable is passed in both resource slots of the image call.
            ImageLoader.getInstance().display(mContext, value.getUser_img(), R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, head);
            familyName.setText(value.getUser_name());
            familyNum.setText(value.getPhone());
            familyTime.setText(value.create_date);
            // The ternary mixes an int and a CharSequence, so its result is an Object that is then
            // concatenated. A null or empty count gives "0人", and "5" gives "5人".
            familyFriendNum.setText((TextUtils.isEmpty(value.getChild_num()) ? 0 : value.getChild_num()) + "人");
        }
    }
}
