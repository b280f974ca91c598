/*
 * Feeds a RecyclerView with SubscribeItem rows and gives each row one of four layouts: three
 * images side by side, a thumbnail beside a one-line title, a thumbnail beside a longer title, or
 * text only. getItemViewType picks the layout from the item's position code, whether its website
 * field holds an image URL, and how many lines the title wraps to when measured with StaticLayout.
 * onCreateViewHolder inflates the matching holder, and that holder's constructor fixes the image
 * sizes from the screen dimensions. onBindViewHolder then fills in the text and starts the Glide
 * loads. Each image load shown here first checks PhotoShowSettings and shows a fixed drawable when
 * photo display is off.
 */
package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AppPaths;

import java.util.ArrayList;
import java.util.List;

public class HomePageMediaNewsListRecyleAdapter extends RecyclerView.Adapter<HomePageMediaNewsListRecyleAdapter.BaseViewHolder> {
    private Context context;
    /**
     * Null until setItems or addItems is first called, and getItemCount treats null as empty.
     */
    private ArrayList<SubscribeItem> items;

    public HomePageMediaNewsListRecyleAdapter(Context context) {
        this.context = context;
    }

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder switches on; they only
     * need to be distinct from each other.
     */
    private final int typeNoImage = 10;
    private final int typeOneLineTitle = 99;
    private final int typeSingleImage = 1;
    private final int typeThreeImage = 3;


    /**
     * Height in pixels used to scale thumbnails: AppPaths.maxCounter when it is positive,
     * otherwise the default display's height read through the application context's WindowManager.
     */
    private int getScreenHeight() {
        int maxS = AppPaths.maxCounter;
        if (maxS <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            maxS = dm.heightPixels;
        }
        return maxS;
    }

    /**
     * Width in pixels used to scale images: AppPaths.counter when it is positive, otherwise the
     * default display's width read the same way as getScreenHeight.
     */
    private int getScreenWidth() {
        int screenWidth = AppPaths.counter;
        if (screenWidth <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    /**
     * Loads one image of a three-image row. URLs ending in ".gif.webp" are requested as GIFs, but
     * only the first frame is placed in the view, as a still bitmap. Every other URL, including a
     * null or empty one, goes straight to loadBitmap. With photo display off, the GIF branch shows
     * the no-wifi drawable and starts no request.
     */
    private void loadImage(String url, ImageView imageView) {

        if (!TextUtils.isEmpty(url) && url.endsWith(".gif.webp")) {
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {

                // A SimpleTarget is used instead of into(imageView) so the view gets the GIF's
                // first frame rather than the animation; thumbnail(0.1f) asks for a tenth-size
                // preview first, and DATA caching keeps the fetched bytes on disk.
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .dontAnimate()
                        .centerCrop()
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                                // On failure the load is retried as a plain bitmap with every
                                // ".webp" removed, so "x.gif.webp" becomes "x.gif". Any exception
                                // from the retry is swallowed, so the failure callback itself
                                // cannot throw.
                                try {
                                    if (!TextUtils.isEmpty(url)) {
                                        String newUrl = url.replace(".webp", "");
                                        loadBitmap(newUrl, imageView);
                                    }
                                } catch (Exception e1) {
                                }
                                // Returning false leaves Glide's own failure handling in place
                                // after the retry has been started.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                if (resource != null) {
                                    imageView.setImageBitmap(resource.getFirstFrame());
                                }
                            }
                        });

            } else {
                imageView.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            loadBitmap(url, imageView);
        }
    }

    /**
     * Loads a URL as a center-cropped static bitmap directly into the view, showing the shared
     * placeholder while loading and on error. Because the view itself is the Glide target, a new
     * request replaces any earlier one on a recycled view. With photo display off, the no-wifi
     * drawable is set and no request is made.
     */
    private void loadBitmap(String url, ImageView imageView) {
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.no_wifi_img);
        }
    }

    /**
     * Looks up the views every row layout shares, once per holder, so that binding does not repeat
     * findViewById. onBindViewHolder reads title and date on every holder type, so each inflated
     * layout must contain those ids.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected TextView date;
        protected RelativeLayout extraMsgLayout;
        protected TextView commentNum;
        protected TextView typeTag;
        protected TextView mediaSource;
        protected LinearLayout itemLine;

        public BaseViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.stitle);
            date = itemView.findViewById(R.id.sdate);
            extraMsgLayout = itemView.findViewById(R.id.extra_msg);
            commentNum = itemView.findViewById(R.id.comment_num);
            typeTag = itemView.findViewById(R.id.type);
            mediaSource = itemView.findViewById(R.id.media_source);
            itemLine = itemView.findViewById(R.id.item_line);

        }
    }

    /**
     * A text-only row needs nothing beyond the shared views.
     */
    class NoImageViewHolder extends BaseViewHolder {
        public NoImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Thumbnail row for titles that wrap past one line. The thumbnail is sized once per holder,
     * not on each bind: width is 216/720 of the screen width and height is 140/1280 of the screen
     * height. For example, a 1080x1920 screen gives 324x210 px.
     */
    class DefaultItemViewHolder extends BaseViewHolder {

        protected ImageView thumbnail;

        private RelativeLayout imageLayout;
        private TextView videoTime;

        public DefaultItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.image_layout);
            videoTime = itemView.findViewById(R.id.video_time);
            RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) thumbnail.getLayoutParams();
            pm.width = (int) (getScreenWidth() * 216 / 720f);
            pm.height = (int) (getScreenHeight() / 1280f * 140);
            thumbnail.setLayoutParams(pm);
        }
    }

    /**
     * Uses the same views and the same thumbnail sizing as DefaultItemViewHolder; only the
     * inflated layout differs, and it is chosen when the title fits on one line.
     */
    class OneLineTitleViewHolder extends BaseViewHolder {

        protected ImageView thumbnail;

        private RelativeLayout imageLayout;
        private TextView videoTime;

        public OneLineTitleViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.image_layout);
            videoTime = itemView.findViewById(R.id.video_time);
            RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) thumbnail.getLayoutParams();
            pm.width = (int) (getScreenWidth() * 216 / 720f);
            pm.height = (int) (getScreenHeight() / 1280f * 140);
            thumbnail.setLayoutParams(pm);
        }
    }

    /**
     * Row with three equal images side by side; their size is computed once, when the holder is
     * created.
     */
    class ThreeImageViewHolder extends BaseViewHolder {


        private int imageWidth = 0;
        private int imageHeight = 0;
        private int screenWidth = 0;
        private LinearLayout imageLayout;
        private ImageView imageLeft;
        private ImageView imageCenter;
        private ImageView imageRight;
        private TextView picNumText;
        private LinearLayout picNumLayout;

        public ThreeImageViewHolder(View itemView) {
            super(itemView);

            imageLayout = (LinearLayout) itemView.findViewById(R.id.img_layout);
            imageLeft = itemView.findViewById(R.id.imga);
            imageCenter = itemView.findViewById(R.id.imgb);
            imageRight = itemView.findViewById(R.id.imgc);
            picNumText = itemView.findViewById(R.id.pic_num);
            picNumLayout = itemView.findViewById(R.id.pic_num_layout);
            LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) imageLeft.getLayoutParams();
            LinearLayout.LayoutParams centerLayoutParams = (LinearLayout.LayoutParams) imageCenter.getLayoutParams();
            LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) imageRight.getLayoutParams();
            //所有图片长宽
            screenWidth = getScreenWidth();
            // Subtracts 60 px from the screen width, splits the rest three ways, and derives the
            // height at a 216:140 width-to-height ratio minus 2 px, all in integer math. For a
            // width of 1080: (1080-60)/3 = 340, then 340*140/216 = 220, minus 2 gives 218.
            imageWidth = (screenWidth - 60) / 3;
            imageHeight = imageWidth * 140 / 216 - 2;
            rightLayoutParams.width = imageWidth;
            centerLayoutParams.width = imageWidth;
            leftLayoutParams.width = imageWidth;
            rightLayoutParams.height = imageHeight;
            centerLayoutParams.height = imageHeight;
            leftLayoutParams.height = imageHeight;
            imageLeft.setLayoutParams(leftLayoutParams);
            // CENTER_CROP fills each fixed-size box and crops any image whose aspect ratio
            // differs.
            imageLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageCenter.setLayoutParams(centerLayoutParams);
            imageCenter.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageRight.setLayoutParams(rightLayoutParams);
            imageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no bind happens before items are set.
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * The result reduces to four outcomes. Position code 3 gives the three-image row. Otherwise a
     * blank website gives the text-only row. Otherwise a title that measures exactly one line
     * gives the one-line-title row, and any other count, including 0 for a blank title, gives the
     * single-image row. Codes -1, 1 and any other value end on that same path.
     */
    @Override
    public int getItemViewType(int position) {
        int defaultType;
        SubscribeItem item = items.get(position);
        switch (item.getPosition()) {
            case -1:
                if (!StringUtils.isEmpty(item.getWebsite())) {
                    defaultType = typeSingleImage;
                } else {
                    defaultType = typeNoImage;
                }
                break;
            case 1:
                if (!StringUtils.isEmpty(item.getWebsite())) {
                    defaultType = typeSingleImage;
                } else {
                    defaultType = typeNoImage;
                }
                break;
            case 3:
                defaultType = typeThreeImage;
                break;
            default:
                defaultType = typeSingleImage;
        }

        // Only the single-image result is refined by title length. The measuring runs on every
        // call, so a StaticLayout pass happens each time RecyclerView asks for this row's type.
        if (defaultType == typeSingleImage) {
            int lineCount = getTitleLineCount(item);
            if (lineCount == 1) {
                //一行
                if (!StringUtils.isEmpty(item.getWebsite())) {
                    defaultType = typeOneLineTitle;
                } else {
                    defaultType = typeNoImage;
                }
            } else {
                //非一行
                if (!StringUtils.isEmpty(item.getWebsite())) {
                    defaultType = typeSingleImage;
                } else {
                    defaultType = typeNoImage;
                }
            }


        }
        return defaultType;
    }

    /**
     * Counts the lines the title (read from getAvatar) wraps to at 17sp. The text width depends on
     * whether a thumbnail sits beside the title: 416/720 of the display width with an image URL,
     * 660/720 without. On a 1080 px wide display that is 624 px or 990 px. A blank title returns 0
     * without measuring.
     */
    private int getTitleLineCount(SubscribeItem item) {
        String title = item.getAvatar();
        int currentLineCount = 0;
        if (StringUtils.isNotBlank(title)) {
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setTextSize(DensityUtils.spToPx(Float.valueOf(17)));

            //按标题宽度计算行数
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            boolean b = StringUtils.isNotBlank(item.getWebsite());

            int mWidth = (int) ((b ? 416 : 660) * metrics.widthPixels / 720f);
            // The layout is built only to read its line count; it is never drawn.
            StaticLayout mStaticLayout = new StaticLayout(title, mTextPaint, mWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            currentLineCount = mStaticLayout.getLineCount();
        }


        return currentLineCount;
    }

    /**
     * Creates the list on first use, appends the new items, then refreshes every row; a null
     * newItems makes addAll throw.
     */
    public void addItems(ArrayList<SubscribeItem> newItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made to it reach the adapter without
     * any notify call.
     */
    public ArrayList<SubscribeItem> getItems() {
        return items;
    }

    private void bindTypeTag(BaseViewHolder holder, String typeName, String typeColor) {

        if (StringUtils.isNotBlank(typeName) && StringUtils.isNotBlank(typeColor)) {
            if (typeColor.startsWith("#")
                    && typeColor.length() == 7) {
                try {
                    holder.typeTag.setText(typeName);
                    holder.typeTag.setTextColor(Color.parseColor(typeColor));

                    holder.typeTag.setBackgroundResource(R.drawable.news_type_white_bg);
                    Drawable background = holder.typeTag.getBackground();
                    if (background != null && background instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable) holder.typeTag.getBackground();
                        String replace = typeColor.replace("#", "#1A");
                        gradientDrawable.setStroke(1, Color.parseColor(replace));
                        gradientDrawable.setColor(Color.parseColor(replace));
                    }

                    holder.typeTag.setVisibility(View.VISIBLE);
                } catch (Exception exception) {
                    exception.printStackTrace();

                }
            } else {
                holder.typeTag.setText("");
                holder.typeTag.setVisibility(View.GONE);
            }
        } else {
            holder.typeTag.setText("");
            holder.typeTag.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the fields every holder shares, then branches on the holder's concrete class for image
     * content. The title is set only when it is non-blank, so a recycled holder keeps its previous
     * text when the title is blank. The date, read from getExtraA, is shown or hidden on every
     * bind, so a recycled row never keeps an old one.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            SubscribeItem item = items.get(position);
            if (StringUtils.isNotBlank(item.getAvatar())) {
                holder.title.setText(item.getAvatar());
            }
            //来源 作者
            String typeName = "";
            if (StringUtils.isNotBlank(typeName)) {
                holder.mediaSource.setText("");
                holder.mediaSource.setVisibility(View.VISIBLE);
            } else {
                holder.mediaSource.setText("");
                holder.mediaSource.setVisibility(View.GONE);
            }


            //评论数
            int temp = 0;
            String cStr = temp + "";
            if (StringUtils.isEmpty(cStr)) {
                holder.commentNum.setVisibility(View.GONE);
            }

            holder.commentNum.setVisibility(View.GONE);
            holder.commentNum.setText(0 + "");


            String pubTime = item.getExtraA();
            if (StringUtils.isNotBlank(pubTime)) {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(pubTime);
            } else {
                holder.date.setVisibility(View.GONE);
            }

            // OneLineTitleViewHolder and DefaultItemViewHolder do not extend each other, so the
            // order of these instanceof checks does not change which branch runs.
            if (holder instanceof OneLineTitleViewHolder) {
                OneLineTitleViewHolder oneLineTitleViewHolder = (OneLineTitleViewHolder) holder;
                String url = item.getWebsite();
                // With an image URL, the thumbnail is loaded through Glide; without one, the
                // placeholder drawable is set. The thumbnail is made visible in both cases.
                if (StringUtils.isNotBlank(url)) {
                    oneLineTitleViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(oneLineTitleViewHolder.thumbnail);
                    } else {
                        oneLineTitleViewHolder.thumbnail.setImageResource(R.drawable.no_wifi_img);
                    }

                    //		视频
                    if (item.getEditor().equals("9")) {
                        if (StringUtils.isNotEmpty(item.getExtraB())) {
                            oneLineTitleViewHolder.videoTime.setVisibility(View.VISIBLE);
                            oneLineTitleViewHolder.videoTime.setText(item.getExtraB());
                        } else {
                            oneLineTitleViewHolder.videoTime.setVisibility(View.GONE);
                        }
                    } else {
                        oneLineTitleViewHolder.videoTime.setVisibility(View.GONE);
                    }
                } else {
                    oneLineTitleViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    oneLineTitleViewHolder.thumbnail.setImageResource(R.drawable.pdplaceholder);
                }

            } else if (holder instanceof DefaultItemViewHolder) {
                // Binds the taller single-image layout exactly as the one-line branch above does,
                // including the editor "9" check on videoTime.
                DefaultItemViewHolder defaultItemViewHolder = (DefaultItemViewHolder) holder;
                String url = item.getWebsite();
                if (StringUtils.isNotBlank(url)) {
                    defaultItemViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .dontAnimate()
                                .into(defaultItemViewHolder.thumbnail);
                    } else {
                        defaultItemViewHolder.thumbnail.setImageResource(R.drawable.no_wifi_img);
                    }

                    //		视频
                    if (item.getEditor().equals("9")) {
                        if (StringUtils.isNotEmpty(item.getExtraB())) {
                            defaultItemViewHolder.videoTime.setVisibility(View.VISIBLE);
                            defaultItemViewHolder.videoTime.setText(item.getExtraB());
                        } else {
                            defaultItemViewHolder.videoTime.setVisibility(View.GONE);
                        }
                    } else {
                        defaultItemViewHolder.videoTime.setVisibility(View.GONE);
                    }
                } else {
                    defaultItemViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    defaultItemViewHolder.thumbnail.setImageResource(R.drawable.pdplaceholder);
                }

            } else if (holder instanceof ThreeImageViewHolder) {
                ThreeImageViewHolder threeImageViewHolder = (ThreeImageViewHolder) holder;
                // Image URLs come from getTags. One URL fills only the left view, two fill left
                // and center, and three or more fill all three views and ignore the rest. A null
                // entry skips its view, and each load goes through loadImage for the GIF handling.
                List<String> tags = item.getTags();
                if (tags != null && !tags.isEmpty()) {
                    int size = tags.size();
                    if (size == 1 && tags.get(0) != null) {
                        loadImage(tags.get(0), threeImageViewHolder.imageLeft);
                    } else if (size == 2) {

                        if (tags.get(0) != null) {
                            loadImage(tags.get(0), threeImageViewHolder.imageLeft);
                        }

                        if (tags.get(1) != null) {
                            loadImage(tags.get(1), threeImageViewHolder.imageCenter);
                        }
                    } else if (size >= 3) {

                        if (tags.get(0) != null) {
                            if (tags.get(0) != null && tags.get(0) != null) {
                                loadImage(tags.get(0), threeImageViewHolder.imageLeft);
                            }
                        }

                        if (tags.get(1) != null) {
                            if (tags.get(1) != null && tags.get(1) != null) {
                                loadImage(tags.get(1), threeImageViewHolder.imageCenter);
                            }
                        }

                        if (tags.get(2) != null) {
                            if (tags.get(2) != null && tags.get(2) != null) {
                                loadImage(tags.get(2), threeImageViewHolder.imageRight);
                            }
                        }

                    } else {
                        threeImageViewHolder.imageLayout.setVisibility(View.GONE);
                    }
                }

                // When getExtraC is present, it is shown with "图" appended, so "5" becomes "5图".
                if (StringUtils.isNotBlank(item.getExtraC())) {
                    threeImageViewHolder.picNumText.setVisibility(View.VISIBLE);
                    threeImageViewHolder.picNumText.setText(item.getExtraC() + "图");
                } else {
                    threeImageViewHolder.picNumText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps each type id from getItemViewType to its layout and holder, and the holder constructors
     * compute image sizes from the screen dimensions at this point. Any id outside the four cases
     * leaves holder null.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case typeNoImage:
                holder = new NoImageViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_media_news_list_no_image_item, parent, false));
                break;
            case typeOneLineTitle:
                holder = new OneLineTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_media_news_list_default_1_line_title_item, parent, false));

                break;
            case typeSingleImage:
                holder = new DefaultItemViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_media_news_list_default_item, parent, false));
                break;
            case typeThreeImage:
                holder = new ThreeImageViewHolder(LayoutInflater.from(context).inflate(R.layout.home_page_media_news_list_3_image_item, parent, false));
                break;

        }
        return holder;
    }

    /**
     * Shares the caller's list as the adapter's own, then refreshes every row; passing null makes
     * getItemCount report 0.
     */
    public void setItems(ArrayList<SubscribeItem> itemArrayList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items = itemArrayList;
        notifyDataSetChanged();
    }
}
