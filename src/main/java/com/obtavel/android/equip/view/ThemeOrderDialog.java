/*
 * Builds a bottom-docked dialog that asks for one value per theme attribute and then routes to the
 * order creation page. The constructor inflates the layout once and wires the confirm button.
 * bindTheme must run before the dialog can be confirmed, because createOrder reads the bound
 * theme. Choices are kept in the shared view model's themeCache, so whatever the view model holds
 * is what gets serialized. After routing, the dialog dismisses itself and posts an event to close
 * the page behind it.
 */
package com.obtavel.android.equip.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.equip.vm.EquipThemeChoiceViewModel;
import com.obtavel.android.util.net.gson.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.FinishActivityEvent;

/**
 * The attributes of a theme, asked before a list of that theme is created: one row of choices per
 * attribute. The choices go into the view model's themeCache (attrKey to valId); once every
 * attribute has one, "开始创建" opens /product/equipOrderCreate with them as checkAttrData, and
 * the theme page is closed through a FinishActivityEvent.
 */
public class ThemeOrderDialog extends Dialog {

    /**
     * The dialog writes into this view model's themeCache and isChanged, and createOrder reads
     * themeCache back.
     */
    private final EquipThemeChoiceViewModel viewModel;
    /**
     * These four values are only passed through, unchanged, as extras of the create page
     * (paramId_5, paramId_6, postType, comeForm).
     */
    private final String subjectId;
    private final String subjectName;
    private final String postType;
    private final String comeForm;
    /**
     * Stays null until bindTheme sets it. Both the enable check and createOrder read it.
     */
    private EquipSetBean theme;
    private final TextView title;
    private final LinearLayout attrs;
    private final TextView confirm;

    public ThemeOrderDialog(Context context, EquipThemeChoiceViewModel viewModel, String subjectId, String subjectName,
                            String postType, String comeForm) {
        super(context);
        this.viewModel = viewModel;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.postType = postType;
        this.comeForm = comeForm;
        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_theme_order, null);
        setContentView(root);
        Window window = getWindow();
        // The window is pinned to the bottom, full width and as tall as its content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        title = root.findViewById(R.id.theme_order_title);
        attrs = root.findViewById(R.id.theme_order_attrs);
        confirm = root.findViewById(R.id.theme_order_confirm);
        confirm.setOnClickListener(v -> createOrder());
    }

    /** Shows theme's attributes, with nothing chosen yet. */
    public void bindTheme(EquipSetBean theme) {
        this.theme = theme;
        // The view model is reset before the new theme's rows are built.
        viewModel.reset();
        title.setText(theme.getThemeName());
        // Rows from a previously bound theme are removed, so calling bindTheme again replaces
        // them.
        attrs.removeAllViews();
        for (EquipSetBean.ThemeAttrListDTO attr : theme.getThemeAttrList()) {
            TextView name = new TextView(getContext());
            name.setText(attr.getAttrName());
            name.setTextColor(Color.parseColor("#040F29"));
            name.setPadding(0, 30, 0, 10);
            attrs.addView(name);
            LinearLayout row = new LinearLayout(getContext());
            // Each attribute has its own choices list. A tap recolors only the choices of its own
            // row.
            List<TextView> choices = new ArrayList<>();
            List<EquipSetBean.ThemeAttrListDTO.AttrValListDTO> values = attr.getAttrValList();
            // A null value list gives an empty row. That attribute then never gets a themeCache
            // entry, so confirm cannot become enabled.
            for (EquipSetBean.ThemeAttrListDTO.AttrValListDTO value : values == null
                    ? new ArrayList<EquipSetBean.ThemeAttrListDTO.AttrValListDTO>() : values) {
                TextView choice = new TextView(getContext());
                choice.setText(value.getValName());
                choice.setPadding(0, 10, 40, 10);
                choice.setTextColor(Color.parseColor("#979BA5"));
                choice.setOnClickListener(v -> {
                    for (TextView other : choices) {
                        other.setTextColor(Color.parseColor("#979BA5"));
                    }
                    choice.setTextColor(Color.parseColor("#27B2E7"));
                    // Entries are keyed by attrKey, so picking another value in the same row
                    // replaces that row's entry. Example: with 3 attributes, choosing two rows
                    // gives size 2 and confirm stays disabled; choosing the third gives size 3 and
                    // enables it.
                    viewModel.themeCache.put(attr.getAttrKey(), value.getValId());
                    viewModel.isChanged = true;
                    confirm.setEnabled(viewModel.themeCache.size() == theme.getThemeAttrList().size());
                });
                choices.add(choice);
                row.addView(choice);
            }
            attrs.addView(row);
        }
        // Confirm starts disabled after every bind. Only the choice listeners enable it again.
        confirm.setEnabled(false);
    }

    private void createOrder() {
        // themeCache is sent as a JSON string of attrKey to valId.
        ARouter.getInstance().build("/product/equipOrderCreate")
                .withString("sourcePage", "主题选择页")
                .withInt("themeId", theme.getThemeId())
                .withString("paramData", theme.getThemeName())
                .withString("checkAttrData", GsonUtil.INSTANCE.toJson(viewModel.themeCache))
                .withString("paramId_5", subjectId)
                .withString("paramId_6", subjectName)
                .withString("postType", postType)
                .withString("comeForm", comeForm)
                .navigation();
        // The dialog closes first, then the posted event asks the theme page behind it to finish.
        dismiss();
        EventBus.getDefault().post(new FinishActivityEvent());
    }
}
