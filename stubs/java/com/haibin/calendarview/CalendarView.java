// Stand-in for calendarview (com.haibin.calendarview), which no registry serves: one month as a grid
// of day cells; marked (scheme) days stand out, and a tapped day is selected and reported.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month at a time as a fixed Sunday-first grid of six weeks and repaints it on each tap,
 * scheme change or month move. There is no date range, so onCalendarOutOfRange is never called
 * here, unlike the library, which calls it when a day outside its set range is chosen.
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {

    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private final Calendar mSelected = new Calendar();
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final TextView[] mCells = new TextView[42];
    private int mYear;
    private int mMonth;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int row = 0; row < 7; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                if (row == 0) {
                    cell.setText(weekdays[col + 1]);
                } else {
                    cell.setOnClickListener(this);
                    mCells[(row - 1) * 7 + col] = cell;
                }
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mYear = getCurYear();
        mMonth = getCurMonth();
        mSelected.setYear(mYear);
        mSelected.setMonth(mMonth);
        mSelected.setDay(getCurDay());
        showMonth();
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void addSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.putAll(schemes);
        showMonth();
    }

    /** The selected day itself: setting its fields moves the selection. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /**
     * smoothScroll is ignored and the month changes at once, while the library's view slides to
     * the month with an animation when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int months = mYear * 12 + mMonth - 1 + delta;
        mYear = months / 12;
        mMonth = months % 12 + 1;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar day = new Calendar();
        day.setYear(mYear);
        day.setMonth(mMonth);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int dayOfMonth = i - offset + 1;
            boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= days;
            cell.setTag(inMonth ? dayOfMonth : null);
            cell.setText(inMonth ? String.valueOf(dayOfMonth) : "");
            day.setDay(dayOfMonth);
            boolean selected = inMonth && day.toString().equals(mSelected.toString());
            cell.setTextColor(selected ? Color.WHITE : mSchemes.containsKey(day.toString()) ? Color.rgb(33, 150, 243) : Color.GRAY);
            cell.setBackgroundColor(selected ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        mSelected.setYear(mYear);
        mSelected.setMonth(mMonth);
        mSelected.setDay((Integer) v.getTag());
        showMonth();
        if (mSelectListener != null) {
            Calendar picked = new Calendar();
            picked.setYear(mYear);
            picked.setMonth(mMonth);
            picked.setDay(mSelected.getDay());
            mSelectListener.onCalendarSelect(picked, true);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
