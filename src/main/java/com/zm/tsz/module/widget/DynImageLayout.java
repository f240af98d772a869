/*
 * Shows up to nine chosen images as thumbnails in horizontal rows of four, with an add button
 * after the last thumbnail that is hidden once nine are chosen. The chosen Uris live in an
 * insertion-ordered set. addImage appends one Uri and splices its thumbnail in place of the add
 * button, while refreshViews discards every row and rebuilds the rows from the set. Every click
 * goes through one listener: a view with no Uri tag fires the add callback, and a thumbnail opens
 * the picker's preview. The picker exists from construction until cancelPicker clears it.
 */
package com.zm.tsz.module.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.sdCard.SdCardUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 布局
 *
 * @ClassName: DynImageLayout
 */
public class DynImageLayout extends LinearLayout {

    /**
     * Shared size and top/right margins for both the thumbnails and the add buttons placed in
     * rows; built in init from imageSize.
     */
    private LinearLayout.LayoutParams addImageParams;
    private ImagePicker picker;
    /**
     * Insertion-ordered, so thumbnails and getSelectedImagesList follow the order of adding, and
     * addImage refuses a Uri that is already present.
     */
    private Set<Uri> selectedImages = new LinkedHashSet<Uri>();

    private ImageView addImageView;
    private Drawable addDrawable;
    private TextView promptView;
    /**
     * Side length in pixels of each cell. In init the bitmap width of the add drawable wins over
     * the styled value, and a dimension resource is used when both are zero or below.
     */
    private float imageSize = 0;
    /**
     * add image callback
     */
    private OnAddImageListener addImageListener;

    public DynImageLayout(Context context) {
        super(context);
        // Each constructor sets the picker callback before init, so it
        // exists before any click can reach preview.
        pickerCallback = BasicCallbackFactory.of(this);
        init(null, 0);
    }

    public DynImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pickerCallback = BasicCallbackFactory.of(this);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DynImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pickerCallback = BasicCallbackFactory.of(this);
        init(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DynImageLayout(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        pickerCallback = BasicCallbackFactory.of(this);
        init(attrs, defStyleAttr);
    }

    /**
     * Once this has run, startPicker and thumbnail previews do nothing, because both check picker
     * for null.
     */
    public void cancelPicker() {
        if (picker != null) {
            picker.cancel();
            picker = null;
        }
    }

    /**
     * 初始化
     */
    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.DynImageLayout, defStyle, 0);
            addDrawable = a.getDrawable(R.styleable.DynImageLayout_addImage);
            imageSize = a.getDimension(R.styleable.DynImageLayout_imageSize, 0);
            a.recycle();
        }
        // Falls back to the bundled add drawable when the layout gave none or no attributes were
        // passed.
        if (addDrawable == null) {
            addDrawable = getContext().getResources().getDrawable(R.drawable.images_add);
        }
        // The cast throws for a drawable that is not a BitmapDrawable, and the catch then leaves
        // imageSize as styled. Example: a bitmap 120 pixels wide makes every cell 120 by 120.
        try {
            float bitmapWidth = ((BitmapDrawable) addDrawable).getBitmap().getWidth();
            if (bitmapWidth > 0) {
                imageSize = bitmapWidth;
            }
        } catch (Exception e) {
            // not a bitmap drawable: keep the configured size
        }
        if (imageSize <= 0) {
            imageSize = (int) getResources().getDimension(R.dimen.discuss_add_width);
        }
        // The float size is truncated to whole pixels here.
        addImageParams = new LinearLayout.LayoutParams((int) imageSize, (int) imageSize);
        addImageParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.discuss_add_margin);// 右边留点距离
        addImageParams.topMargin = getResources().getDimensionPixelSize(R.dimen.discuss_add_margin);// 上边留点距离
        // clickListener is set by its field initializer, which runs after the superclass
        // constructor and before this init call, so it is not null here.
        setOnClickListener(clickListener);

        // Created on every construction path, so picker stays non-null until cancelPicker.
        picker = new ImagePicker(getContext());

        addAddButtonRow();

    }

    private void addAddButtonRow() {
        LinearLayout currentRow = createRow();
        currentRow.addView(getAddImage(), addImageParams);
        addView(currentRow);
    }

    /**
     * Rebuilds from scratch: a fresh add-button row, then one thumbnail per Uri in set order, each
     * one pushing the add button along.
     */
    public void refreshViews() {
        removeAllViews();
        addAddButtonRow();
        for (Uri image : selectedImages) {
            loadThumbnail(image);
        }
        if (selectedImages.size() >= 9) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.addImageListener = onAddImageListener;
    }

    private ImageView getAddImage() {
        addImageView = new ImageView(getContext());
        int imageWidth = getResources().getDimensionPixelSize(R.dimen.discuss_add_width);
        addImageView.setLayoutParams(new LayoutParams(imageWidth, imageWidth));
        addImageView
                .setBackgroundResource(R.drawable.add_image_circle);
        addImageView.setOnClickListener(clickListener);
        addImageView.setImageResource(R.drawable.images_add);
        return addImageView;
    }

    private View getPromptTV() {
        promptView = new TextView(getContext());
        promptView.setText("点击添加图片");
        promptView.setTextColor(Color.rgb(188, 188, 188));
        promptView.setTextSize(26);
        promptView.setPadding(5, 0, 80, 0);
        promptView.setOnClickListener(clickListener);
        return promptView;
    }

    /**
     * Clears the set and re-adds each path through addImagePath, so the nine limit and the
     * duplicate check apply, then rebuilds the rows from what was kept.
     */
    public void setImagePaths(Collection<String> imagePaths) {
        if (selectedImages != null) {
            selectedImages.clear();
            for (String imagePath : imagePaths) {
                addImagePath(imagePath);
            }
            refreshViews();
        }
    }

    public void setImageUris(Collection<Uri> imageUris) {
        if (selectedImages != null) {
            selectedImages.clear();
            for (Uri imageUri : imageUris) {
                addImage(imageUri);
            }
            refreshViews();
        }
    }

    /**
     * A plain path parses to a Uri with a null scheme, which loadThumbnail turns into a file path.
     */
    public void addImagePath(String imagePath) {
        addImage(Uri.parse(imagePath));
    }

    public void addImage(Uri uri) {
        // Adds only while fewer than nine are held; the tenth attempt hides the add button and
        // shows a toast instead.
        if (selectedImages != null && selectedImages.size() < 9) {
            // Set.add returns false for an equal Uri already present, so a duplicate gets a toast
            // and no second thumbnail.
            if (selectedImages.add(uri)) {
                loadThumbnail(uri);
            } else {
                Toast.makeText(getContext(), "该图已被选取!!", Toast.LENGTH_SHORT)
                        .show();
            }
            if (selectedImages.size() >= 9) {
                addImageView.setVisibility(View.GONE);
            } else {
                addImageView.setVisibility(View.VISIBLE);
            }
        } else {
            addImageView.setVisibility(View.GONE);
            Toast.makeText(getContext(), "最多只能放9张!!", Toast.LENGTH_SHORT).show();
        }
    }

    public void hideAddImage() {
        if (addImageView != null) {
            addImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a thumbnail tagged with its Uri, hands the path to ImageLoader with the transparent
     * drawable for both drawable arguments, and puts the thumbnail before the add button. Any
     * exception is printed, and the thumbnail is then not inserted.
     */
    public void loadThumbnail(Uri uri) {
        try {
            String path = uri.toString();
            if (uri.getScheme() == null) {
                path = "file://" + path;
            }
            ImageView thumbnail = getImageView();
            // The id is the low 32 bits of the current time. Two thumbnails loaded in the same
            // millisecond share an id. The click handler reads the Uri back under the resource
            // id dyn_image_uri, as a keyed tag takes only such an id.
            thumbnail.setId((int) System.currentTimeMillis());
            thumbnail.setTag(R.id.dyn_image_uri, uri);

            ImageLoader.getInstance().display(getContext(), path,
                    R.drawable.transparent, R.drawable.transparent,
                    thumbnail);
            insertImageView(thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the thumbnail in place of the add button and appends the add button after it.
     */
    private void insertImageView(ImageView thumbnail) {
        // Rows are this layout's children; with no row the thumbnail is not added.
        int index = getChildCount();
        if (index > 0) {
            LinearLayout lastRow = (LinearLayout) getChildAt(getChildCount() - 1);
            if (index == 1) {
                lastRow.removeView(promptView);
            }
            // The last row ends with the add button, which is removed here, replaced by the
            // thumbnail and then re-created after it.
            lastRow.removeViewAt(lastRow.getChildCount() - 1);
            lastRow.addView(thumbnail, addImageParams);

            // Example: a last row holding three thumbnails and the button has three items after
            // the removal and four after the new thumbnail. Since 4 % 4 == 0, the new add button
            // starts a second row.
            if (needsNewRow()) {
                LinearLayout newRow = createRow();
                newRow.addView(getAddImage(), addImageParams);
                addView(newRow);
            } else {
                lastRow.addView(getAddImage(), addImageParams);
            }
        }
    }

    private ImageView getImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setOnClickListener(clickListener);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * A row holds four items.
     */
    private boolean needsNewRow() {
        boolean needs;
        int rowCount = getChildCount();
        if (rowCount == 0) {
            needs = true;
        } else {
            LinearLayout lastRow = (LinearLayout) getChildAt(rowCount - 1);
            int itemCount = lastRow.getChildCount();
            // A last row with zero items also counts as full.
            needs = (itemCount % 4 == 0);
        }
        return needs;
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    public void startPicker() {
        if (picker != null) {
            picker.start();
        }
    }

    /**
     * Rebuilds all rows rather than removing one view, so later thumbnails shift back to fill the
     * gap.
     */
    final void removeImage(Uri imageUri) {
        selectedImages.remove(imageUri);
        refreshViews();
    }

    /**
     * Returns the backing set itself; changes made through it reach the rows only after
     * refreshViews.
     */
    public Set<Uri> getSelectedImages() {
        return selectedImages;
    }

    /**
     * A copy in insertion order; empty when nothing is selected.
     */
    public ArrayList<Uri> getSelectedImagesList() {
        ArrayList<Uri> list = new ArrayList<Uri>();
        if (selectedImages != null) {
            for (Uri u : selectedImages) {
                list.add(u);
            }
        }
        return list;
    }

    public interface OnAddImageListener {
        public void onAddImage();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checked before anything else, so without an SD card neither adding nor preview
            // happens.
            if (!SdCardUtils.isSdCardAvailable(getContext())) {
                Toast.makeText(getContext(), "不存在SD卡, 无法发送图片!!", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // The add button and the layout itself carry no such tag, so a null here means "add".
            // Thumbnails return their Uri and open the preview.
            Object imageUri = v.getTag(R.id.dyn_image_uri);
            if (imageUri == null) {
                // With nine images chosen, the add callback is not fired even if the layout or
                // button is clicked.
                if (selectedImages != null && selectedImages.size() < 9) {
                    if (addImageListener != null) {
                        addImageListener.onAddImage();
                    }
                }
            } else if (imageUri instanceof Uri) {
                Uri uri = (Uri) imageUri;
                if (picker != null) {
                    // The preview gets the whole selection and the callback made by
                    // BasicCallbackFactory in the constructor.
                    picker.preview(uri, selectedImages, pickerCallback);
                }
            } else {
                Toast.makeText(getContext(), "没有找到指定图片!!", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };
    /**
     * Declared after clickListener but read only inside onClick, by which time each constructor
     * has set it.
     */
    private ImagePicker.ImagePickerListener pickerCallback;
}
