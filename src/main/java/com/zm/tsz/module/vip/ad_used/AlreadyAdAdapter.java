/*
 * Renders each AlreadyAdData item as a numbered row showing its title, share count and browse
 * count. getView recycles row views through a holder stored in the view's tag, so resources are
 * loaded and child views are looked up only when a holder is first built. bind then sets the rank
 * badge and the texts. The topHighlight flag is fixed at construction and chooses between a red
 * badge on every row and a red badge on the first three rows with yellow on the rest.
 */
package com.zm.tsz.module.vip.ad_used;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.ListBaseAdapter;
import com.zm.tsz.entry.AlreadyAdData;

public class AlreadyAdAdapter extends ListBaseAdapter<AlreadyAdData> {

    private final LayoutInflater inflater;
    /**
     * When true, every row gets a red badge with white text, whatever its position.
     */
    boolean topHighlight ;
    Activity activity;
    public AlreadyAdAdapter(Activity activity, LayoutInflater inflater, boolean topHighlight) {
        this.activity = activity;
        this.inflater = inflater;
        this.topHighlight = topHighlight;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder;
        // A null view means there is no recycled row. Inflating with the parent but attachToRoot
        // false gives correct layout params without adding the row, and the holder constructor
        // tags the view with itself.
        if (view == null) {
            view = inflater.inflate(R.layout.alreadyitem, viewGroup, false);
            holder = new ItemViewHolder(activity, view);
        } else {
            // from builds a new holder if the tag holds anything other than a holder.
            holder = ItemViewHolder.from(activity, view);
        }
        final AlreadyAdData data = getItem(i);
        holder.bind(data, i, topHighlight);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://app3.h5.newsapp.example/html/article.html?articleId=" + data.getId() + "&" + IonUtil.buildUserParams(activity) + "" + data.getAdId() + "&newsShareId=" + data.getNewsShareId();
            }
        });
        return view;
    }

    private static class ItemViewHolder {
        TextView indexView, titleView, shareView, readView;
        LinearLayout container;
        Drawable redCorner, yellowCorner;
        int whiteColor, blackColor;
        Context context;

        public ItemViewHolder(Context context, View view){
            this.context = context;
            // Drawables and colours are loaded once per holder and reused on every bind of that
            // row.
            this.redCorner = context.getResources().getDrawable(R.drawable.redcorner);
            this.yellowCorner = context.getResources().getDrawable(R.drawable.yellowcorner);
            this.whiteColor = context.getResources().getColor(R.color.white);
            this.blackColor = context.getResources().getColor(R.color.black);
            this.container = (LinearLayout) view.findViewById(R.id.newsitem_percontain);
            this.indexView = (TextView) view.findViewById(R.id.newsitem_index);
            this.titleView = (TextView) view.findViewById(R.id.newsitem_title);
            this.shareView = (TextView) view.findViewById(R.id.newsitem_share);
            this.readView = (TextView) view.findViewById(R.id.newsitem_read);
            view.setTag(this);
        }

        public static ItemViewHolder from(Context context, View view){
            Object tagObj = view.getTag();
            return tagObj instanceof ItemViewHolder ? (ItemViewHolder) tagObj : new ItemViewHolder(context, view);
        }

        /**
         * Both the text colour and the background are set on every call, so a recycled row never
         * keeps the previous row's styling.
         */
        public void bind(AlreadyAdData data, int index, boolean topHighlight){
            // Ranks are shown from 1, so index 0 is displayed as "1".
            indexView.setText((index + 1) + "");
            if(topHighlight){
                indexView.setTextColor(whiteColor);
                indexView.setBackgroundDrawable(redCorner);
            }else{
                // Example with topHighlight false: indexes 0 to 2, shown as 1 to 3, get white on
                // red, and index 3, shown as 4, and every later row get black on yellow.
                if(index >= 3) indexView.setTextColor(blackColor);
                else indexView.setTextColor(whiteColor);
                if(index >= 3) indexView.setBackgroundDrawable(yellowCorner);
                else indexView.setBackgroundDrawable(redCorner);
            }
            titleView.setText(data.getTitle());
            shareView.setText(data.getShareCount());
            readView.setText(data.getBrowseCount());
        }
    }

}
