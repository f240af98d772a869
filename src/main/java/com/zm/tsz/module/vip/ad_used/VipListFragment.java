/*
 * Shows the user's placed ads in a paged, pull-to-refresh list backed by an AlreadyAdAdapter with
 * top highlighting. onViewCreated sets up the empty placeholder, the adapter and the list
 * listener, then requests page 1. onRefresh reloads page 1 and onLoadMore asks for currentPage +
 * 1. A successful response replaces the items for page 1 or appends them for later pages, records
 * the page, and tells the list whether more pages exist.
 */
package com.zm.tsz.module.vip.ad_used;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.VipEmptyView;
import com.zm.tsz.entry.AlreadyAdData;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.list.XListView;
import com.zm.tsz.module.main.NewMainActivity;

import java.util.ArrayList;

public class VipListFragment extends Fragment implements XListView.XListViewListener {

    XListView listView;
    AlreadyAdAdapter adapter;
    /**
     * Last page loaded successfully; it starts at 1 and changes only in onSuccess, so a failed
     * load-more asks for the same next page again.
     */
    int currentPage = 1;

    /**
     * Set in onAttach only when the host activity implements ReloadListener; otherwise a
     * ClassCastException is caught and this stays null.
     */
    ReloadListener listener;

    public static VipListFragment newInstance() {
        VipListFragment fragment = new VipListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_list, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (XListView) view.findViewById(R.id.vip_list_view);
        contentView = view;
        emptyView = view.findViewById(R.id.viplist_empty);
        // The placeholder's action opens NewMainActivity for a result with request code 1.
        VipEmptyView.bindEmptyView(emptyView, "还未投放广告，\n快去投放！", R.drawable.kongkongruye, "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewMainActivity.startForResult(getActivity(), 1);
            }
        });
        // true gives every row a red rank badge.
        adapter = new AlreadyAdAdapter(getActivity(), LayoutInflater.from(getActivity()), true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        loadPage(1);
    }

    View contentView ;
    View emptyView ;//占位布局

    /**
     * Requests 20 rows of the given page number; the same count decides when the list has reached
     * its end.
     */
    void loadPage(final int page){
        // Only an empty list shows the loading indicator and hides the placeholder, so loading
        // more rows does not cover the rows already shown.
        if(adapter.getCount() == 0){
            ActionBarUtil.showLoading(contentView);
            emptyView.setVisibility(View.GONE);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageRows", "20");
        jsonObject.addProperty("pageNo", page);
        IonUtil.postRequestWithJson(getActivity(), "http://api3.newsapp.example/api/?a=ad&m=userAdPutList", jsonObject, new IonUtil.IonCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String result) {
                ActionBarUtil.hideLoading(contentView);
                ResultData<ArrayList<AlreadyAdData>> resultData = new Gson().fromJson(result, new TypeToken<ResultData<ArrayList<AlreadyAdData>>>(){}.getType());
                // Recorded on success so the next onLoadMore follows on from this page.
                currentPage = page;
                // Page 1 replaces every item, which is how a refresh drops stale rows. The
                // placeholder appears only when this first page comes back empty.
                if(page == 1){
                    adapter.setItems(resultData.getData());
                    if(resultData.getData().size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Example: if page 2 returns 20 rows, load-more stays enabled; if it returns
                    // 7, the list is marked as having no more data.
                    adapter.addItems(resultData.getData());
                }
                // fewer than a full page means there is nothing more to load
                listView.setNoMoreData(resultData.getData().size() < 20);
            }
            @Override
            public void onError(Exception e) {
                // On failure only the indicator is hidden; the items, currentPage and the
                // placeholder's visibility stay as they were.
                ActionBarUtil.hideLoading(contentView);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ReloadListener) activity;
        } catch (ClassCastException e) {
        }
    }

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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface ReloadListener{
        void onReload();
    }
}
