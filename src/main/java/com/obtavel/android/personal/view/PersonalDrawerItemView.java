/*
 * A drawer entry view that reads a name and an icon from XML attributes and inflates its binding
 * layout as its child. It shows the name in bold and loads the icon through Glide. All three
 * constructors chain to the last one, so attributes are always read before the layout is inflated
 * and refreshViews fills it. The setters update the stored field and the matching child view at
 * once, while the getters return only the stored values.
 */
package com.obtavel.android.personal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obtavel.android.AppResources;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalDrawerItemBinding;
import com.obtavel.android.util.TextBoldUtil;

/**
 * 侧滑Item元素View
 */
public class PersonalDrawerItemView extends FrameLayout {
    private String drawerName; // 功能名称
    private int drawerIcon; // 功能Icon
    private PersonalDrawerItemBinding binding;

    public PersonalDrawerItemView(@NonNull Context context) {
        this(context, null); // 调用重载的另一个构造函数
    }

    public PersonalDrawerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0); // 调用另一个构造函数
    }

    public PersonalDrawerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs); // 初始化
    }

    private void init(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.PersonalDrawerItemView);
        // Styleable index 1 holds the name. When the attribute is absent, the value is null and
        // the label shows no text.
        drawerName = typedArray.getString(1); // 获取功能名称
        // Styleable index 0 holds the icon. A missing attribute falls back to the default drawable
        // resource ID.
        drawerIcon = typedArray.getResourceId(0, R.drawable.personal_creation_center); // 获取图标资源ID
        // Must come after both reads, because the TypedArray cannot be read once it is recycled.
        typedArray.recycle(); // 回收

        // 加载布局
        binding = PersonalDrawerItemBinding.inflateLayout(LayoutInflater.from(context), this, false);
        binding.executePendingBindings(); // 执行待处理的绑定
        // The binding was inflated with attachToParent false, so its root is added here by hand.
        // refreshViews below needs binding to be set already.
        addView(binding.getRoot());

        TextBoldUtil.setBold(binding.labelText); // 设置文本为粗体

        refreshViews(); // 刷新视图
    }

    /**
     * 刷新视图
     */
    private void refreshViews() {
        binding.labelText.setText(drawerName); // 设置功能名称
        try {
            // Any exception thrown while starting the Glide load is ignored, and the icon keeps
            // whatever it showed before.
            Glide.with(binding.iconView.getContext())
                    .load(drawerIcon) // 加载图标资源ID
                    .into(binding.iconView);
        } catch (Exception ignored) {

        }
    }

    public int getDrawerIcon() {
        return drawerIcon;
    }

    public String getDrawerName() {
        return drawerName;
    }

    /**
     * Uses binding, so it only works on a constructed view. It stores the resource ID and reloads
     * the icon at once, ignoring load exceptions as refreshViews does.
     */
    public void setDrawerIcon(int drawerIcon) {
        this.drawerIcon = drawerIcon;
        try {
            Glide.with(binding.iconView.getContext())
                    .load(drawerIcon)
                    .into(binding.iconView);
        } catch (Exception ignored) {

        }
    }

    /**
     * The label is updated at once; a null name clears the text.
     */
    public void setDrawerName(String drawerName) {
        this.drawerName = drawerName;
        binding.labelText.setText(drawerName);
    }
}
