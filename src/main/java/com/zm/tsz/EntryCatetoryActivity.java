/*
 * Lists the apps of one category, given by an id in the intent, in a pull-to-refresh XListView
 * backed by an EntryAdapter. Pages of 20 are fetched by POST, with the category, page number and
 * user id in the query string, and parsed as ChannelData lists. Page 1 replaces the list and later
 * pages are appended. When the adapter reports a toggle, the activity sets RESULT_OK, so the
 * screen that started it with REQUEST_CODE_ENTRY can tell that something changed.
 */
package com.zm.tsz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.adapter.EntryAdapter;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.UserSettings;
import com.zm.tsz.entry.ChannelData;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.list.XListView;
import com.zm.tsz.widget.PersonAndMsgWidget;

import java.util.ArrayList;

public class EntryCatetoryActivity extends BaseActivity {

    public static final int REQUEST_CODE_ENTRY = 2000;
    XListView listView;
    public static final String EXTRA_ID_KEY = "EXTRA_ID";
    EntryAdapter adapter;
    String categoryId;
    PersonAndMsgWidget headerWidget;
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    int currentPage;

    public static void start(Activity context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, EntryCatetoryActivity.class);
        intent.putExtra(EXTRA_ID_KEY, id);
        context.startActivityForResult(intent, REQUEST_CODE_ENTRY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entrymanageactivity);
        categoryId = getIntent().getStringExtra(EXTRA_ID_KEY);
        initViews();
    }

    void initViews() {
        listView = (XListView) findViewById(R.id.entrymanageact_list);
        headerWidget = (PersonAndMsgWidget) findViewById(R.id.entrymanage_widget);
        findViewById(R.id.entrymanageact_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header widget is refreshed on every resume, not only when the screen is created.
        headerWidget.refresh();
    }

    void initList() {
        adapter = new EntryAdapter(this);
        adapter.setToggleListener(new EntryAdapter.ToggleListener() {
            @Override
            public void onRefresh() {
                ActionBarUtil.showLoading(mContext);
            }

            @Override
            public void onToggled(boolean isAdded) {
                ActionBarUtil.hideLoading(mContext);
                // Any toggle, whether it adds or removes, marks the result OK; the caller receives
                // it when this activity finishes.
                setResult(RESULT_OK);
            }
        });
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadMore() {
                loadPage(currentPage + 1);
            }

            @Override
            public void onStopLoad() {
                listView.stopLoad();
                listView.stopRefresh();
            }

        });
        loadPage(1);
    }

    void loadPage(final int page) {
        ActionBarUtil.showLoading(this);
        // pageSize is fixed at 20 here and must match the threshold below that detects the last
        // page.
        String url = "http://203.0.113.10:9078/tsz-interface/appNum/appBycatetory?categoryId=" + categoryId
                + "&pageNumber=" + page + "&pageSize=20&userId=" + UserSettings.getUserId(mContext);
        IonUtil.postRequest(mContext, url, new IonUtil.IonCallback() {
            @Override
            public void onSuccess(String result) {
                // currentPage advances only on success, so a failed load-more is retried with the
                // same page number.
                currentPage = page;
                ActionBarUtil.hideLoading(mContext);
                ResultData<ArrayList<ChannelData>> resultData = new Gson()
                        .fromJson(result,
                                new TypeToken<ResultData<ArrayList<ChannelData>>>() {
                                }.getType());
                ArrayList<Object> itemList = new ArrayList<Object>();
                if (resultData.getData() != null) {
                    itemList.addAll(resultData.getData());
                }
                if (page == 1) {
                    adapter.setItems(itemList);
                } else {
                    adapter.addItems(itemList);
                }
                // A page shorter than 20 items, for example 7, means the server has nothing more,
                // so load-more is turned off. A full page of 20 keeps it on, even if that page
                // happened to be the last.
                listView.setNoMoreData(itemList.size() < 20);
            }

            @Override
            public void onError(Exception e) {
                // On failure the list is left as it was, and both the pull and the load-more
                // indicators are stopped.
                ActionBarUtil.hideLoading(mContext);
                listView.stopRefresh();
                listView.stopLoad();
            }
        });
    }
}
