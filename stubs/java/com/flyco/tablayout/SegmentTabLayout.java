// Stand-in for FlycoTabLayout's com.flyco.tablayout.SegmentTabLayout: a row of segment tabs, one per title.
// A tap selects that tab and tells the OnTabSelectListener (onTabReselect for the tab already selected). With
// fragments, the selected tab's fragment is the one shown in the container.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SegmentTabLayout extends LinearLayout {

    private final int accentColor;
    private String[] titles = new String[0];
    private int currentTab;
    private OnTabSelectListener listener;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // XML attributes are ignored here, unlike FlycoTabLayout, which styles tabs from its own
        // tl_ attributes; this stub takes only the theme's colorAccent, with a fixed fallback.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        accentColor = a.getColor(0, Color.parseColor("#3F51B5"));
        a.recycle();
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(4));
        frame.setStroke((int) dp(1), accentColor);
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        // Null titles become an empty row here, while FlycoTabLayout's setTabData throws
        // IllegalStateException for null or empty titles.
        this.titles = titles == null ? new String[0] : titles;
        if (currentTab >= this.titles.length) {
            currentTab = 0;
        }
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            int padding = (int) dp(8);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setTabData(String[] titles, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragments) {
        setTabData(titles);
        this.fragmentManager = activity.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(containerViewId, fragments.get(i));
            if (i != currentTab) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClicked(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        updateTabs();
        showFragment();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : accentColor);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setBackgroundColor(selected ? accentColor : Color.TRANSPARENT);
        }
    }

    private void showFragment() {
        if (fragmentManager == null || fragments == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentTab) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
