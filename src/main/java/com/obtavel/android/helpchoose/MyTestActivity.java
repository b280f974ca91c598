/*
 * Fills a RecyclerView with 60 empty strings through a FilterPanelFragment adapter that uses
 * activity_my_test2_item as its row layout, binds it with load-more turned on, and then shows a
 * short toast.
 */
package com.obtavel.android.helpchoose;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.obtavel.android.R;
import com.obtavel.android.publictry.ui.recy.RecyclerAdapterBinder;

public class MyTestActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ArrayList<String> items = new ArrayList<>();
    private FilterPanelFragment adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_test2);
        recyclerView = findViewById(R.id.rlv);
        // Each entry is an empty string, so the rows carry no text of their own.
        for (int i = 0; i < 60; i++) {
            items.add("");
        }
        // The callback receives a String and an Integer and ignores both.
        adapter = new FilterPanelFragment(items, new Function2<String, Integer, Unit>() {
            @Override
            public Unit invoke(String o, Integer integer) {

                return null;
            }
        });
        adapter.setDefaultLayout(R.layout.activity_my_test2_item);
        new RecyclerAdapterBinder(recyclerView, this).setAdapter(adapter, true).setLoadMoreEnabled(true);
        Toast.makeText(this, "dd", Toast.LENGTH_SHORT).show();
    }
}
