/*
 * Builds a popup holding a month calendar. The constructor loads the layout, wires the arrow
 * buttons that page months and marks day 1 through today of the current month as scheme dates. It
 * also puts today into the selected calendar and sets the month label. Only dates the user clicks
 * reach the caller's listener. Every month change rewrites the header label.
 */
package com.obririx.page.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;

/**
 * 回放 - 日历弹窗
 */
public class TrailPlaybackCalendarPopupWindowBuilder extends BasePopupWindow.Builder implements View.OnClickListener{
    private CalendarView mCalendarView;
    private OnCalendarSelectedListener onCalendarSelectedListener;
    private TextView monthTv;
    private ImageView lastMonthIv;
    private ImageView nextMonthIv;

    public TrailPlaybackCalendarPopupWindowBuilder(Context context) {
        super(context);
        view(R.layout.hz_trail_playback_calendar_popop_window);
        monthTv = view.findViewById(R.id.tv_month);
        lastMonthIv = view.findViewById(R.id.iv_last_month);
        nextMonthIv = view.findViewById(R.id.iv_next_month);
        // Both arrows share this builder's onClick, which tells them apart by view id.
        lastMonthIv.setOnClickListener(this);
        nextMonthIv.setOnClickListener(this);

        mCalendarView = view.findViewById(R.id.calendar_view);
        initCalendarSchemeDate();
    }

    private void initCalendarSchemeDate(){

        HashMap<String, Calendar> map = new HashMap<>();
        // Values come from the calendar view's current date; on day 15 the loop adds 15 entries,
        // for days 1 to 15.
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        int curDate = mCalendarView.getCurDay();
        //本月1号到今天的日期设为可点
        for (int i=1;i<=curDate;i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(curYear);
            calendar.setMonth(curMonth);
            calendar.setDay(i);
            map.put(calendar.toString(),calendar);
        }

        // All marked days are passed to the calendar in one call after the loop.
        mCalendarView.addSchemeDate(map);

        //select
        mCalendarView.getSelectedCalendar().setYear(curYear);
        mCalendarView.getSelectedCalendar().setMonth(curMonth);
        mCalendarView.getSelectedCalendar().setDay(curDate);
        // The month is zero-padded to two digits: month 3 gives "/03" and month 11 gives "/11".
        monthTv.setText(curYear+"/"+(curMonth<10? "0":"")+curMonth);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selections with isClick false are not forwarded, so only user clicks reach the
                // listener.
                if (isClick){
                    if (onCalendarSelectedListener != null) {
                        onCalendarSelectedListener.onSelected(calendar);
                    }
                }
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Uses the same year/two-digit-month format as the initial label, so the header
                // stays consistent while paging.
                monthTv.setText(year+"/"+(month<10? "0":"")+month);
            }
        });
    }

    public TrailPlaybackCalendarPopupWindowBuilder setOnCalendarSelectedListener(OnCalendarSelectedListener onCalendarSelectedListener) {
        this.onCalendarSelectedListener = onCalendarSelectedListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any other id falls to default and does nothing.
        switch (v.getId()){
            case R.id.iv_last_month: //往前一月
                mCalendarView.scrollToPre(true);
                break;
            case R.id.iv_next_month: //往后一月
                mCalendarView.scrollToNext(true);
                break;
            default:
                break;
        }
    }

    public interface OnCalendarSelectedListener{
        void onSelected(Calendar calendar);
    }

}
