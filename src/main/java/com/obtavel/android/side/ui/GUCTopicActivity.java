/*
 * Fetches topics from a JSON endpoint, shows them below a fixed first row and returns the tapped
 * one to the caller. onCreate sets up the list, binds the back button and starts loadTopics. Its
 * Rx chain parses the response into TopicModel objects off the main thread and hands them to
 * showTopics on it, and a failure shows only the first row. Each row click goes through the weakly
 * held activity to selectTopic, and onDestroy disposes the pending request.
 */
package com.obtavel.android.side.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.side.been.TopicModel;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.ZHActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class GUCTopicActivity extends ZHActivity {
    private View backButton;
    private RecyclerView recyclerView;
    /**
     * Kept so onDestroy can dispose a request still in flight and stop its results reaching a
     * finished screen.
     */
    private Disposable disposable;

    private void initViews() {
        setContentView(R.layout.activity_guc_topic_layout);
        backButton = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * disposable is null if loadTopics never ran, and it is disposed only while still active.
     */
    private void cancelRequest() {
        backButton.setOnClickListener(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void loadTopics() {
        // delay runs on RxJava's computation scheduler by default, so the parsing in map happens
        // off the main thread until observeOn switches back.
        disposable = NetContent.getJsonObjectRx("https://apicloud.example/index.php?c=Article_LightWeight_getTagInfo")
                .delay(100L, TimeUnit.MILLISECONDS)
                .map(new Function<JSONObject, List<TopicModel>>() {
                    @Override
                    public List<TopicModel> apply(JSONObject jsonObject) throws Exception {
                        List<TopicModel> topicModels = new ArrayList<>();
                        // An empty TopicModel sits at index 0 and becomes the first-row view type,
                        // so the list handed on is never empty.
                        TopicModel firstTopicModel = new TopicModel();
                        topicModels.add(firstTopicModel);
                        if (jsonObject != null) {
                            // A missing list, non-object entries and absent keys are tolerated:
                            // optJSONArray gives null, null entries from optJSONObject are
                            // skipped, and optString gives "". Example:
                            // {"list":[{"id":"3","tag_name":"a"},7]} yields the placeholder plus
                            // one topic with id "3".
                            JSONArray array = jsonObject.optJSONArray("list");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject data = array.optJSONObject(i);
                                    if (data != null) {
                                        TopicModel topic = new TopicModel(data.optString("id"), data.optString("tag_name"));
                                        topicModels.add(topic);
                                    }
                                }
                            }
                        }
                        return topicModels;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TopicModel>>() {
                    @Override
                    public void accept(List<TopicModel> data) throws Exception {
                        if (data != null) {
                            showTopics(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed load shows only the empty TopicModel at index 0, as for a null
                    // response.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        List<TopicModel> topicModels = new ArrayList<>();
                        topicModels.add(new TopicModel());
                        showTopics(topicModels);
                    }
                });

    }

    /**
     * A null topic is ignored. Otherwise it goes back under key_select_topic with result code 0
     * and the screen closes.
     */
    private void selectTopic(TopicModel topicModel) {
        if (topicModel != null) {
            Intent intent = new Intent();
            intent.putExtra("key_select_topic", topicModel);
            setResult(0, intent);
            finish();
        }
    }

    private void bindBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each call installs a fresh adapter rather than updating the current one. An empty list
     * leaves the current adapter in place.
     */
    private void showTopics(List<TopicModel> data) {
        if (data != null && !data.isEmpty()) {
            TopicAdapter adapter = new TopicAdapter(this, data);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindBackButton();
        loadTopics();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no callback runs once teardown begins.
        cancelRequest();
        super.onDestroy();
    }

    /**
     * Position 0 uses the first-row layout, and every later position uses a tag row showing the
     * topic's tag name.
     */
    private static class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private WeakReference<GUCTopicActivity> activityRef;
        private List<TopicModel> topics;

        /**
         * These values must match the literals 1 and 2 returned by getItemViewType, which does not
         * use the fields.
         */
        private final int firstViewType = 1;
        private final int otherViewType = 2;

        public TopicAdapter(GUCTopicActivity activity, List<TopicModel> data) {
            activityRef = new WeakReference(activity);
            topics = data;
        }

        @Override
        public int getItemCount() {
            return topics == null ? 0 : topics.size();
        }

        public void setTopics(List<TopicModel> topics) {
            // Null or empty lists are ignored and the current rows are kept.
            if (topics != null && !topics.isEmpty()) {
                this.topics = topics;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TopicModel topic = topics.get(position);
            // Each holder built by onCreateViewHolder is a BaseTopicViewHolder. Only tag rows get
            // text, and the first row keeps its layout's own content.
            BaseTopicViewHolder baseTopicViewHolder = (BaseTopicViewHolder) holder;
            if (holder instanceof TagViewHolder) {
                ((TagViewHolder) baseTopicViewHolder).tagNameView.setText(topic.getTagName());
            }
            // The topic is captured at bind time, so a tap on the first row returns the empty
            // placeholder TopicModel.
            baseTopicViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().selectTopic(topic);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflation uses the activity as context and is skipped, leaving null, once the
            // activity has been collected.
            BaseTopicViewHolder holder = null;
            if (activityRef != null && activityRef.get() != null) {
                switch (viewType) {
                    case firstViewType: {
                        holder = new FirstViewHolder(LayoutInflater
                                .from(activityRef.get())
                                .inflate(R.layout.item_guc_topic_1_layout, parent, false));
                    }
                    break;

                    case otherViewType: {
                        holder = new TagViewHolder(LayoutInflater
                                .from(activityRef.get())
                                .inflate(R.layout.item_guc_topic_2_layout, parent, false));
                    }
                    break;
                }
            }

            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: position 0 gives 1, while positions 1 and 3 give 2.
            return position > 0 ? 2 : 1;
        }

        class BaseTopicViewHolder extends RecyclerView.ViewHolder {
            protected View itemLayout;

            public BaseTopicViewHolder(View itemView) {
                super(itemView);

                // Both row layouts need a view with id item_layout, which is the click target.
                itemLayout = itemView.findViewById(R.id.item_layout);
            }
        }

        class TagViewHolder extends BaseTopicViewHolder {

            private TextView tagNameView;

            public TagViewHolder(View itemView) {
                super(itemView);

                tagNameView = itemView.findViewById(R.id.tag_name);
            }
        }

        class FirstViewHolder extends BaseTopicViewHolder {

            public FirstViewHolder(View itemView) {
                super(itemView);

            }
        }

    }
}
