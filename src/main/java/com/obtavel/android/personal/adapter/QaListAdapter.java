/*
 * Lists PersonalQAItem entries through data binding. On each bind it puts a rounded tag, 回答 for
 * answers or 提问 for questions, in front of the title. The tag is an off-screen RoundTextView drawn
 * into a bitmap and inserted as an image span. Rows are appended with addData, which notifies only
 * the inserted range, or removed all at once with clearData.
 */
package com.obtavel.android.personal.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalQaItemBinding;
import com.obtavel.android.personal.modle.PersonalQAItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.VerticalImageSpan;
import com.obtavel.android.widget.roundview.RoundTextView;
import com.obtavel.android.widget.roundview.RoundViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 我的问大家，我的回答 列表适配器
 */
public class QaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is never reassigned, so getItemCount needs no null check; elements must be
     * PersonalQAItem for the cast in onBindViewHolder.
     */
    private List data = new ArrayList();

    /**
     * 类型标签
     */
    private void setTypeTag(TextView tvDate, PersonalQAItem personalqaItem) {
        if (null != tvDate && null != personalqaItem) {
            try {
                // This view is never attached to a window; it exists only to be measured and drawn
                // into a bitmap.
                RoundTextView tvTypeTag = new RoundTextView(tvDate.getContext());

                RoundViewDelegate delegate = tvTypeTag.getGradientDrawableDelegate();
                delegate.setCornerRadius(10);
                delegate.setRectangle(false);
                String content = "";
                int bgColor;
                int textColor;
                // Type 2 gets the green answer tag; any other type gets the blue question tag.
                if (personalqaItem.getType() == 2) {
                    content = " 回答 ";
                    bgColor = MAppliction.getInstance().getResources().getColor(R.color.color_50B825_alpha_10);
                    textColor = MAppliction.getInstance().getResources().getColor(R.color.color_50B825);
                } else {
                    content = " 提问 ";
                    bgColor = MAppliction.getInstance().getResources().getColor(R.color.color_0888F5_alpha_10);
                    textColor = MAppliction.getInstance().getResources().getColor(R.color.color_0888F5);
                }
                delegate.setFillColor(bgColor);
                tvTypeTag.setText(content);
                tvTypeTag.setTextSize(12.0F);
                tvTypeTag.setTextColor(textColor);
                // Padding is 5dp left and right and 1dp top and bottom around the tag text.
                tvTypeTag.setPadding(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(1.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(1.0F));
                //View需要最初测量后再设置画布大小
                tvTypeTag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                //根据测量算出的宽高进行layout
                tvTypeTag.layout(0, 0,
                        tvTypeTag.getMeasuredWidth(),
                        tvTypeTag.getMeasuredHeight());
                //创建指定大小的bitmap和临时画布。
                Bitmap bitmap = Bitmap.createBitmap(
                        tvTypeTag.getWidth(),
                        tvTypeTag.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // layout above gives getWidth and getHeight their measured values. Without it both
                // are 0, and createBitmap throws, which falls through to the plain-title fallback.
                Canvas c = new Canvas(bitmap);
                tvTypeTag.draw(c);
                //创建SpannableStringBuilder，添加前端内容。
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Three spaces come before the title. The image span covers only the first one,
                // and the other two leave a gap between the tag and the text.
                spannableStringBuilder.append("   " + personalqaItem.getTitle());
                Drawable drawable = new BitmapDrawable(bitmap);
                // Bounds match the bitmap's intrinsic size, so the span takes the tag's full width
                // and height.
                drawable.setBounds(0, 0,
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                //将类型标签图片作为span贴入SpannableStringBuilder
                VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image on character 0 only.
                spannableStringBuilder.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDate.setText(spannableStringBuilder);
            } catch (RuntimeException e) {
                tvDate.setText(personalqaItem.getTitle());
            } catch (Exception e) {
                tvDate.setText(personalqaItem.getTitle());
            }
        } else {
            tvDate.setText(personalqaItem.getTitle());
        }
    }

    /**
     * addAll returns false for an empty list, so nothing is notified. With 10 rows, adding 5
     * notifies inserts at index 10 for 5 items. A null list throws NullPointerException.
     */
    public void addData(List list) {
        if (data.addAll(list)) {
            notifyItemRangeInserted(data.size() - list.size(), list.size());
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List getData() {
        return data;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Empties the list in place and redraws every row.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        // Binds the item, then setTypeTag rewrites the date view's text with the tagged title.
        PersonalQAItem item = (PersonalQAItem) data.get(position);
        PersonalQaItemBinding binding = (PersonalQaItemBinding) viewHolder.getBinding();
        binding.setPersonalQaItem(item);
        //动态添加类型标签
        setTypeTag(binding.dateView, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder = null;
        // Inflated without a parent, so the root's layout params are not resolved against the
        // RecyclerView.
        PersonalQaItemBinding itemBinding = PersonalQaItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        if (null != itemBinding) {
            viewHolder = new BindingViewHolder(itemBinding.getRoot());
            viewHolder.setBinding(itemBinding);
        }

        return viewHolder;
    }
}
