/*
 * Loads the category rows once from FullFormDatabase and shows the same list twice, through a
 * CategoryPagerAdapter on a ViewPager and an AbbreviationAdapter on a vertical RecyclerView. Both
 * buttons share this activity as their click listener, and onClick tells them apart by view id.
 * EntryActivityTest expects a category row or a pager slot to start AbbreviationActivity with that
 * category as the categoryname extra.
 */
package com.priririo.fullformlist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priririo.fullformlist.R;

import app.fullform.FullFormDatabase;
import app.model.AbbreviationItem;
import app.ui.AbbreviationAdapter;
import app.ui.CategoryPagerAdapter;

import java.util.List;

/**
 * Main screen: the database's categories as pages and as a list, and the entries "All" and
 * "Privacy Policy".
 */
public class EntryActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);

        List<AbbreviationItem> categories = new FullFormDatabase(this).getCategories();
        ((ViewPager) findViewById(R.id.categoryPager)).setAdapter(new CategoryPagerAdapter(this, categories));
        RecyclerView categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(new AbbreviationAdapter(this, categories));

        findViewById(R.id.allButton).setOnClickListener(this);
        findViewById(R.id.privacyButton).setOnClickListener(this);
    }

    /**
     * "All" opens AbbreviationActivity with no category; "Privacy Policy" opens PrivacyActivity.
     */
    @Override
    public void onClick(View v) {
        // Any other view, here only allButton, opens AbbreviationActivity with no extra, so it
        // lists everything; this screen is not finished.
        startActivity(new Intent(this, v.getId() == R.id.privacyButton ? PrivacyActivity.class : AbbreviationActivity.class));
    }
}
