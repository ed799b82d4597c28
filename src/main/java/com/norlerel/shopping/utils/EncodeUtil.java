/*
 * Static helpers for text and time. They format epoch milliseconds as dates, split a duration into
 * days down to milliseconds, and use regular expressions to check mobile numbers and six-digit
 * postal codes. Nothing is shared between calls, and each date method builds its own
 * SimpleDateFormat.
 */
package com.norlerel.shopping.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class EncodeUtil {

	public static String Utf8ToChinese(String strUtf8) {
		String strChinese = "decode error";

		try {
			// Encodes to UTF-8 and decodes with the same charset, so a valid string comes back
			// equal to the input. "decode error" is returned only if the charset is unsupported,
			// and a null argument throws on getBytes.
			strChinese = new String(strUtf8.getBytes("UTF-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return strChinese;
	}

	public static String convertToTime(long time) {
		// Formats in the device's default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(time);
		return df.format(date);
	}

	public static String formatTime(Long ms) {

		Integer ss = 1000;

		Integer mi = ss * 60;

		Integer hh = mi * 60;

		Integer dd = hh * 24;

		// Long-with-Integer arithmetic runs in long. For example, 90061001 ms gives 1天1小时1分1秒1毫秒;
		// zero units are skipped, so 0 returns "".
		Long day = ms / dd;

		Long hour = (ms - day * dd) / hh;

		Long minute = (ms - day * dd - hour * hh) / mi;

		Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

		Long milliSecond = ms - day * dd - hour * hh - minute * mi - second
				* ss;

		StringBuffer sb = new StringBuffer();

		if (day > 0) {
			sb.append(day + "天");
		}
		if (hour > 0) {
			sb.append(hour + "小时");
		}
		if (minute > 0) {
			sb.append(minute + "分");
		}
		if (second > 0) {
			sb.append(second + "秒");
		}
		if (milliSecond > 0) {
			sb.append(milliSecond + "毫秒");
		}
		return sb.toString();

	}
	
	public static String formatTimeForSecond(Long ms) {

		Integer ss = 1000;

		Integer mi = ss * 60;

		Integer hh = mi * 60;

		Integer dd = hh * 24;

		Long day = ms / dd;

		Long hour = (ms - day * dd) / hh;

		Long minute = (ms - day * dd - hour * hh) / mi;

		Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

		Long milliSecond =ms - day * dd - hour * hh - minute * mi - second * ss;


		// Days and hours are dropped and nothing is zero-padded. For example, 61230 ms gives
		// minute 1, second 1 and 230 ms, which prints as "1:1:23".
		return minute + ":" + second + ":"+milliSecond/10;

	}
	
    public static String getFormatedDateTime(String pattern, long dateTime) {  
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);  
        return sDateFormat.format(new Date(0 + dateTime));  
    }  
    
	public static boolean isMobileNO(String mobiles) {
		// Matches exactly 11 digits: a 1, then 3, 5 or 8, then nine more digits.
		String telRegex = "[1][358]\\d{9}";
		if (TextUtils.isEmpty(mobiles))
			return false;
		else
			return mobiles.matches(telRegex);
	}
	
	public static boolean isZipNO(String zipString){  
		  // Six digits whose first digit is not 0.
		  String zipRegex = "^[1-9][0-9]{5}$";  
		  Pattern pattern = Pattern.compile(zipRegex);  
		  java.util.regex.Matcher matcher = pattern.matcher(zipString);  
		  return matcher.matches();  
	}  
    
}
