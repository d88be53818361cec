/*
 * Builds the abbreviation screen from an optional category extra: the matching rows come from
 * FullFormDatabase, go into a SpeakableFormAdapter on a vertical RecyclerView, and every change to
 * the search field is passed to that adapter's filter. onDestroy later reads the same adapter back
 * from the list to shut down its speech engine, so the list's adapter must stay a
 * SpeakableFormAdapter for the whole life of the screen.
 */
package com.priririo.fullformlist.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priririo.fullformlist.R;

import app.fullform.FullFormDatabase;
import app.ui.SpeakableFormAdapter;

/**
 * One category's abbreviations (extra "categoryname"), or all of them when no category is given,
 * with a search field that filters them as it changes.
 */
public class AbbreviationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abbreviation);

        // A missing extra gives null, which selects the query for every abbreviation;
        // EntryActivity's All button starts this screen that way.
        String category = getIntent().getStringExtra("categoryname");
        FullFormDatabase database = new FullFormDatabase(this);
        final SpeakableFormAdapter adapter = new SpeakableFormAdapter(this,
                category == null ? database.getAbbreviations() : database.getAbbreviationsByCategory(category));
        RecyclerView abbreviationList = findViewById(R.id.abbreviationList);
        abbreviationList.setLayoutManager(new LinearLayoutManager(this));
        abbreviationList.setAdapter(adapter);

        ((EditText) findViewById(R.id.searchField)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with the whole current text, and
                // AbbreviationActivityTest expects an empty text to bring back the full list.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Shuts the list's speech engine down with the screen, so its service connection is released. */
    @Override
    public void onDestroy() {
        SpeakableFormAdapter adapter = (SpeakableFormAdapter) ((RecyclerView) findViewById(R.id.abbreviationList)).getAdapter();
        if (adapter.tts != null) {
            adapter.tts.shutdown();
        }
        super.onDestroy();
    }
}
