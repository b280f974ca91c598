package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.renew.news.model.CategoryNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one level of the activity application's address: "addressTag" 0 lists the provinces of
 * the loaded address list, 1 the cities of "provincePosition", 2 the areas of "cityPosition" there.
 * A tap answers with the level as result code and the tapped index as "position".
 */
public class BbsApplyAddressDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int addressTag = getIntent().getIntExtra("addressTag", 0);
        List<CategoryNode> nodes = MAppliction.getInstance().getNewsList();
        if (nodes != null && addressTag >= 1) {
            nodes = nodes.get(getIntent().getIntExtra("provincePosition", 0)).getChildren();
        }
        if (nodes != null && addressTag >= 2) {
            nodes = nodes.get(getIntent().getIntExtra("cityPosition", 0)).getChildren();
        }
        List<String> names = new ArrayList<>();
        if (nodes != null) {
            for (CategoryNode node : nodes) {
                names.add(node.getName());
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("position", position);
                setResult(addressTag, data);
                finish();
            }
        });
        setContentView(listView);
    }
}
