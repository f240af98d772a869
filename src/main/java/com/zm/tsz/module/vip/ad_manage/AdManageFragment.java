/*
 * Lists the user's ads from a paged server endpoint in a swipe list where each row offers edit and
 * delete. The editMode argument switches between two uses. Browse mode shows an add button. Edit
 * mode shows a choose bar, a footer that opens ad creation, and radio marks for picking one ad,
 * which is returned to the calling activity with its id, image and link. loadPage fetches pages of
 * 20: page 1 on view creation and after an OK result, the next page when the load-more container
 * asks; pageNo and selectedPosition are shared by these callbacks and the adapter.
 */
package com.zm.tsz.module.vip.ad_manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ImageUtils;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.JsonUtils;
import com.zm.tsz.ctrl.ListBaseAdapter;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.ctrl.VipEmptyView;
import com.zm.tsz.entry.AdManageData;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.module.vip.add_ad.AddAdActivity;
import com.zm.tsz.widget.loadmore.CustomLoadMoreFooterView;
import com.zm.tsz.widget.loadmore.LoadMoreContainer;
import com.zm.tsz.widget.loadmore.LoadMoreHandler;
import com.zm.tsz.widget.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;

public class AdManageFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key read in onCreate; newInstance is where it is set.
     */
    public static final String EXTRA_IS_EDIT_MODE = "EXTRA_ISEDITMODE";

    /**
     * Intent extra keys for the ad returned by the choose button in edit mode.
     */
    public static final String RESULT_AD_ID = "RESULT_ADID";
    public static final String RESULT_AD_URL = "RESULT_ADURL";
    public static final String RESULT_AD_IMG = "RESULT_ADIMG";


    public static AdManageFragment newInstance(boolean isEditMode) {
        AdManageFragment fragment = new AdManageFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_EDIT_MODE, isEditMode);
        fragment.setArguments(args);
        return fragment;
    }

    SwipeMenuListView listView;
    AdManageAdapter adapter;
    LoadMoreListViewContainer loadMoreContainer;
    /**
     * Last page that loaded successfully; load-more asks for pageNo + 1.
     */
    int pageNo = 1;
    boolean editMode;
    View rootView;
    View emptyView;
    /**
     * Row index of the picked ad, or -1 when none; the row radios toggle it and the choose button
     * reads it.
     */
    int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            editMode = getArguments().getBoolean(EXTRA_IS_EDIT_MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_manage, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        View chooseContain = view.findViewById(R.id.admanage_choosecontain);
        view.findViewById(R.id.admanage_choose).setOnClickListener(this);
        View addButton = view.findViewById(R.id.admanage_add);

        // Edit mode shows the choose bar and hides the add button; browse mode does the reverse.
        chooseContain.setVisibility(editMode ? View.VISIBLE : View.GONE);
        addButton.setVisibility(editMode ? View.GONE : View.VISIBLE);

        listView = (SwipeMenuListView) view.findViewById(R.id.admanage_list_view);

        if(editMode){
            // The footer exists only in edit mode, where the add button is hidden, so it becomes
            // the way to create an ad there.
            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.admanage_foot, null);
            listView.addFooterView(footView);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAdActivity.start(getActivity());
                }
            });
        }

        emptyView = view.findViewById(R.id.admanage_empty);
        VipEmptyView.bindEmptyView(emptyView, "广告空空如也，\n快去新建！",R.drawable.kongkongruye, "新建广告", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAdActivity.start(getActivity());
            }
        });
        addButton.setOnClickListener(this);

        // Every row gets the same two items, and their order sets the index values handled in
        // onMenuItemClick: 0 is edit, 1 is delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(getActivity());
                item.setBackground(new ColorDrawable(getResources().getColor(R.color.yellow)));
                item.setWidth(getActivity().getResources().getDimensionPixelSize(R.dimen.admanage_edit));
                item.setTitle("编辑");
                item.setTitleSize(18);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
                item = new SwipeMenuItem(getActivity());
                item.setBackground(getResources().getDrawable(R.color.red));
                item.setWidth(getActivity().getResources().getDimensionPixelSize(R.dimen.admanage_edit));
                item.setTitle("删除");
                item.setTitleSize(18);
                item.setTitleColor(getResources().getColor(R.color.white));
                menu.addMenuItem(item);
            }
        };

        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        AdManageData item = adapter.getItem(position);
                        AddAdActivity.startEdit(getActivity(), item.getId(), item.getAdUrl());
                        break;
                    case 1:
                        // The pick is cleared before deleting, since removing a row shifts the
                        // positions after it and the saved index could then mark a different ad.
                        selectedPosition = -1;
                        deleteAd(adapter.getItem(position).getId(), position);
                        break;
                }
                return true;
            }
        });
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        adapter = new AdManageAdapter(LayoutInflater.from(getActivity()));
        adapter.setSelectable(editMode);

        // The footer stays hidden until the container shows it; with auto load on, reaching the
        // end of the list calls onLoadMore.
        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.adload_more_list_view_container);
        CustomLoadMoreFooterView footerView = new CustomLoadMoreFooterView(getActivity());
        footerView.setVisibility(View.GONE);
        loadMoreContainer.setLoadMoreView(footerView);
        loadMoreContainer.setLoadMoreUIHandler(footerView);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadPage(pageNo + 1);
            }
        });
        loadMoreContainer.setAutoLoadMore(true);

        listView.setAdapter(adapter);
        // The first page loads once per view creation; later pages come from scrolling.
        loadPage(1);
    }

    /**
     * Posts the ad id to the delete endpoint and removes the row at the position captured when the
     * menu was opened, but only when the response code is 0. Errors and nonzero codes leave the
     * list unchanged and show no message.
     */
    void deleteAd(String id, final int position) {
        JsonObject params = new JsonObject();
        params.addProperty("adId", id);

        IonUtil.postRequestWithJson(getActivity(), "http://api.example/api/?a=ad&m=deleteUserAd", params, new IonUtil.IonCallback() {

            @Override
            public void onSuccess(String result) {
                ResultData<Object> resultData = JsonUtils.fromJson(result, ResultData.class);
                if (resultData.getCode() == 0) {
                    adapter.removeItem(position);
                    ToastUtil.show(getActivity(), "广告删除成功");
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    void loadPage(final int page) {
        // The spinner appears and the list is hidden only when no rows are shown yet, so load-more
        // and reloads over existing rows keep the list visible.
        if (adapter.getCount() == 0) {
            ActionBarUtil.showLoading(rootView);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
        JsonObject params = new JsonObject();
        params.addProperty("pageNo", page);
        // Rows per page are sent as the string "20", matching the size check after a load.
        params.addProperty("pageRows", "20");

        IonUtil.postRequestWithJson(getActivity(), "http://api.example/api/?a=ad&m=userAdList", params, new IonUtil.IonCallback() {
            @Override
            public void onSuccess(String result) {
                ActionBarUtil.hideLoading(rootView);
                // pageNo advances only on success, so after a failed load-more the next attempt
                // asks for the same page again.
                pageNo = page;
                ResultData<ArrayList<AdManageData>> resultData = new Gson().fromJson(result, new TypeToken<ResultData<ArrayList<AdManageData>>>() {
                }.getType());

                // Page 1 replaces all rows, so a reload after an add or edit starts fresh; later
                // pages append.
                if (page == 1) {
                    if (resultData.getData().size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    listView.setVisibility(View.VISIBLE);
                    adapter.setItems(resultData.getData());
                } else {
                    adapter.addItems(resultData.getData());
                }
                // A full page of 20 means more may exist. Example: 45 ads arrive as 20, 20 and 5,
                // and loading ends after the third page because 5 is not 20.
                loadMoreContainer.loadMoreFinish(false, resultData.getData().size() == 20);
            }

            @Override
            public void onError(Exception e) {
                // On error the container is told there is no more data, and the list is shown even
                // if it is empty.
                loadMoreContainer.loadMoreFinish(false, false);
                listView.setVisibility(View.VISIBLE);
                ActionBarUtil.hideLoading(rootView);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.admanage_choose:
                // The bounds check also catches an index left stale after the list shrank on a
                // reload.
                if (selectedPosition == -1 || selectedPosition >= adapter.getCount()) {
                    ToastUtil.show(getActivity(), "请选择对应的广告");
                } else {
                    AdManageData data = adapter.getItem(selectedPosition);
                    Intent intent = new Intent();

                    intent.putExtra(RESULT_AD_ID, data.getId());
                    intent.putExtra(RESULT_AD_IMG, data.getImgUrl());
                    intent.putExtra(RESULT_AD_URL, data.getAdUrl());
                    // Hands the picked ad's id, image and link back to the activity that started
                    // this one, then closes it.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
            case R.id.admanage_add:
                AddAdActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from page 1, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            loadPage(1);
        }
    }

    class AdManageAdapter extends ListBaseAdapter<AdManageData> {

        LayoutInflater inflater;
        boolean selectable;

        AdManageAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ItemViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.admanage_item, viewGroup, false);
                holder = new ItemViewHolder();
                holder.radio = (ImageView) convertView.findViewById(R.id.aditem_radio);
                holder.image = (ImageView) convertView.findViewById(R.id.admanage_item_img);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            AdManageData data = getItem(position);
            ImageUtils.loadImage(getActivity(), holder.image, data.getImgUrl(), R.color.transprant);
            if (selectable) {
                holder.radio.setVisibility(View.VISIBLE);
                // Only the row whose position equals selectedPosition gets the checked image.
                holder.radio.setImageResource(selectedPosition == position ? R.drawable.vip_wancheng : R.drawable.kexuan);
            } else {
                holder.radio.setVisibility(View.GONE);
            }
            // Set on every bind because a recycled view may now show another position. Tapping the
            // marked row clears the pick, tapping any other row moves the pick there, and the
            // refresh redraws all marks so at most one is set.
            holder.radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ItemViewHolder {
            ImageView image;
            ImageView radio;
        }
    }
}
