/*
 * Shows a product's evaluation sub-categories as a grid and opens a detail page for the tapped
 * cell. onCreate wires the views, then loadData reads proId and subcateId from the launching
 * intent and starts EvaluateLoadTask. That task shows the loading state and passes the built URL
 * to NetContent along with a success listener and an error listener. On success the JSON is parsed
 * into EvaluateAnalysis groups and flattened by convertToDetails into one EvaluateAnalysisDetail
 * per sub-class, which DetailGridAdapter displays. Tapping the status view repeats the request,
 * and tapping a cell starts PriceEvaluateAnalysisDetailActivity and reports a click event.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.EvaluateAnalysis;
import com.obtavel.android.checkprice.model.EvaluateAnalysisDetail;
import com.obtavel.android.checkprice.model.EvaluateAnalysisSubClass;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ReviewEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;

import java.util.ArrayList;
import java.util.List;

public class PriceEvaluateAnalysisActivity extends ZHActivity implements View.OnClickListener {

    private TextView titleView;
    private GridView gridView;
    private DetailGridAdapter adapter;
    /**
     * Set by loadData from the intent, then reused by the retry click and forwarded to the detail
     * page on each item click.
     */
    private String proId;
    private String subcateId;
    private DataStatusView statusView;

    /**
     * A fresh listener is created for each request, so every retry gets its own callback that
     * writes to the same adapter and status view.
     */
    private Response.Listener<String> createResponseListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Three cases end in the ERROR status and leave the grid unchanged: a null body, a
                // parse that returns null, and a null conversion; the status view's click listener
                // then retries the request.
                if (response != null) {
                    List<EvaluateAnalysis> evaluateAnalysis = CheckPriceJsonParser
                            .parseEvaluateAnalysis(response);
                    if (evaluateAnalysis != null) {
                        // The status view is hidden only after a successful parse, so an empty
                        // group list hides it and leaves an empty grid.
                        statusView.setVisibility(View.GONE);
                        List<EvaluateAnalysisDetail> details = convertToDetails(evaluateAnalysis);
                        if (details != null) {
                            // The adapter's list is replaced rather than appended to, so after a
                            // retry the grid shows only the latest response.
                            adapter.setItems(details);
                            adapter.notifyDataSetChanged();
                        } else {
                            statusView.setStatus(Status.ERROR);
                        }
                    } else {
                        statusView.setStatus(Status.ERROR);
                    }
                } else {
                    statusView.setStatus(Status.ERROR);
                }
            }
        };
    }

    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                statusView.setStatus(Status.ERROR);
            }
        };
    }

    /**
     * The title is always set; the request starts only when both ids are non-blank, otherwise the
     * status view stays as the layout defines it.
     */
    private void loadData() {
        titleView.setText(R.string.price_evaluate_analysis_title);
        proId = getIntent().getStringExtra("proId");
        subcateId = getIntent().getStringExtra("subcateId");
        if (StringUtils.isNotBlank(proId) && StringUtils.isNotBlank(subcateId)) {
            // initViews must already have run, because the task's onPreExecute writes to
            // statusView.
            new EvaluateLoadTask().execute(proId, subcateId);
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        gridView = findViewById(R.id.price_evaluate_analysis_gridView);
        statusView = findViewById(R.id.price_evaluate_analysis_generalLoadingView);
        statusView.setOnClickListener(this);
        adapter = new DetailGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GridItemClickListener());
        titleView.setOnClickListener(this);
    }

    /**
     * Flattens the groups in order, copying each group's cateId onto each of its sub-classes; for
     * example, group "a" with subs x and y plus group "b" with sub z gives x(a), y(a), z(b). These
     * become grid positions 0..2. A null input returns null, an empty input returns an empty list,
     * and each group's getSubArr() must be non-null for the for-each loop.
     */
    public List<EvaluateAnalysisDetail> convertToDetails(List<EvaluateAnalysis> evaluateAnalysis) {
        if (evaluateAnalysis != null) {
            List<EvaluateAnalysisDetail> details = new ArrayList<EvaluateAnalysisDetail>();
            for (int i = 0; i < evaluateAnalysis.size(); i++) {
                EvaluateAnalysis eachAnalysis = evaluateAnalysis.get(i);
                for (EvaluateAnalysisSubClass eachSubClass : eachAnalysis.getSubArr()) {
                    EvaluateAnalysisDetail evaluateDetail = new EvaluateAnalysisDetail();
                    evaluateDetail.setName(eachSubClass.getName());
                    evaluateDetail.seteCateId(eachAnalysis.getCateId());
                    evaluateDetail.seteSubId(eachSubClass.getSubId());
                    details.add(evaluateDetail);
                }
            }
            return details;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The status view re-runs the request with the ids stored by loadData, and the title acts
        // as a back button.
        switch (v.getId()) {
        case R.id.price_evaluate_analysis_generalLoadingView:
            new EvaluateLoadTask().execute(proId, subcateId);
            break;

        case R.id.title:
            finish();
            break;
        }

    }

    /**
     * onPreExecute runs on the UI thread and shows LOADING; doInBackground only builds the URL and
     * queues the request, returning null, so the result arrives through the listeners rather than
     * through a post-execute step.
     */
    private class EvaluateLoadTask extends AsyncTask<String, Integer, List<EvaluateAnalysis>> {

        @Override
        protected List<EvaluateAnalysis> doInBackground(String... params) {
            // Argument order matters: params[0] is proId and params[1] is subcateId, matching the
            // execute calls.
            String url = ProductUrls.buildEvalDocV1Url(params[0], params[1]);

            NetContent.getStringWithPv(url, createResponseListener(), createErrorListener());
            return null;
        }

        @Override
        protected void onPreExecute() {
            statusView.setStatus(DataStatusView.Status.LOADING);
        }

    }

    /**
     * items is null until the first successful response, so getCount returns 0 and the grid is
     * empty; getItem and getView expect an index inside the current list.
     */
    private class DetailGridAdapter extends BaseAdapter {
        private List<EvaluateAnalysisDetail> items;

        public void setItems(List<EvaluateAnalysisDetail> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position, since details carry no stable numeric id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            GridItemHolder holder;
            // View-holder recycling: the layout is inflated and its label looked up only once per
            // cell view, and recycled views reuse the holder stored in the tag.
            if (view == null) {
                view = View.inflate(PriceEvaluateAnalysisActivity.this,
                        R.layout.price_evaluate_analysis_grid_item, null);
                holder = new GridItemHolder();
                holder.label = (TextView) view
                        .findViewById(R.id.price_evaluate_analysis_grid_item_title);
                view.setTag(holder);
            } else {
                holder = (GridItemHolder) view.getTag();
            }

            // A blank name sets an empty string explicitly, so a recycled cell never keeps the
            // label of the item it showed before.
            if (StringUtils.isNotBlank(items.get(i).getName())) {
                holder.label.setText(items.get(i).getName());
            } else {
                holder.label.setText("");
            }

            return view;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_evaluate_analysis);
        MAppliction.getInstance().attachSwipeBack(this);
        // initViews must come before loadData, because loadData writes to titleView and the task
        // touches statusView.
        initViews();
        loadData();
    }

    static class GridItemHolder {
        TextView label;

    }

    private class GridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The instanceof check guards the cast below; anything else in the adapter is ignored.
            if (parent.getAdapter().getItem(position) instanceof EvaluateAnalysisDetail) {
                EvaluateAnalysisDetail detail = (EvaluateAnalysisDetail) parent.getAdapter()
                        .getItem(position);
                Intent intent = new Intent(PriceEvaluateAnalysisActivity.this,
                        PriceEvaluateAnalysisDetailActivity.class);
                intent.putExtra("proId", proId);
                intent.putExtra("cateId", detail.geteCateId());
                intent.putExtra("subId", detail.geteSubId());
                startActivity(intent);
                // The event name uses a 1-based position, so tapping the third cell (position 2)
                // reports "content_local_3".
                ZolEventReporter.sendFromToEventWithExtra(
                        ReviewEvents.reviewFromEvent("review_list", "review_sub_list")
                                .setEventName("content_local_" + (position + 1)).setFunctionType("pagefunction")
                                .setActionType("click").setStartTime(opemTime).setPriority(1).build(),
                        null, null);
            }
        }
    }
}
