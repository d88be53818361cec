/*
 * Builds EntryActivity for each test under Robolectric and checks what it starts: category list
 * rows and a thumbnail, a slot on the second pager page, and the All and Privacy Policy buttons.
 * assertOpened pops the next started intent and compares its target class and its categoryname
 * extra.
 */
package com.priririo.fullformlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priririo.fullformlist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    private final EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();

    private void assertOpened(Class<?> screen, String category) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null expected category means the intent must carry no such extra.
        assertEquals(category, next.getStringExtra("categoryname"));
    }

    @Test
    public void listShowsTheCategoriesAndARowTapOpensItsCategory() {
        RecyclerView list = activity.findViewById(R.id.categoryList);
        assertEquals("Computer", ((TextView) list.getChildAt(0).findViewById(R.id.tvFullForm)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("Internet", ((TextView) row.findViewById(R.id.tvFullForm)).getText().toString());
        assertEquals(R.drawable.abb2, shadowOf(row.findViewById(R.id.ivThumbnail).getBackground()).getCreatedFromResId());
        row.performClick();
        assertOpened(AbbreviationActivity.class, "Internet");
    }

    @Test
    public void thirdSlotOfPageOneOpensCategorySix() {
        ViewPager pager = activity.findViewById(R.id.categoryPager);
        // false turns off smooth scrolling, so the pager is at page 1 at once.
        pager.setCurrentItem(1, false);
        ViewGroup page = null;
        // ViewPager keeps neighbouring pages as children in no fixed order, so the page on screen
        // is the one whose left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = (ViewGroup) pager.getChildAt(i);
            }
        }
        // As the test name says, slot 2 of page 1 is the sixth category, Science.
        TextView slot = (TextView) page.getChildAt(2);
        assertEquals("Science", slot.getText().toString());
        slot.performClick();
        assertOpened(AbbreviationActivity.class, "Science");
    }

    @Test
    public void entriesOpenAllAbbreviationsAndThePrivacyPolicy() {
        activity.findViewById(R.id.allButton).performClick();
        assertOpened(AbbreviationActivity.class, null);
        activity.findViewById(R.id.privacyButton).performClick();
        assertOpened(PrivacyActivity.class, null);
        // Opening other screens leaves this one running underneath.
        assertFalse(activity.isFinishing());
    }
}
