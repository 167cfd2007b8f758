/*
 * String result codes for success, success without data, and error.
 */
package com.garbelor.greenshoots.util;

public class UrlContants
{
    public static String SUCCSE_CODE = "C00000"; // 成功
    public static String SUCCSE_EMPTY = "C00002"; // 成功,但是无数据返回
    public static String ERROR_CODE = "C00001"; // 错误

}
