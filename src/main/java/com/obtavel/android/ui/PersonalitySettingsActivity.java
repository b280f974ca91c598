/*
 * Lets the user pick the content-page style and open the font-size chooser, with both settings
 * kept in the private "Settings" preferences. onCreate loads them, sizes the two style cards to
 * share the screen width, and paints the stored style. Tapping a card saves its style, repaints
 * the icons and stroke colors, and posts EmptyResult and EmptyHolder on the default EventBus. The
 * font row launches SetFontDialog for a result, and the font label is reread when that dialog
 * returns code 101.
 */
package com.obtavel.android.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalitySettingsBinding;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.EmptyHolder;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.EmptyResult;
import com.obtavel.android.statistics.person.SetStats;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.roundview.RoundViewDelegate;

import org.greenrobot.eventbus.EventBus;

public class PersonalitySettingsActivity extends ZHActivity implements View.OnClickListener {
    /**
     * Request code for SetFontDialog. onActivityResult compares the result code with this value,
     * which matches because that dialog calls setResult(101).
     */
    public static final int REQUEST_CODE_FONT = 101;
    public static final String CONTENT_STYLE_KEY = "Content_style";//内容页样式
    /**
     * Stored under CONTENT_STYLE_KEY. Any saved value other than STYLE_LIST is drawn with the
     * second (waterfall) card selected.
     */
    public static int STYLE_WATERFALL = 0;//内容页样式
    public static int STYLE_LIST = 1;//列表

    private SharedPreferences settings;
    /**
     * A single editor is created in initPreferences and reused by every saveStyle call.
     */
    private SharedPreferences.Editor editor;
    private PersonalitySettingsBinding binding;
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PersonalitySettingsBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        MAppliction.getInstance().attachSwipeBack(this);
        // initPreferences must run before initViews, because initViews reads settings for the font
        // label and the stored style.
        initPreferences();
        initViews();
        bindClickListeners();
    }


    /**
     * 获取SharedPreferences
     */
    private void initPreferences() {
        settings = getSharedPreferences("Settings", MODE_PRIVATE);
        editor = settings.edit();

    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The header is the bound divider view, and its title child also acts as the back control
        // through bindClickListeners and onClick.
        headerView = binding.divider;
        TextView titleText = headerView.findViewById(R.id.title);
        titleText.setText("界面个性化设置");
        titleText.setMaxEms(10);

        //初始化字体大小文本
        updateFontSizeText();

        //调整布局尺寸
        adjustLayoutSizes();

        //选中列表类型为默认样式
         applyStyle(settings.getInt(CONTENT_STYLE_KEY, STYLE_LIST));

    }
    /**
     * 更新字体大小文本显示
     */
    private void updateFontSizeText() {
        // Values 1 to 4 map to small, middle, big and huge. 2 is the default when nothing is
        // saved, and any other value falls back to small.
        int fontSizeSetting = settings.getInt("web_text_size", 2);
        String fontSizeText = switch (fontSizeSetting) {
            case 1 -> getResources().getString(R.string.font_size_small);
            case 2 -> getResources().getString(R.string.font_size_middle);
            case 3 -> getResources().getString(R.string.font_size_big);
            case 4 -> getResources().getString(R.string.font_size_huge);
            default -> getResources().getString(R.string.font_size_small);
        };
        binding.secondSubtitle.setText(fontSizeText);
    }


    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        binding.switchLayout.setOnClickListener(this);
        binding.secondCard.setOnClickListener(this);
        binding.firstCard.setOnClickListener(this);
        headerView.findViewById(R.id.title).setOnClickListener(this);
    }

    /**
     * 调整布局尺寸
     */
    private void adjustLayoutSizes() {
        int visibleWidth = DisplayUtil.getVisibleWidth(this);
        // Subtracts 30 dp and 10 dp of spacing and halves the rest. For example, 1080 px wide at 3
        // px per dp gives (1080 - 90 - 30) / 2 = 480 px per square card.
        int cardSize = (visibleWidth - DensityUtils.dpToPx(30.0F) - DensityUtils.dpToPx(10.0F)) / 2;
        
        // These casts require the cards' parent to be a RelativeLayout; any other parent makes
        // them throw ClassCastException.
        RelativeLayout.LayoutParams secondCardParams = (RelativeLayout.LayoutParams) binding.secondCard.getLayoutParams();
        RelativeLayout.LayoutParams firstCardParams = (RelativeLayout.LayoutParams) binding.firstCard.getLayoutParams();
        
        secondCardParams.width = cardSize;
        secondCardParams.height = cardSize;
        firstCardParams.width = cardSize;
        firstCardParams.height = cardSize;
        
        binding.secondCard.setLayoutParams(secondCardParams);
        binding.firstCard.setLayoutParams(firstCardParams);
        
        // 调整图标尺寸
        int iconWidth = 100 * cardSize / 160;
        // With cardSize 480, icons come out 100 x 480 / 160 = 300 wide and 94 x 480 / 160
        // = 282 high.
        int iconHeight = 94 * cardSize / 160;
        // The icon casts likewise require each icon to sit directly in a LinearLayout.
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) binding.icon.getLayoutParams();
        LinearLayout.LayoutParams secIconParams = (LinearLayout.LayoutParams) binding.secondIcon.getLayoutParams();
        
        iconParams.width = iconWidth;
        iconParams.height = iconHeight;
        secIconParams.width = iconWidth;
        secIconParams.height = iconHeight;
        
        binding.icon.setLayoutParams(iconParams);
        binding.secondIcon.setLayoutParams(secIconParams);
    }



    /**
     * Gives the selected card a blue stroke and the other card gray. STYLE_LIST marks the first
     * card, and any other value marks the second.
     */
    private void updateStyleTabColors(int style){
        RoundViewDelegate mSecondCard = binding.secondCard.getGradientDrawableDelegate();
        RoundViewDelegate mFirstCard = binding.firstCard.getGradientDrawableDelegate();
        int strokeColorBlue = MAppliction.getInstance().getResources().getColor(R.color.color_0888F5);
        int strokeColorGray = MAppliction.getInstance().getResources().getColor(R.color.color_dddddd);
        if (style == STYLE_LIST) {
            mFirstCard.setStrokeColor(strokeColorBlue);
            mSecondCard.setStrokeColor(strokeColorGray);
        } else{
            mFirstCard.setStrokeColor(strokeColorGray);
            mSecondCard.setStrokeColor(strokeColorBlue);
        }

    }
    
    /**
     * 保存样式设置
     */
    private void saveStyle(int style){
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new style.
        editor.putInt(CONTENT_STYLE_KEY, style);
        editor.apply();
        applyStyle(style);
    }


    private void updateStyleIcons(int style){
        Drawable drawableDis = MAppliction.getInstance().getResources().getDrawable(R.drawable.personality_settings_disable);
        Drawable drawableEn = MAppliction.getInstance().getResources().getDrawable(R.drawable.personality_settings_enadble);
        // setCompoundDrawables does not size drawables itself, so bounds must be set before it is
        // called or the icons would not be drawn.
        drawableDis.setBounds(0, 0, drawableDis.getMinimumWidth(), drawableDis.getMinimumHeight());
        drawableEn.setBounds(0, 0, drawableEn.getMinimumWidth(), drawableEn.getMinimumHeight());
        // The enabled marker goes on the title of the chosen card: first for list, second for
        // waterfall.
        if (style == STYLE_LIST) {
            binding.title.setCompoundDrawables(drawableEn, null, null, null);
            binding.secondTitle.setCompoundDrawables(drawableDis, null, null, null);
        } else{
            binding.title.setCompoundDrawables(drawableDis, null, null, null);
            binding.secondTitle.setCompoundDrawables(drawableEn, null, null, null);
        }
    }

    /**
     * 应用样式设置
     */
    private void applyStyle(int style) {
        // 更新图标
        updateStyleIcons(style);
        
        // 更新卡片颜色
        updateStyleTabColors(style);

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 101 refreshes the label. Backing out of the dialog yields a
        // different code, so the old text stays.
        if (resultCode == REQUEST_CODE_FONT) {
            updateFontSizeText();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.switch_layout:
                Intent intent = new Intent(PersonalitySettingsActivity.this, SetFontDialog.class);
                startActivityForResult(intent, REQUEST_CODE_FONT);
                break;
            case R.id.first_card:
                saveStyle(STYLE_LIST);
                // Posted after saveStyle, so the stored style is already updated when these events
                // go out.
                EventBus.getDefault().post(new EmptyResult());
                EventBus.getDefault().post(new EmptyHolder());
                // The statistic names the new style: list here, waterfall in the branch below.
                SetStats.sendSet("changeto_list", opemTime);
                break;
            case R.id.second_card:
                saveStyle(STYLE_WATERFALL);
                EventBus.getDefault().post(new EmptyResult());
                EventBus.getDefault().post(new EmptyHolder());
                SetStats.sendSet("changeto_fall", opemTime);
                break;
        }

    }
}
