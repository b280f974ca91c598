/*
 * Complaint form for one article: the types from R.array.news_complain are listed as toggleable
 * NamedFlag rows, and selectedTypes mirrors which names are checked. Typing in the text box
 * selects "其他" and caps input at 200 characters, while updateSubmitButton restyles the button
 * after each change. submit validates, shows a progress dialog and starts ComplainSubmitTask,
 * whose listeners dismiss the dialog through handler, toast the server message and close the
 * screen when status is 1. onCreate binds views before wiring listeners and filling the list,
 * since both use those views.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.adapter.ComplainAdapter;
import com.obtavel.android.renew.news.model.NamedFlag;
import com.obtavel.android.renew.news.ui.view.NewsComplainlayout;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsComplainActivity extends ZHActivity implements
        View.OnClickListener {
    private Button backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ComplainAdapter adapter;
    private EditText contentEdit;
    private TextView submitButton;
    private NewsComplainlayout rootLayout;
    private ScrollView scrollView;
    private MAppliction app;
    /**
     * Names of checked types in the order they were checked; joined with commas as the comtype
     * parameter.
     */
    private ArrayList<String> selectedTypes = new ArrayList<>(); // 投诉类型
    /**
     * Read from the "docId" extra in initList and sent as articleid.
     */
    String docId; // 头条id
    /**
     * Captured in submit at click time, so the background task reads a fixed value rather than the
     * live text box.
     */
    private String complainContent; // 投诉内容
    private ArrayList<NamedFlag> complainItems = new ArrayList<NamedFlag>();
    private boolean softInputShown = false;

    /**
     * 加载提示框
     */
    NewComplainDialog progressDialog = null;
    /**
     * Made when the activity is constructed, on the main thread, so dialog dismissal and scrolling
     * posted here run there.
     */
    Handler handler = new Handler();

    private void initList() {
        titleView.setText(R.string.news_complain_title);

        String[] complains = this.getResources().getStringArray(
                R.array.news_complain);

        complainItems.clear();
        docId = getIntent().getStringExtra("docId");
        // Each string becomes an unchecked NamedFlag at the same index, so adapter positions index
        // complainItems directly.
        for (int i = 0; i < complains.length; i++) {
            complainItems.add(new NamedFlag(complains[i], false));
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new ComplainAdapter(complainItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ComplainAdapter.OnComplainItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the tapped row and refreshes the adapter, then passes the new state to
                // onItemChecked to keep selectedTypes in step.
                NamedFlag namedFlag = complainItems.get(position);
                if (namedFlag.isEnabled()) {
                    namedFlag.setEnabled(false);
                } else {
                    namedFlag.setEnabled(true);
                }
                adapter.setItems(complainItems);
                onItemChecked(namedFlag.isEnabled(), position);
            }
        });

    }

    private void dismissDialog() {
        // Errors from dismiss are only printed, so finish and the network callbacks carry on.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        rootLayout.setSoftInpuerListener(new NewsComplainlayout.SoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean shown) {
                softInputShown = shown;
                if (shown) {
                    // Posted so the scroll to the bottom happens in a later main-thread message,
                    // after the keyboard change callback returns.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, scrollView.getBottom());
                        }
                    });
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = contentEdit.getText();
                int len = editable.length();
                // Any non-empty text selects "其他": its row's flag is toggled (off to on in the
                // usual case) and the name is added once. The contains check stops this from
                // repeating, and clearing the text does not undo it.
                if (len > 0) {
                    if (!selectedTypes.contains("其他")) {
                        for (int i = 0; i < complainItems.size(); i++) {
                            if (complainItems.get(i) != null && !TextUtils.isEmpty(complainItems.get(i).getName()) && complainItems.get(i).getName().equals("其他")) {
                                NamedFlag namedFlag = complainItems.get(i);
                                if (namedFlag.isEnabled()) {
                                    namedFlag.setEnabled(false);
                                } else {
                                    namedFlag.setEnabled(true);
                                }
                                adapter.setItems(complainItems);
                            }
                        }
                        selectedTypes.add("其他");
                        updateSubmitButton();
                    }
                }
                // Caps the text at 200 characters and restores the cursor, clamped to the new
                // length; pasting up to 250 characters with the cursor at 250 leaves 200
                // characters with the cursor at 200. setText fires this method again with length
                // 200, which ends the truncation.
                if (len > 200) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String truncated = editable.toString().substring(0, 200);
                    contentEdit.setText(truncated);
                    editable = contentEdit.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void hideKeyboard() {
            try {
                /**隐藏软键盘*/
                KeyboardUtils.hideSoftInput(getApplicationContext(), contentEdit);
                // Also hides the keyboard through the currently focused view, which may not be
                // contentEdit.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = this.getCurrentFocus();
                if (imm != null && view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }


    private void bindViews() {
        rootLayout = findViewById(R.id.root_view);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyleView);
        contentEdit = findViewById(R.id.complain_edit_content);
        submitButton = findViewById(R.id.complain_sumbit);
        scrollView = findViewById(R.id.body);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both the back button and the title close the screen.
            case R.id.back:
                finish();
                break;
            case R.id.title:
                finish();
                break;
            case R.id.complain_sumbit:
                submit();
                break;
        }
    }

    private void submit() {
        complainContent = contentEdit.getText().toString();
        // Checks run in order: no type, then only "其他" with empty text, then no network, and each
        // shows a toast and sends nothing. For example ["其他"] with empty text is rejected, while
        // ["A", "其他"] with empty text is sent.
        if (selectedTypes == null || selectedTypes.size() == 0) {
            Toast.makeText(this, "投诉类型不能为空", Toast.LENGTH_LONG).show();
        } else {
            if (selectedTypes.size() == 1 && selectedTypes.get(0).equals("其他") && TextUtils.isEmpty(complainContent)) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
            } else {
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this,
                            R.string.errcode_network_unavailable,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is created once and reused; outside touches don't cancel it, but the
                // back key can.
                if (progressDialog == null) {
                    progressDialog = new NewComplainDialog(this);
                }
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                hideKeyboard();
                new ComplainSubmitTask().execute();
            }
        }
    }

    private void updateSubmitButton() {
        // The active style appears when any type is selected or the box has text.
        if ((selectedTypes != null && selectedTypes.size() > 0)
                || contentEdit.getText().toString().length() > 0) {
            submitButton.setBackgroundResource(R.drawable.news_complain_sumbit_down);
            submitButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            submitButton.setBackgroundResource(R.drawable.news_complain_unsumbit);
            submitButton.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void onItemChecked(boolean isChecked, int position) {
        // Positions outside complainItems are ignored.
        if (position < complainItems.size()) {
            if (selectedTypes == null) {
                selectedTypes = new ArrayList<String>();
            }
            NamedFlag namedFlag = complainItems.get(position);
            if (namedFlag != null && !TextUtils.isEmpty(namedFlag.getName())) {
                // Checking "其他" focuses the text box and opens the keyboard; unchecking it closes
                // the keyboard.
                if (namedFlag.getName().equals("其他")) {
                    if (isChecked) {
                        contentEdit.setFocusable(true);
                        contentEdit.setFocusableInTouchMode(true);
                        contentEdit.requestFocus();
                        KeyboardUtils.showSoftInput(getApplicationContext(), contentEdit);
                    } else {
                        KeyboardUtils.hideSoftInput(getApplicationContext(), contentEdit);
                    }
                }
            }
            if (isChecked) {
                selectedTypes.add(namedFlag.getName());
            } else {
                // remove drops only the first matching name.
                selectedTypes.remove(namedFlag.getName());
            }
            updateSubmitButton();
        }
    }


    public void finish() {
        // Dismissing first keeps the progress dialog from staying attached when the screen closes,
        // including the finish called on status 1.
        dismissDialog();
        super.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_complain_layout);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);

        bindViews();
        bindListeners();
        initList();
    }

    class ComplainSubmitTask extends AsyncTask<Object, Object, String> {
        /**
         * Builds the joined type list, so ["A", "B"] becomes "A,B", and posts the form; the
         * outcome comes through the two listeners, and the task's own result is always null.
         */
        @Override
        protected String doInBackground(Object... arg0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedTypes.size(); i++) {
                builder.append(selectedTypes.get(i));
                if (i < selectedTypes.size() - 1) {
                    builder.append(",");
                }
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("articleid", docId);
            params.put("content", complainContent);
            params.put("comtype", builder.toString());
            // The version field is "and" plus appVersionCode, so code 120 gives "and120".
            params.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);
            params.put("imei", DeviceInfo.getInstance().imei);
            String url = "https://direct.wap.site.example/ipj/complaint/index.php?v=1.0";
            NetContent.postFormWithImei(url, new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    });
                    // A null or unparsable body only dismisses the dialog; otherwise "message" is
                    // toasted if present, and status 1 closes the screen while any other status
                    // leaves the form open.
                    if (s != null) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null) {
                            if (jsonObject.has("message")) {
                                Toast.makeText(NewsComplainActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                            if (jsonObject.has("status")) {
                                int status = jsonObject.optInt("status");
                                if (status == 1) {
                                    finish();
                                }
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    });
                    Toast.makeText(NewsComplainActivity.this, R.string.errcode_network_unavailable,
                            Toast.LENGTH_SHORT).show();
                }
            }, params);
            return null;
        }
    }
}
