/*
 * Static string helpers: regex checks for phone, Wi-Fi, number, ID and VIN formats; trimming of
 * memory-size and percent text; an upper-case MD5 signature built from a sorted parameter map; and
 * a parser that turns a device's "Camera.key=value" reply into a map. The methods share no state.
 * The only call between them is getShuoRuanSign hashing its joined string through stringToMD5.
 */
package com.milato.hzsmartapp.util;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil
{
    private String Tag=this.getClass().getSimpleName();

    /**
     * 手机号验证 验证
     *
     * @param str
     *            被校验的字符串
     * @return true:已经符合验证规则 ; false:不符合规则
     */
    public static boolean isPhoneNumber(String str)
    {
        // The anchors with find() make this a whole-string match: eleven digits, the first 1, the
        // second one of 3, 4, 5, 7 or 8. A null argument throws NullPointerException, as in the
        // other validators here.
        String regExp = "^1[34578]\\d{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.find();
    }
    /**
     * wifi名称正则校验
     */
    public static boolean verifyWifiName(String str)
    {
        String regex = "^[a-z0-9A-Z_]+$";
        boolean isMatch =str.matches(regex);
        return isMatch;
    }
    /**
     * wifi密码正则校验
     */
    public static boolean verifyWifiPsw(String str)
    {
        String regex = "^[a-z0-9A-Z]+$";
        boolean isMatch =str.matches(regex);
        return isMatch;
    }
    /**
     * 内存转换  GB
     */
    public static String memoryTransGB(String val)
    {
        // Null or empty input yields "". A value holding "m" is read as megabytes: "2048MB"
        // lowercases to "2048mb", loses "mb" and "m", and 2048/1024 gives "2.0". Text that then
        // fails to parse gives "0.0". A "g" value only loses its unit, so "4GB" gives "4".
        // Anything else is returned unchanged.
        if(!TextUtils.isEmpty(val)){
            if(val.toLowerCase().contains("m") || val.toLowerCase().contains("mb")){
                val =val.toLowerCase().replace("mb","").replace("m","");
                float num =0f;
                try
                {
                    num =Float.valueOf(val)/1024;
                }
                catch(Exception e)
                {
                }
                val =String.valueOf(num);
            }else if(val.toLowerCase().contains("g") || val.toLowerCase().contains("gb")){
                val =val.toLowerCase().replace("gb","").replace("g","");
            }
        }else{
            val ="";
        }
        return val;
    }
    /**
     * 内存转换  %
     */
    public static String memoryTransPercent(String val)
    {
        if(!TextUtils.isEmpty(val)){
            // Lowercases the text and drops every "%", so "45%" becomes "45". Null or empty gives
            // "".
            val =val.toLowerCase().replace("%","");
        }else{
            val ="";
        }
        return val;
    }
    /**
     * 浮点数字验证
     *
     * @param str
     *            被校验的字符串
     * @return true:已经符合验证规则 ; false:不符合规则
     */
    public static boolean isFloatNum(String str)
    {
        // Digits with at most one fractional part: "12" and "12.5" pass, while "-1", ".5" and
        // "12." fail.
        String regExp = "^[0-9]+([.]{1}[0-9]+){0,1}$";
        boolean res =str.matches(regExp);
        return res;
    }
    /**
     * 身份证 验证
     *
     * @return true:已经符合验证规则 ; false:不符合规则
     */
    public static boolean isCountryID(String number)
    {
        // Seventeen digits followed by one digit or X/Y in either case.
        String regExp = "^[0-9]{17}[0-9XYxy]{1}$";
        boolean res =number.matches(regExp);
        return res;
    }
    /**
     * 验证字符串是否只包含数字和（大小）写英文字母
     *
     * @return true:已经符合验证规则 ; false:不符合规则
     */
    public static boolean isLetter(String str)
    {
        // The star lets the empty string pass as well.
        String regExp = "[0-9A-Za-z]*";
        boolean res =str.matches(regExp);
        return res;
    }

    /**
     * vin 校验
     */
    public static boolean isVinCode(String str)
    {
        // matches() needs the whole string to fit, so this means exactly seventeen letters or
        // digits.
        String regExp = "^[0-9A-Za-z]{17}";
        boolean res =str.matches(regExp);
        return res;
    }

    /*
     *
     * @param paramValue 要签名的参数
     *
     * @param appkey 签名密钥
     *
     * @param singName 签名字段名
     *
     * @return 签名字符串
     *
     */
    public static String getShuoRuanSign(Map<String,Object> paramValue, String appkey,String singName)
    {
        // The remove below changes the caller's map, which no longer holds singName afterwards.
        String result = null;
        //去除sign，剩下的字段放入一个数组中

        paramValue.remove(singName);
        // Each entry with a non-null value becomes "key=value&". Entries with null values are left
        // out entirely, not signed as empty.
        ArrayList<String> list= new ArrayList<>();
        for (Map.Entry<String, Object> entry : paramValue.entrySet()){
            if(entry.getValue() !=null){
                list.add(entry.getKey() + "=" + entry.getValue().toString() + "&");
            }
        }
        int size = list.size();
        // The whole "k=v&" strings are sorted ignoring case and joined, then "key=" plus appkey is
        // appended. For example {b=2, a=1} with appkey K gives "a=1&b=2&key=K", and its MD5 is
        // returned upper-cased.
        String[] arrayToSort = list.toArray(new String[size]);
        //对数组中的字符串进行字典排序
        Arrays.sort(arrayToSort, String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder();
        //以下代码是将arrayToSort以字符串的形式全部连接出来
        for (int i = 0; i < size; i++) {
            sb.append(arrayToSort[i]);
        }
        result = sb.toString();
        //连接出来的字符串后面加上appskey
        result += ("key=" + appkey);
        // The log shows only the joined pairs, without the appended key part.
        Log.e("android", "签名原串：" + sb.toString());
        result = stringToMD5(result);
        return result.toUpperCase();
    }

    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            // Any failure here, including the UTF-8 lookup, is rethrown as an unchecked exception.
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes("utf-8"));
        } catch (Exception e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        // BigInteger drops leading zero digits, so the loop pads back to the 32 hex digits of a
        // 128-bit digest.
        String md5code = new BigInteger(1, secretBytes).toString(16);
        while (md5code.length() < 32) {
            md5code = "0" + md5code;
        }
        return md5code;
    }

    public static HashMap<String, String> pareResult(String result)
    {
        // Newlines and the markers "0ok", "0OK" and "no this key" are stripped before splitting. A
        // null argument throws NullPointerException.
        result = result.replaceAll("\n", "");
        result = result.replaceAll("0ok", "");
        result = result.replaceAll("0OK", "");
        result = result.replaceAll("no this key", "");
        HashMap<String, String> keyVal= null;

        if (!TextUtils.isEmpty(result))
        {
            // The split pattern is a regex alternation, so each "Camera." prefix and each "mode"
            // word starts a new piece. For example, "Camera.Fps=30\nmode=1" yields "", "Fps=30"
            // and "=1".
            String[] results = result.split("Camera.|mode");
            // Returns null when the cleaned text is empty or contained no separator.
            if (results != null && results.length > 1)
            {
                keyVal= new HashMap<>();
                // An exception ends the loop but keeps the pairs already stored.
                try
                {
                    for (String item : results)
                    {
                        if (item.indexOf("=") > -1)
                        {
                            // A piece with a key is stored as "Camera."+key. A piece starting with
                            // "=" followed "mode" and is stored under "mode". "Fps=" splits to one
                            // element because trailing empties are dropped, so it maps to "".
                            // Pieces with more than one "=" are skipped.
                            String[] kv = item.split("=");
                            if (kv.length == 1)
                            {
                                if (!TextUtils.isEmpty(kv[0]))
                                {
                                    keyVal.put("Camera."+kv[0], "");
                                    Log.e("TextUtil", "key="+kv[0] + "   val="+"");
                                }
                                else
                                {
                                    keyVal.put("mode", "");
                                    Log.e("TextUtil", "key="+"mode" + "   val="+"");
                                }
                            }
                            else if (kv.length == 2)
                            {
                                if (!TextUtils.isEmpty(kv[0]))
                                {
                                    keyVal.put("Camera."+kv[0], kv[1]);
                                    Log.e("TextUtil", "key="+kv[0] + "   val="+kv[1]);
                                }
                                else
                                {
                                    keyVal.put("mode", kv[1]);
                                    Log.e("TextUtil", "key="+"mode" + "   val="+kv[1]);
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
        return keyVal;
    }
}
