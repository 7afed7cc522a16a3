/*
 * A lazily created singleton that holds shared SimpleDateFormat instances, used to show timestamps
 * as relative or fixed-pattern text and to parse ISO-style text. The formatters follow the
 * device's default zone and locale, except two that fix their own. The parsing methods build a
 * fresh format on each call. Beyond these formatters the class keeps no state.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.text.TextUtils;

import com.obririx.hzboxbeta.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil
{
    /**
     * Created on the first getInstance call without locking. Every caller then shares the same
     * formatter objects.
     */
    private static TimeUtil instance =null;
    private SimpleDateFormat mFormat1=null;
    private SimpleDateFormat mFormat2=null;
    private SimpleDateFormat mFormat3=null;
    private SimpleDateFormat mFormat4=null;
    private DateFormat mFormat5=null;
    private SimpleDateFormat mFormat6=null;
    private SimpleDateFormat mFormat7=null;
    private SimpleDateFormat mFormat8=null;


    private TimeUtil()
    {
        mFormat1=new SimpleDateFormat("HH:mm");
        mFormat2=new SimpleDateFormat("MM-dd");
        mFormat3=new SimpleDateFormat("yyyy-MM-dd");
        mFormat4=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mFormat5 =new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Fixed to the US locale so day and month names are English on any device.
        mFormat6=new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        mFormat7=new SimpleDateFormat("yyyy-MM-dd");
        // Pinned to GMT+8 instead of the device's zone.
        mFormat7.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        mFormat8=new SimpleDateFormat("yyyy.MM.dd");
    }


    public static TimeUtil getInstance(){
        if(instance == null){
            instance =new TimeUtil();
        }
        return instance;
    }


    /**
     * Returns "" for a time equal to or later than now. On the same calendar day, under a minute
     * uses string time_1 with "{0}" replaced by whole seconds. Under an hour it uses time_2 with
     * whole minutes, so 90000 ms gives "1". Otherwise it shows HH:mm. Another day of the same year
     * gives MM-dd, and another year gives yyyy-MM-dd.
     */
    public String showTimeForNow(Context mContext,long time)
    {
        Calendar mCalendar = Calendar.getInstance();
        Calendar mTopicTime = Calendar.getInstance();
        mTopicTime.setTimeInMillis(time);
        long now = mCalendar.getTimeInMillis();
        String text = "";
        if (now > time)
        {
            long diff = now - time;
            int year = mCalendar.get(Calendar.YEAR);
            int topicyear = mTopicTime.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH);
            int topicmonth = mTopicTime.get(Calendar.MONTH);
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int topicday = mTopicTime.get(Calendar.DAY_OF_MONTH);

            if (year == topicyear)
            {
                if (month == topicmonth && day == topicday)
                {
                    if (diff < 1000 * 60)
                    {
                        text = mContext.getString(R.string.time_1);
                        int diff_int = (int) (diff / 1000);
                        text = text.replace("{0}", diff_int + "");
                    }
                    else if (diff >= 1000 * 60 && diff < 1000 * 60 * 60)
                    {
                        text = mContext.getString(R.string.time_2);
                        int diff_int = (int) (diff / (1000 * 60));
                        text = text.replace("{0}", diff_int + "");
                    }
                    else if (diff >= 1000 * 60 * 60 && diff < 1000 * 60 * 60 * 24)
                    {
                        Date date = mTopicTime.getTime();
                        text = mFormat1.format(date);
                    }
                }
                else
                {
                    Date date = mTopicTime.getTime();
                    text = mFormat2.format(date);
                }
            }
            else
            {
                Date date = mTopicTime.getTime();
                text = mFormat3.format(date);
            }

        }

        return text;
    }

    public String time2String(long time)
    {
        final DecimalFormat format = new DecimalFormat("00");
        // Converts milliseconds to "mm:ss" without wrapping minutes into hours: 3725000 ms is 3725
        // s, giving "62:05".
        final long miniTime = time / 1000;

        final int second = (int) (miniTime % 60);
        final int minute = (int) (miniTime / 60);
        return format.format(minute) + ":" + format.format(second);
    }

    public String makeString(Calendar mCalendar)
    {
        String dateStr = "";
        if (mCalendar != null)
        {
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH);
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months are zero-based, so the month is shifted and padded to two digits,
            // but the day is not padded. Month index 2 with day 5 ends in "035", and with day 15
            // in "0315". A null calendar yields "".
            dateStr = String.valueOf(year) +
                    (month + 1 < 10 ? "0" + (month + 1) : month + 1) + day;
        }
        return dateStr;
    }

    public String videoTime2String(long time)
    {
        final DecimalFormat format = new DecimalFormat("00");

        // The input is divided by 1000 twice, so it is read as microseconds: 125000000 gives 125 s
        // and "02:05".
        final int second = (int) (time / 1000 / 1000 % 60);
        final int minute = (int) (time / 1000 / 1000 / 60);
        return format.format(minute) + ":" + format.format(second);
    }

    public String getNowTime(){
        Date d =new Date();
        // The current time as yyyy-MM-dd HH:mm:ss in the device zone.
        String ret =mFormat4.format(d);
        return ret;
    }

    public String string2TimeString(String val)
    {
        String result = val;
        // Only text containing "." is parsed. The part before the first "." gets " UTC" appended,
        // which the Z field accepts, so the clock time is read as UTC and shown as yyyy.MM.dd in
        // the device zone. Without a "." or on a parse failure, the input comes back unchanged.
        if(!TextUtils.isEmpty(val) && val.indexOf(".") > -1){
            String utcText =val.split("\\.")[0] + " UTC";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");
            try {
                Date d = format.parse(utcText);
                result =mFormat8.format(d);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    public Date string2Time(String val)
    {
        Date ret =null;
        // Parses the same way as string2TimeString. Empty text, text without ".", or a parse
        // failure all fall back to the current time, so the result is never null.
        if(!TextUtils.isEmpty(val) && val.indexOf(".") > -1){
            String utcText =val.split("\\.")[0] + " UTC";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");
            try
            {
                ret = format.parse(utcText);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if(ret ==null){
            ret =new Date();
        }
        return ret;
    }

    public String long2SysTime(long val){
        // Epoch milliseconds to yyyy-MM-dd HH:mm:ss in the device zone.
        Date d =new Date(val);
        String ret =mFormat4.format(d);
        return ret;
    }
}
