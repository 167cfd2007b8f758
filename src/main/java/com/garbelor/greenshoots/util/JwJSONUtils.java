/*
 * Wraps org.json for validation and fastjson for mapping text to classes, stripping the U+FEFF
 * byte order mark first. parseObject accepts only text that org.json reads as an object, returning
 * null otherwise.
 */
package com.garbelor.greenshoots.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JwJSONUtils {

    //判断反回的json数据 item数组
    public static JSONArray StrToJson(String jString) {
        JSONArray jsonItems = null;
        if (jString != null && !jString.equals("")) {
            String jsString = jString.replace("\ufeff", "");
            int totalresults = 0;
            try {
                JSONObject jsonObject = new JSONObject(jsString);
                // Returns the item array only when sum is positive: {"sum":2,"item":[...]} gives
                // the array, {"sum":0} gives null; a missing sum or malformed text also ends as
                // null because JSONException is swallowed.
                totalresults = jsonObject.getInt("sum");
                if (totalresults > 0) {
                    jsonItems = (JSONArray) jsonObject.get("item");
                }
            } catch (JSONException e) {
            }
        }
        return jsonItems;
    }

    public static boolean checkJson(String sText) {
        boolean bSuc = false;
        try {
            // Top-level arrays such as [1] fail here, so parseObject rejects them.
            new JSONObject(sText);
            bSuc = true;
        } catch (JSONException e) {
        }
        return bSuc;
    }

    public static final <T> T parseObject(String sText, Class<T> clazz) {
        if (StrUtils.isEmpty(sText)) {
            return null;
        } else if (!checkJson(sText)) { //不是json直接反回
            return null;
        }


        return JSON.parseObject(verifyJSON(sText), clazz);
    }

    /**
     * 去除json中的字节序标记
     */
    public static String verifyJSON(String sJson) {
        return sJson.replace("\ufeff", "");// 去除字节序标记
    }

    /**
     * 解析json数组为对象列表
     */
    public static List getParseArray(String jsonString, Class cls) {
        jsonString = JwJSONUtils.verifyJSON(StrUtils.IsNull(jsonString));
        List list =new ArrayList();
        if (StrUtils.IsNotEmpty(jsonString)) {
            try {
                // Parse failures are printed and leave the empty list, so callers get an empty
                // list rather than null.
                list = JSON.parseArray(jsonString, cls);
            } catch (Exception e) {
                System.out.print(e.getMessage());
            }
        }
        return list;
    }

}
