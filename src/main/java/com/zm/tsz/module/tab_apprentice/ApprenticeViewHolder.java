/*
 * Fills one ranking row from a RankModule: the name, the benefit, the level with a "Lv." prefix,
 * the remark and a circular avatar loaded through ImageLoader. A module that reports itself empty
 * leaves all of the row's views untouched and gets no click listener.
 */
package com.zm.tsz.module.tab_apprentice;

import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.module.tab_apprentice.module.RankModule;

public class ApprenticeViewHolder extends BaseViewHolder<RankModule>
{
    TextView childitem_name;
    TextView childitem_price;
    TextView childitem_level;
    TextView childitem_desc;
    CircularImageView childitem_thumb;

    public ApprenticeViewHolder(View view)
    {
        super(view);
    }

    @Override
    public void onBindViewHolder(View v, final RankModule module)
    {
        // Rows for empty modules are skipped entirely, including the click listener.
        if (!module.isEmpty())
        {
            childitem_name.setText(module.getUser_name());
            // Concatenating with an empty string turns the benefit into text whatever its type.
            childitem_price.setText("" + module.getBenefit());
            childitem_level.setText("Lv." + module.getLevel());
            childitem_desc.setText(module.getRemark());

            // The same default avatar serves as both the placeholder and the error image.
            ImageLoader.getInstance().display(mContext, module.getUser_img(), R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, childitem_thumb);

            // Each bind sets a new listener that captures the current module, so a reused row
            // reports its latest item.
            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onRankItemClick(module, view);
                }
            });
        }
    }

    final void onRankItemClick(RankModule rankModule, View view)
    {
        final String prentContest = "http://app3.h5.example/html/transactions-other.html?parentRecommendUserId=" + rankModule.getUser_id() + "&" + IonUtil.buildUserParams(mContext);
    }
}
