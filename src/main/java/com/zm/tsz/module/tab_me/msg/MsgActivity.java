/*
 * Shows a paged list of messages, twenty per page, fetched by POST from a fixed URL, in a
 * pull-to-refresh list with an empty view that doubles as a retry button. onCreate wires refresh,
 * load-more and the empty view to loadMessages. loadMessages replaces the adapter's data on page
 * 1, appends it on later pages, and records the last page loaded in pageNumber. The inner adapter
 * binds each message row and, by message type, shows an action button and routes taps on the row
 * or button to other screens or to remindNotice, which posts a notice request and shows a toast on
 * code 0.
 */
package com.zm.tsz.module.tab_me.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ImageUtils;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.JsonUtils;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.ctrl.UserSettings;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.list.XListView;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_me.said.SaidActivity;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity {

    XListView listView;
    TextView emptyView;
    MsgAdapter adapter;
    /**
     * Last page that loaded successfully; it is set only in onSuccess, so a failed load-more
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    int pageNumber;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msgactivity);

        emptyView = (TextView) findViewById(R.id.msg_retry);

        findViewById(R.id.msgact_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (XListView) findViewById(R.id.msgact_list);
        adapter = new MsgAdapter(this);
        listView.setAdapter(adapter);

        // Pull-down reloads from page 1; load-more asks for the page after the last one that
        // succeeded, so a pageNumber of 2 requests page 3.
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                loadMessages(1);
            }

            @Override
            public void onLoadMore() {
                loadMessages(pageNumber + 1);
            }

            // Ends both the refresh and the load-more indicators of the list.
            @Override
            public void onStopLoad() {
                listView.stopRefresh();
                listView.stopLoad();
            }
        });

        loadMessages(1);


        // Tapping the empty view retries from page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadMessages(1);

            }
        });

    }

    /**
     * Requests one page of twenty messages for the current user, where page 1 means a fresh load;
     * the list is shown and the empty view hidden first, so an earlier empty state goes away while
     * the request runs.
     */
    void loadMessages(final int page) {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // The blocking loading indicator appears only when no rows are shown yet, so refresh and
        // load-more on a filled list rely on the list's own indicators.
        if (adapter.getCount() == 0) {
            ActionBarUtil.showLoading(MsgActivity.this);
        }
        IonUtil.postRequest(mContext,
                "http://203.0.113.10:9078/tsz-interface/messge/messageList?pageNumber="
                        + page + "&pageSize=20&userId="
                        + UserSettings.getUserId(mContext), new IonUtil.IonCallback() {

            @Override
            public void onSuccess(String result) {
                ActionBarUtil.hideLoading(mContext);
                pageNumber = page;
                // The TypeToken gives Gson the full generic type, so the payload is built as
                // MsgData elements, which the raw ArrayList casts below and the adapter depend on.
                ResultData data = new Gson().fromJson(result,
                        new TypeToken<ResultData<ArrayList<MsgData>>>() {
                        }.getType());

                // Page 1 replaces all rows; if it comes back empty, the list is hidden and the
                // empty view shown in its place.
                if (page == 1) {
                    adapter.setData((ArrayList) data.getData());
                    if (((ArrayList) data.getData()).size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    adapter.appendData((ArrayList) data.getData());
                }

                // A page shorter than the page size marks the end: 20 items keeps load-more on, 7
                // items turns it off.
                listView.setNoMoreData(((ArrayList) data.getData()).size() < 20);
            }

            @Override
            public void onError(Exception e) {
                // The empty view is shown on error only when page 1 failed with no rows on screen;
                // a failed load-more or a failed refresh of a filled list keeps the current rows.
                if (page == 1 && adapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                ActionBarUtil.hideLoading(mContext);
            }
        });
    }

    /**
     * Posts to the notice endpoint and shows a toast only when the response code is 0; other codes
     * and request errors give no feedback.
     */
    void remindNotice() {
        IonUtil.postRequest(mContext,
                "http://api3.service.example/api/?a=user&m=userMessageNotice",
                new IonUtil.IonCallback() {

                    @Override
                    public void onSuccess(String result) {
                        ResultData data = JsonUtils.fromJson(result, ResultData.class);
                        if (data.getCode() == 0) {
                            ToastUtil.show(mContext, "提醒成功");
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * Backs the list with an ArrayList of MsgData that setData replaces and appendData extends;
     * messages stays null until the first setData, and getCount reports zero rows in that case.
     */
    class MsgAdapter extends BaseAdapter {

        ArrayList<MsgData> messages;

        LayoutInflater inflater;

        MsgAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(ArrayList<MsgData> data) {
            messages = data;
            this.notifyDataSetChanged();
        }

        /**
         * Adds to the existing list, so setData must have run at least once before this is called.
         */
        public void appendData(ArrayList<MsgData> data) {
            messages.addAll(data);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages == null ? 0 : messages.size();
        }

        public MsgData getMsgAt(int pos) {
            return messages.get(pos);
        }

        @Override
        public Object getItem(int position) {
            return getMsgAt(position);

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each row is inflated once and its child views are cached in a ViewHolder stored as
            // the tag; recycled rows reuse that holder instead of looking the views up again.
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.msg_item, parent, false);
                holder = new ViewHolder();
                holder.thumbView = (ImageView) convertView
                        .findViewById(R.id.msg_item_thumb);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.msg_item_title);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.msg_item_time);
                holder.contentView = (TextView) convertView
                        .findViewById(R.id.msg_item_content);
                holder.buttonView = (TextView) convertView
                        .findViewById(R.id.msg_item_btn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MsgData item = getMsgAt(position);
            ImageUtils.loadImageWithDefault(mContext, holder.thumbView,
                    item.getHeadImg(), R.drawable.gerenziliao_toux);
            holder.titleView.setText(item.getNickname());
            // Message content is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            holder.contentView.setText(Html.fromHtml(item.getMsgContent()));
            holder.timeView.setText(item.getDate());

            // The button is hidden first because a recycled row may still show the button of an
            // earlier message; only types 2, 3 and 5 make it visible, each with its own label.
            holder.buttonView.setVisibility(View.GONE);
            switch (item.getMessageType()) {
                case 2:
                    holder.buttonView.setText("升级VIP");
                    holder.buttonView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.buttonView.setText("收取徒弟");
                    holder.buttonView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.buttonView.setText("一键邀请");
                    holder.buttonView.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }

            // Row taps act only for types 8, 10 and 11; type 8 opens the web screen on the billing
            // page with the user's parameters appended, and other types do nothing.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (item.getMessageType()) {
                        case 8: {
                            String url = "http://app3.h5.service.example/html/billingdetails.html?" +
                                    IonUtil.buildUserParams(mContext);
                            NewWebActivity.start(mContext, "赚钱记录", url);
                        }
                        break;
                        case 10:
                        case 11:
                            String title = "";
                            String link = "";
                            NewWebActivity.start(mContext, title, link);
                            break;

                        default:
                            break;
                    }

                }
            });
            // Button taps follow the same types that show the button: 2 opens SaidActivity, 3
            // opens the main screen at index 3, and 5 calls remindNotice.
            holder.buttonView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (item.getMessageType()) {
                        case 2:
                            SaidActivity.start(mContext);
                            break;
                        case 3:
                            NewMainActivity.startAtIndex(mContext, 3);
                            break;
                        case 5:
                            remindNotice();
                            break;

                        default:
                            break;
                    }
                }
            });
            return convertView;
        }

        /**
         * Cached child views of one inflated row.
         */
        class ViewHolder {
            ImageView thumbView;
            TextView titleView;
            TextView timeView;
            TextView contentView;
            TextView buttonView;

        }

    }

}
