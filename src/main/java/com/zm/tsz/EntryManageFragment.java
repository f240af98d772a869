/*
 * Shows the user's managed entries as a paged list that mixes ChannelGroup headers with the
 * ChannelData rows under them. Data is fetched by POST in pages of size 20. A pull refresh, or a
 * tap on the empty view, reloads page 1; load-more asks for the page after the last successful
 * one. When the adapter reports that an entry was added, the hosting activity is told through
 * OnEntryChangedListener.
 */
package com.zm.tsz;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.adapter.EntryAdapter;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.UserSettings;
import com.zm.tsz.entry.ChannelData;
import com.zm.tsz.entry.ChannelGroup;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.list.XListView;
import com.zm.tsz.widget.PersonAndMsgWidget;

import java.util.ArrayList;

public class EntryManageFragment extends Fragment {

    XListView listView;
    EntryAdapter adapter;
    TextView emptyView;
    View rootView;
    PersonAndMsgWidget headerWidget;
    int currentPage;
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach.
     */
    OnEntryChangedListener listener;

    public static EntryManageFragment newInstance() {
        return new EntryManageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.entrymanager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        emptyView = (TextView) view.findViewById(R.id.entry_empty);
        headerWidget = (PersonAndMsgWidget) view.findViewById(R.id.entrymanage_widget);
        adapter = new EntryAdapter(getActivity());
        adapter.setToggleListener(new EntryAdapter.ToggleListener() {
            @Override
            public void onRefresh() {
                // The loading overlay is attached to the fragment's root view rather than to the
                // activity.
                ActionBarUtil.showLoading(rootView);
            }

            @Override
            public void onToggled(boolean isAdded) {
                // Only additions notify the host; removals just hide the loading indicator.
                if (isAdded) {
                    listener.onEntryChanged();
                }
                ActionBarUtil.hideLoading(rootView);
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(1);
            }
        });
        listView = (XListView) view.findViewById(R.id.entry_list);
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

    @Override
    public void onResume() {
        super.onResume();
        headerWidget.refresh();
    }

    void onFilterChanged(String key) {
    }

    public void loadPage(final int page) {
        // The blocking loading indicator appears only while the list is empty, so refreshing or
        // loading more on a filled list relies on the list's own indicators.
        if (adapter.getItems().size() == 0) {
            ActionBarUtil.showLoading(rootView);
        }
        // The empty view is hidden before each request and shown again on failure or when the
        // first page comes back empty.
        emptyView.setVisibility(View.GONE);
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("pageNumber", Integer.valueOf(page));
        jsonParams.addProperty("pageSize", Integer.valueOf(20));
        String userId = UserSettings.getUserId(getActivity());
        jsonParams.addProperty("userId", userId);
        String url = "http://203.0.113.10:9078/tsz-interface/appNum/appNumberList?pageNumber=" + page
                + "&pageSize=20&userId=" + userId;
        IonUtil.postRequest(getActivity(), url, new IonUtil.IonCallback() {
            @Override
            public void onSuccess(String result) {
                ActionBarUtil.hideLoading(rootView);
                Log.e("star", "result:" + result);
                // An empty response body is ignored entirely: the page does not advance and the
                // list does not change.
                if (!TextUtils.isEmpty(result)) {
                    currentPage = page;
                    ResultData<ArrayList<ChannelGroup>> resultData = new Gson()
                            .fromJson(result,
                                    new TypeToken<ResultData<ArrayList<ChannelGroup>>>() {
                                    }.getType());
                    ArrayList<Object> itemList = new ArrayList<Object>();
                    if (resultData.getData() != null) {
                        for (ChannelGroup group : resultData.getData()) {
                            itemList.add(group);
                            // Rows are flattened into the list right after their group header, but
                            // only for groups of category type 0; other groups appear as a header
                            // alone. For example, a type-0 group with 3 channels adds 4 items, and
                            // a type-1 group adds 1.
                            if (group.getCategoryType() == 0) {
                                for (ChannelData data : group.getRatioMap()) {
                                    itemList.add(data);
                                }
                            }
                        }
                    }
                    if (page == 1) {
                        adapter.setItems(itemList);
                        if (itemList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.addItems(itemList);
                    }
                    // The 20-item threshold counts headers and rows together, so the last page is
                    // judged on the flattened size, not on the number of groups returned.
                    listView.setNoMoreData(itemList.size() < 20);
                }
            }

            @Override
            public void onError(Exception e) {
                ActionBarUtil.hideLoading(rootView);
                listView.stopRefresh();
                listView.stopLoad();
                // Shown on any error; tapping it reloads from page 1.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnEntryChangedListener) {
            listener = (OnEntryChangedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

    }

    public interface OnEntryChangedListener {
        public void onEntryChanged();
    }

}
