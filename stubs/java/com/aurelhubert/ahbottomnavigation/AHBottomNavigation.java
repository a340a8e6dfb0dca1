// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation), a library not on the build's
// class path: a bottom bar of tabs (icon over title) with a badge each; a tap selects the tab and
// tells the listener; the current tab's icon and title are drawn in an accent colour, the others'
// in grey, and a badge's text is white unless the app gives its colour. Only what the app calls.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private int currentItem = 0;
    private int notificationBackgroundColor = 0;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private OnTabSelectedListener tabSelectedListener;

    public AHBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            final int position = items.size();
            items.add(item);
            FrameLayout cell = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            if (item.getTitleRes() != 0) title.setText(item.getTitleRes());
            if (item.getDrawableRes() != 0) title.setCompoundDrawablesWithIntrinsicBounds(0, item.getDrawableRes(), 0, 0);
            cell.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setVisibility(View.GONE);
            cell.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setOnClickListener(v -> setCurrentItem(position, true));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            titles.add(title);
            badges.add(badge);
        }
        updateTitles();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** Selects the tab; with useCallback the listener hears of it (wasSelected when it was current). */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        currentItem = position;
        updateTitles();
        if (useCallback && tabSelectedListener != null) {
            // This stub ignores the listener's return value and has already made the tab current;
            // in the library, false from onTabSelected keeps the previous tab selected.
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateTitles();
    }

    public void setNotificationBackgroundColor(int color) {
        // This stub only stores the colour for badges set later; the library also repaints badges
        // already shown.
        this.notificationBackgroundColor = color;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setUseElevation(boolean useElevation) {
        setElevation(useElevation ? 8f * getResources().getDisplayMetrics().density : 0f);
    }

    public void setNotification(String text, int position) {
        setNotification(new AHNotification.Builder().setText(text).build(), position);
    }

    /** An empty text hides the badge. */
    public void setNotification(AHNotification notification, int position) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        if (notification == null || notification.isEmpty()) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setText(notification.getText());
        badge.setTextColor(notification.getTextColor() != 0 ? notification.getTextColor() : Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100f);
        int color = notification.getBackgroundColor() != 0 ? notification.getBackgroundColor() : notificationBackgroundColor;
        background.setColor(color);
        badge.setBackground(background);
        badge.setVisibility(View.VISIBLE);
    }

    private void updateTitles() {
        for (int i = 0; i < titles.size(); i++) {
            boolean show = titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && i == currentItem);
            titles.get(i).setTextSize(show ? 12f : 0f);
            titles.get(i).setSelected(i == currentItem);
            int color = i == currentItem ? 0xFF3F51B5 : 0xFF666666;
            titles.get(i).setTextColor(color);
            titles.get(i).setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }
}
