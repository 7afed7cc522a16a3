/*
 * Formats numbers for display. Counts are shortened with localized thousand and ten-thousand
 * strings, and floats get two decimals through one shared formatter.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;

import com.obririx.hzboxbeta.R;

import java.text.DecimalFormat;

/**
 * number工具类
 */
public class NumUtil {

    private static NumUtil instance = null;

    private DecimalFormat format1 = null;

    private NumUtil() {
        format1 = new DecimalFormat("#0.00");
    }

    public static NumUtil getInstance() {
        if (instance == null) {
            instance = new NumUtil();
        }
        return instance;
    }


    /**
     * 数字转string
     */
    public String num2String(int currenInt, Context mContext) {
        String result = "";
        // Below 1000, including negatives, the number is shown as is.
        if (currenInt < 1000) {
            result += currenInt;
        } else if (currenInt >= 1000 && currenInt < 10000) {
            DecimalFormat format1 = new DecimalFormat("#0.00");
            // 2500 becomes 2.50, substituted for '{0}' in R.string.thousand.
            float fm = currenInt / 1000.0f;
            result = mContext.getString(R.string.thousand);
            result = result.replace("{0}", format1.format(fm));
        } else if (currenInt >= 10000) {
            DecimalFormat format1 = new DecimalFormat("#0.00");
            // 123456 becomes 12.35 (12.3456 to two places), substituted into
            // R.string.ten_thousand.
            float fm = currenInt / 10000.0f;
            result = mContext.getString(R.string.ten_thousand);
            result = result.replace("{0}", format1.format(fm));
        } else {
            result = "0";
        }

        return result;
    }

    /**
     * 数字转string
     */
    public String float2String(float currenInt) {
        // Always two decimals with the default locale's symbols: 0.5 gives '0.50' and 3.14159
        // gives '3.14'.
        String result = format1.format(currenInt);
        return result;
    }

}
