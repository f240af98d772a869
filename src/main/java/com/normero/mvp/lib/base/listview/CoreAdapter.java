/*
 * RecyclerView adapter that lays rows out as an optional header, the data rows, then one footer,
 * and builds holders by reflection from holder classes. Each row's view type is a layout resource
 * id, which onCreateViewHolder inflates directly. The header and footer are recognised only by
 * matching their layout ids. setData replaces or appends a page and decides from the page size
 * whether the footer shows loading or end of list.
 */
package com.normero.mvp.lib.base.listview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.base.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class CoreAdapter<T extends IListBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    BasePresenter presenter;
    List<T> dataList = new ArrayList<>();
    boolean hasMore = true;
    int footerCount = 1;
    int headerCount = 0;
    /**
     * Bound to the footer while more pages are expected; null is bound instead once hasMore is
     * false.
     */
    T footerEntity = (T) new FooterEntity();
    @LayoutRes
    int footerLayoutRes = R.layout.list_footer_view;
    int pageSize = 10;
    @LayoutRes
    int headerLayoutRes;
    T headerEntity;
    Class<? extends BaseViewHolder> itemViewHolderClass;
    Class<? extends BaseViewHolder> headerViewHolderClass;
    Class<? extends BaseViewHolder> footerViewHolderClass = CommFooterVH.class;

    void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    void setItemViewHolderClass(@NonNull Class<? extends BaseViewHolder> itemViewHolderClass) {
        dataList = new ArrayList<>();
        this.itemViewHolderClass = itemViewHolderClass;
        notifyDataSetChanged();
    }

    void setHeader(@NonNull Class<? extends BaseViewHolder> headerViewHolderClass, @LayoutRes int headerLayoutRes) {
        // Passing null only hides the header; the previous class and layout id are kept, and no
        // change is notified here.
        if(headerViewHolderClass == null){
            headerCount = 0;
        }else {
            headerCount = 1;
            this.headerViewHolderClass = headerViewHolderClass;
            this.headerLayoutRes = headerLayoutRes;
        }
    }

    void setFooter(@NonNull Class<? extends BaseViewHolder> footerViewHolderClass, @LayoutRes int footerLayoutRes) {
        this.footerViewHolderClass = footerViewHolderClass;
        this.footerLayoutRes = footerLayoutRes;
        try{
            // Builds the footer entity from the first type argument of the holder's direct
            // superclass. For example, CommFooterVH extends BaseViewHolder<FooterEntity>, which
            // gives a new FooterEntity. On any failure the previous entity stays.
            this.footerEntity = ((Class<T>) ((ParameterizedType) footerViewHolderClass.getGenericSuperclass())
                    .getActualTypeArguments()[0]).newInstance();
        }catch(InstantiationException e){
            e.printStackTrace();
        }catch(IllegalAccessException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    void setHeaderEntity(T headerEntity) {
        if(headerViewHolderClass != null) {
            this.headerEntity = headerEntity;
            notifyDataSetChanged();
        }
    }

    void setFooterEntity(T footerEntity) {
        if(footerViewHolderClass != null) {
            this.footerEntity = footerEntity;
            notifyDataSetChanged();
        }
    }

    List<T> getDataList() {
        return dataList;
    }

    void setData(List<T> list, int currentPager) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A short page ends paging: with pageSize 10, 7 rows give hasMore false and 10 rows give
        // true.
        hasMore = (list.size() >= pageSize);
        if (currentPager > 1) {
            dataList.addAll(list);
        } else {
            // The given list object is kept, not copied, so later pages are appended into it.
            dataList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * The position is an index into dataList and does not count the header; the adapter position
     * that is notified does.
     */
    void removeItem(int position) {
        dataList.remove(position);
        notifyItemRemoved(position + headerCount);
    }

    void updateItem(int position, T updateBean) {
        dataList.remove(position);
        dataList.add(position, updateBean);
        notifyItemChanged(position + headerCount);
    }

    @Override
    public int getItemViewType(int position) {
        if(headerCount == 1) {
            // Example with a header and 3 rows: count 5, position 0 is the header, 1 to 3 map to
            // rows 0 to 2, and 4 is the footer.
            return position == 0 ? headerLayoutRes : (position + 1 == getItemCount() ? footerLayoutRes : dataList.get(position - headerCount).getViewType());
        }else {
            return position + 1 == getItemCount() ? footerLayoutRes : dataList.get(position - headerCount).getViewType();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + footerCount + headerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        try {
            // A row whose layout id equals the footer or header layout id is built with the footer
            // or header holder class; the header check wins.
            boolean isFooter = (footerLayoutRes > 0 && viewType == footerLayoutRes);
            int layoutId = isFooter ? footerLayoutRes : viewType;
            if(headerLayoutRes > 0 && viewType == headerLayoutRes){
                holder = headerViewHolderClass.getConstructor(new Class[]{View.class})
                        .newInstance(LayoutInflater.from(parent.getContext()).inflate(headerLayoutRes, parent, false));
            }else {
                Class<? extends BaseViewHolder> viewHolderClass = isFooter ? footerViewHolderClass : itemViewHolderClass;
                // getConstructor finds only public constructors, so each holder class needs a
                // public constructor taking one View; a layout id of 0 or less gives an empty
                // View.
                holder = viewHolderClass.getConstructor(new Class[]{View.class})
                        .newInstance(layoutId > 0 ? LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false) : new View(parent.getContext()));
            }
            // 注入presenter
            holder.setPresenter(presenter);
        } catch (Exception e) {
            e.printStackTrace();
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The footer test comes first, so with no rows and no header, position 0 is the footer.
        T data = position + 1 == getItemCount() ? (hasMore ? footerEntity : null) : (headerCount == 1 && position == 0 ? headerEntity : dataList.get(position - headerCount));
        ((BaseViewHolder) holder).onBindViewHolder(holder.itemView, data);
    }
}
