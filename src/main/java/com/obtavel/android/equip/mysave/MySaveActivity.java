/*
 * Activity whose onCreate runs the AppCompatActivity setup and then shows the fragment_mine_save
 * layout as its content.
 */
package com.obtavel.android.equip.mysave;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;

import java.util.List;

public class MySaveActivity extends AppCompatActivity {
    private List<MyEquipmentResultInfo> myEquipmentList;

    private MySaveAdapter adapter;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_mine_save);
    }

}
