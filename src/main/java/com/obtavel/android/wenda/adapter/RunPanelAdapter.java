/*
 * Binds RunPanelBean rows to item_run_panel views and keeps typed text and picked screenshots in
 * maps keyed by param id rather than position, so values follow their panel as rows are recycled.
 * Each row's EditText writes into values through its holder's current paramId. The screenshot
 * button stores its row in pickingParamId and opens the picker for a result with code 3, and the
 * page hands that result back through addMedia. refreshPanels empties both maps but keeps the
 * panels.
 */
package com.obtavel.android.wenda.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditorMediaHelper;
import com.obtavel.android.wenda.bean.RunPanelBean;
import com.obtavel.android.wenda.bean.RunPanelCreate;
import com.obtavel.android.wenda.vm.DiscussViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The benchmark panel of the discussion page: one row per panel of the form the server sends
 * (its name, the value typed in, and for the picture styles a screenshot picked with request code
 * 3). The page reads the filled rows and the screenshots back when it publishes.
 */
public class RunPanelAdapter extends RecyclerView.Adapter<RunPanelAdapter.Holder> {

    private final Context context;
    private final List<RunPanelBean> panels = new ArrayList<>();
    private final Map<Integer, String> values = new HashMap<>();
    /**
     * The LinkedHashMap keeps param ids in the order their rows first received screenshots.
     */
    private final Map<Integer, List<LocalMedia>> mediaMap = new LinkedHashMap<>();
    /** Param id of the row whose screenshot button opened the picker. */
    private int pickingParamId;

    public RunPanelAdapter(DiscussViewModel viewModel, Context context) {
        this.context = context;
    }

    public void addData(List<RunPanelBean> data) {
        panels.addAll(data);
        notifyDataSetChanged();
    }

    /** Clears what was typed and picked, as when the benchmark device changes. */
    public void refreshPanels() {
        values.clear();
        // The panels stay, so rebinding shows empty fields and the plain screenshot label.
        mediaMap.clear();
        notifyDataSetChanged();
    }

    /** The screenshots picked for the row that asked for them. */
    public void addMedia(List<LocalMedia> media) {
        // Media go to the row that last opened the picker, and repeat picks add up: 2 images and
        // then 1 leave 3 for that row.
        List<LocalMedia> list = mediaMap.get(pickingParamId);
        if (list == null) {
            list = new ArrayList<>();
            mediaMap.put(pickingParamId, list);
        }
        list.addAll(media);
        notifyDataSetChanged();
    }

    public Map<Integer, List<LocalMedia>> getMediaMap() {
        return mediaMap;
    }

    /** One entry for each row with a value typed in, in the form's order. */
    public List<RunPanelCreate> getRunPanelCreates() {
        List<RunPanelCreate> creates = new ArrayList<>();
        for (RunPanelBean panel : panels) {
            String value = values.get(panel.getParamId());
            // Empty rows and rows never typed in are skipped alike; screenshots are not part of
            // these entries and come from getMediaMap.
            if (!TextUtils.isEmpty(value)) {
                creates.add(new RunPanelCreate<>(panel.getStyle(), panel.getParamId(), 0, panel.getName(), value, null, null));
            }
        }
        return creates;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_run_panel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RunPanelBean panel = panels.get(position);
        // Set before the setText below, because setText fires the holder's watcher, which stores
        // the shown text under paramId; the order keeps it from landing under the previously bound
        // panel's id.
        holder.paramId = panel.getParamId();
        holder.name.setText(panel.getName());
        holder.value.setHint(panel.getPrompt());
        holder.value.setText(values.get(panel.getParamId()));
        List<LocalMedia> picked = mediaMap.get(panel.getParamId());
        holder.pic.setVisibility(panel.showAddPic() ? View.VISIBLE : View.GONE);
        // Once images are picked, the label carries their count, for example "截图 3".
        holder.pic.setText(picked == null || picked.isEmpty() ? "截图" : "截图 " + picked.size());
        holder.pic.setOnClickListener(v -> {
            // The picker's result later reaches addMedia with no row attached, so the row is
            // remembered here.
            pickingParamId = panel.getParamId();
            // The adapter's context must be an AppCompatActivity, or these casts throw.
            EditorMediaHelper.setup((AppCompatActivity) context, PictureMimeType.ofImage(), 1);
            ARouter.getInstance().build("/multi/media").withInt("chooseMode", PictureMimeType.ofImage())
                    .navigation((AppCompatActivity) context, 3);
        });
    }

    @Override
    public int getItemCount() {
        return panels.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText value;
        final TextView pic;
        /**
         * Updated on each bind, so the holder's single watcher always writes for whichever panel
         * is bound now.
         */
        int paramId;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_panel_name);
            value = view.findViewById(R.id.et_panel_value);
            pic = view.findViewById(R.id.tv_panel_pic);
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is stored, an emptied field too, so a cleared row reads as empty
                    // and is left out of getRunPanelCreates.
                    values.put(paramId, s.toString());
                }
            });
        }
    }
}
