/*
 * Backs a list of steps, each with a description and images, and renders each step as a row with a
 * Chinese ordinal heading, its text and its pictures. The adapter keeps the caller's list itself
 * and changes it in place on add and delete, refreshing the rows each time. The edit button, the
 * delete button and the tag view are shown only while editable is true. Taps reach the adapter
 * through two small listener classes, which call package-level static helpers that forward to
 * private methods. Edits are not applied here; the step is handed to the registered
 * OnStepEditListener.
 */
package com.zm.tsz.module.tab_appcomment.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.module.widget.DynImageLayout;

import java.util.ArrayList;

public class StepAdapter extends BaseAdapter {
    /**
     * Null until setSteps, addStep or getSteps runs; getCount treats null as an empty list.
     */
    private ArrayList<StepInfo> steps;
    LayoutInflater inflater;
    Context context;
    OnStepEditListener stepListener;
    boolean editable;

    public interface OnStepEditListener{
        void onStepEdit(StepInfo stepInfo);
    }

    public void setStepListener(OnStepEditListener listener) {
        stepListener = listener;
    }

    public StepAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Rows start with their edit and delete controls visible until setEditable(false) is
        // called.
        editable = true;
    }

    public void setSteps(ArrayList<StepInfo> steps){
        // Keeps a reference to the caller's list rather than a copy, so later add and delete calls
        // change that same list.
        this.steps = steps;
        notifyDataSetChanged();
    }

    public void addStep(StepInfo stepInfo){
        if(steps == null){
            steps = new ArrayList<>();
        }
        steps.add(stepInfo);
        notifyDataSetChanged();
    }

    public ArrayList<StepInfo> getSteps(){
        // Creates the list on first access, so callers always get a non-null, live list; changes
        // made through it do not show until something calls notifyDataSetChanged.
        if(steps == null){
            steps = new ArrayList<>();
        }
        return steps;
    }
    @Override
    public int getCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public Object getItem(int position) {
        return getStep(position);
    }

    public StepInfo getStep(int position){
        // Assumes steps is non-null; getView only asks for positions below getCount, and getCount
        // is zero while the list is null.
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_appdetail_step, parent, false);
            holder.indexView = (TextView) convertView.findViewById(R.id.add_app_item_index);
            holder.editButton = (TextView) convertView.findViewById(R.id.add_app_item_edit);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.add_app_item_delete);
            holder.descView = (TextView) convertView.findViewById(R.id.add_app_item_desc);
            holder.tagView = (TextView) convertView.findViewById(R.id.add_app_item_tag);
            holder.imagesView = (DynImageLayout) convertView.findViewById(R.id.add_app_item_images);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        final StepInfo step = getStep(position);
        // Position 0 shows as 第一步, and position 11 becomes num 12 and shows as 第一十二步.
        holder.indexView.setText("第"+toChineseOrdinal(position + 1)+"步");
        holder.descView.setText(step.getDescString());
        holder.imagesView.setImageUris(StepInfo.toUriList(step.getSelectedList()));
        holder.imagesView.hideAddImage();

        holder.editButton.setVisibility(editable?View.VISIBLE:View.GONE);
        holder.deleteButton.setVisibility(editable?View.VISIBLE:View.GONE);
        holder.tagView.setVisibility(editable?View.VISIBLE:View.GONE);

        // Listeners are set again on every bind because a recycled row may have belonged to
        // another step.
        holder.editButton.setOnClickListener(StepEditClickListener.create(this, step));


        // The position is captured at bind time; a delete calls notifyDataSetChanged, which
        // rebinds the rows so the later rows pick up their shifted positions.
        holder.deleteButton.setOnClickListener(StepDeleteClickListener.create(this, position));
        return convertView;
    }

    private void notifyStepEdit(StepInfo step, View v) {
        if (stepListener != null) {
            stepListener.onStepEdit(step);
        }
    }

    private void removeStep(int position, View v){
        steps.remove(position);
        notifyDataSetChanged();
    }

    // Entry points for the click listeners, which cannot reach the private methods
    static void deleteStepOf(StepAdapter adapter, int position, View v) {
        adapter.removeStep(position, v);
    }

    static void editStepOf(StepAdapter adapter, StepInfo step, View v) {
        adapter.notifyStepEdit(step, v);
    }

    public void setEditable(boolean editable){
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Spells 1 to 99 as Chinese numerals by mapping each digit to a character and inserting 十
     * after every digit except the last; 100 and above come back as plain digits. For 25 the
     * digits give 二五, then 十 goes in after the first character, giving 二十五. For 10 the zero maps
     * to a space, so 一 plus a space becomes 一十 plus a space, and trim yields 一十.
     */
    public String toChineseOrdinal(int num) {
        if(num>=100){
            return num+"";
        }
        String[] hanArr = {" ","一","二","三","四","五","六","七","八","九"};//0-9所对应的汉字哦
        String[] unitArr = {"","十"};
        String numStr=String.valueOf(num);
        System.out.println(numStr);
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<numStr.length();i++){    //把阿拉伯数字转化为汉字的形式
            sb=sb.append(hanArr[Integer.parseInt(String.valueOf(numStr.charAt(i)))]);
        }
        int k=0;
        // Walks the insertion points from the end backwards so that earlier inserts do not shift
        // the positions still to visit; two unit entries are enough because num is below 100 here.
        for (int j=String.valueOf(sb).length();j>0;j--){
            sb=sb.insert(j,unitArr[k]);  //在汉字中加入单位
            k++;
        }
        return sb.toString().trim();
    }

    class ViewHolder2 {
        TextView indexView;
        TextView editButton;
        TextView deleteButton;
        TextView descView;
        TextView tagView;
        DynImageLayout imagesView;
    }
}
