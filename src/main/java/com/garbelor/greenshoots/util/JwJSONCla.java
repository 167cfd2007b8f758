/*
 * Parses response text into ResMsgItem through JwJSONUtils.parseObject.
 */
package com.garbelor.greenshoots.util;

import com.garbelor.greenshoots.bean.ResMsgItem;

public class JwJSONCla {
    /**
     * 解析通用响应数据
     */
    public static final ResMsgItem parseRes(String sJson) {
        return JwJSONUtils.parseObject(sJson, ResMsgItem.class);
    }

}
