/*
 * A comment-entry bar built as a RelativeLayout. It inflates its layout, shows how many characters
 * remain, swaps the send button's background by input length, and fills two optional areas from
 * remote data. Every constructor calls init(), which finds the child views first because listener
 * setup and ad loading write to them. updateTipView() reads the NewsSettings singleton to decide
 * whether a clickable notice line appears and where it leads. setAdsImageView() requests an ad
 * description over the network and, from its JSON, loads a banner image with Glide and wires a
 * click that opens the ad in MyWebActivity.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsSettings;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ReplyView extends RelativeLayout {
    private View rootView;
    private RelativeLayout rootLayout;
    private EditText editText;
    private Button sendButton;
    private TextView countText;

    /**
     * Default limit for the remaining-count display; setMaxNumber changes it, and the new value
     * takes effect on the next text change.
     */
    private int maxNumber = 500;

    public ReplyView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        findViews();
        initListeners();
        setAdsImageView(context);
    }

    private void findViews() {
        // Inflated without attaching (false), then added explicitly by addView at the end of this
        // method, so the lookups below read from the detached root.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.replay_view_layout, this, false);
        rootLayout = rootView.findViewById(R.id.replay_layout);
        editText = rootView.findViewById(R.id.replyText);
        countText = rootView.findViewById(R.id.enter_umber_text);
        sendButton = rootView.findViewById(R.id.replyBtn);
        adsLayout= rootView.findViewById(R.id.news_content_ads_layout);
        adsImage= rootView.findViewById(R.id.news_content_ads_img);
        tipText= rootView.findViewById(R.id.news_comment_tip_info);

        addView(rootView);
    }

    private void initListeners() {
        // By View's rules, even a null click listener makes the layout clickable, so it absorbs
        // taps instead of passing them to views behind it.
        rootLayout.setOnClickListener(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // More than six bytes by StringHelper's count selects the pressed send icon,
                    // and six or fewer the normal one. If measuring throws, the pressed icon is
                    // shown.
                    if (StringHelper.getByteLength(s.toString()) > 6) {
                        sendButton.setBackgroundResource(R.drawable.icon_sent_down);
                    } else {
                        sendButton.setBackgroundResource(R.drawable.icon_sent_normal);
                    }
                }catch (Exception e){
                    sendButton.setBackgroundResource(R.drawable.icon_sent_down);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts chars from the Editable's length, not bytes as the button check above
                // does.
                updateCount(s.length());
            }

            private void updateCount(int inputLen) {
                // Example with the default 500: 480 chars shows 20 and 500 shows 0, while 520
                // would give -20, so the display is clamped to 0.
                int h = maxNumber - inputLen;
                String num = h + "";
                if (inputLen > maxNumber) {
                    num = "0";
                }
                countText.setText(num);
            }
        });
        updateTipView();
    }

    private void updateTipView() {
        // The notice appears only when the settings key is exactly "1" and the version text is
        // non-empty; that version text becomes the notice.
        String type=NewsSettings.getInstance().getKey();

        if (!TextUtils.isEmpty(type)&&type.equals("1")) {
            if (!TextUtils.isEmpty(NewsSettings.getInstance().getVersion())) {
                tipText.setVisibility(VISIBLE);
                tipText.setText(NewsSettings.getInstance().getVersion());
                tipText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context1=getContext();
                        if (context1 != null) {
                            // A page size of 1 opens a news detail screen with the region as
                            // article id and the offset as type. Any other value opens the channel
                            // as a URL in MyWebActivity, and both paths log the same analytics
                            // event.
                            if (NewsSettings.getInstance().getPageSize()==1){
                                Intent intent=new Intent();
                                intent.putExtra("articleID",NewsSettings.getInstance().getRegion());
                                intent .putExtra("type",""+NewsSettings.getInstance().getOffset());
                                NewsNavigator.startNewsDetail(context1,intent,NewsSettings.getInstance().getOffset()+"");
                            }else {
                                Intent notification=new Intent(context1, MyWebActivity.class);
                                notification.putExtra("url", NewsSettings.getInstance().getChannel());
                                context1.startActivity(notification);
                            }
                            MobclickAgent.onEvent(context1,"zixun_pinglun_gonggao");
                        }
                    }
                });
            }else {
                tipText.setVisibility(GONE);
            }
        }else {
            tipText.setVisibility(GONE);
        }
    }

    private void setAdsImageView(final Context context) {
        // Fills the placement name into the ad URL template before the request.
        String url =String.format(NewsAccessor.APP_ADS_URL,"app_zixun_article_comment_topbanner");
        NetContent.getStringWithPv(url,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty response changes nothing, so the ad area keeps the visibility its
                // layout gives it.
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        JSONObject adsObject = new JSONObject(response);
                        String src="";
                        // Each of src, click_url and id stays an empty string when its key is
                        // absent.
                        if (adsObject.has("src")){
                            src=adsObject.optString("src");
                        }
                        String clickUrl="";
                        if (adsObject.has("click_url")){
                            clickUrl=adsObject.optString("click_url");
                        }
                        String adsId="";
                        if (adsObject.has("id")){
                            adsId=adsObject.optString("id");
                        }
                        // The banner is made visible only when an image source exists. Glide shows
                        // a half-size thumbnail first and uses the placeholder while loading and
                        // on failure.
                        if(StringUtils.isNotEmpty(src)){
                            adsLayout.setVisibility(VISIBLE);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(src)
                                    .placeholder(R.drawable.pdplaceholder)
                                    .error(R.drawable.pdplaceholder)
                                    .thumbnail(0.5f)
                                    .dontAnimate()
                                    .into(adsImage);
                        }
                        // Copied into finals for the anonymous listener; a click logs an event and
                        // opens the ad URL in MyWebActivity, passing the ad id and a text length
                        // of 20.
                        if(StringUtils.isNotEmpty(clickUrl)){
                            final String url2=clickUrl;
                            final String adsId2=adsId;
                            adsImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(context, "zixun_pinglun_topbanner");
                                    Intent notification=new Intent(context, MyWebActivity.class);
                                    notification.putExtra("url", url2);
                                    notification.putExtra("textLength",20);
                                    notification.putExtra("AdsID",adsId2);
                                    context.startActivity(notification);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Malformed JSON or any other failure while handling the response hides
                        // the ad area, as a network error does below.
                        adsLayout.setVisibility(GONE);
                    }
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                adsLayout.setVisibility(GONE);
            }
        });
    }

    private View adsLayout;
    private ImageView adsImage;
    private TextView tipText;

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setMaxNumber(int number) {
        maxNumber = number;
    }

    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public ReplyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
