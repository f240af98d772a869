/*
 * Builds the item views for a header row of MSInfoBean items with adapter-style methods, though it
 * extends no framework adapter. Each item shows an image, a price whose digits are enlarged, and a
 * buy label. The label's text and colour come from the start and end times shared by the whole
 * list and from the item's remaining stock. Views are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.zm.tsz.module.tab_article;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

public class MSHeaderAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MSInfoBean> msInfoList;
    private String startTime, endTime;

    public MSHeaderAdapter(Context context, MSHeaderList msHeaderList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Every item is judged against the single start/end window taken from msHeaderList.
        this.msInfoList = msHeaderList.msInfoBeanArrayList;
        this.startTime = msHeaderList.startTime;
        this.endTime = msHeaderList.endTime;
    }


    public int getCount() {
        return msInfoList.size();
    }


    public Object getItem(int position) {
        return msInfoList.get(position);
    }


    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Children are looked up once at inflation and cached in the tag; a recycled view reads
        // the holder back instead of calling findViewById again.
        if(convertView == null){
            holder=new ViewHolder();
            convertView = inflater.inflate(R.layout.header_item_layout, parent,false);
            holder.imageView= (ImageView) convertView.findViewById(R.id.itemImg);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceTV);
            holder.buyView = (TextView) convertView.findViewById(R.id.buyTV);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // A position past the list end still returns a view, made INVISIBLE so it keeps its slot
        // in the layout.
        if (position < msInfoList.size()) {
            MSInfoBean infoBean = msInfoList.get(position);
            ImageLoader.getInstance().display(context, infoBean.pict_url,
                    R.drawable.ic_launcher, R.drawable.ic_launcher, holder.imageView);
            String price = "¥0.00";
            if (!TextUtils.isEmpty(infoBean.lhl_price)) {
                price = "¥" + infoBean.lhl_price;
            }
            SpannableString spannableString = new SpannableString(price);
            // The span starts at index 1 to skip the currency sign. For "¥12.5", "12.5" is drawn
            // at 17dp while "¥" keeps the TextView's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.priceView.setText(spannableString);
            long currentTime = System.currentTimeMillis();
            long start = 0L, stop = 0L;
            // Times are epoch-millisecond strings, and an empty one becomes 0. Long.valueOf throws
            // NumberFormatException on any other non-numeric text.
            if (!TextUtils.isEmpty(startTime)) {
                start = Long.valueOf(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                stop = Long.valueOf(endTime);
            }
            // With an empty startTime, start is 0, so this "not started" branch is never taken.
            if (currentTime < start) {
                String text;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                text = simpleDateFormat.format(start);
                holder.buyView.setText(text + "开抢");
                holder.buyView.setTextColor(context.getResources().getColor(R.color.color_38a54c));
                holder.buyView.setBackgroundResource(R.drawable.green_circle_drawable);
            } else {
                // Sold out when surplus is empty, parses to 0 or less (or NaN), or now is at or
                // past stop. An empty endTime makes stop 0, so every item shows sold out. For
                // example, surplus "3" with now between start and stop gives "余3件".
                if (TextUtils.isEmpty(infoBean.surplus) || !(Float.valueOf(infoBean.surplus) > 0) || currentTime >= stop) {
                    holder.buyView.setText("已抢完");
                    holder.buyView.setTextColor(context.getResources().getColor(R.color.color_787878));
                    holder.buyView.setBackgroundResource(R.drawable.gray_circle_drawable);
                } else {
                    holder.buyView.setText("余" + infoBean.surplus + "件");
                    holder.buyView.setTextColor(context.getResources().getColor(R.color.color_f0821a));
                    holder.buyView.setBackgroundResource(R.drawable.f0821a_circle_drawable);
                }
            }
            convertView.setVisibility(View.VISIBLE);
        } else {
            convertView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class ViewHolder{
        ImageView imageView;
        TextView priceView;
        TextView buyView;

    }
}
