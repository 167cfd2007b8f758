/*
 * Robolectric tests of the JSON helpers JwJSONUtils and JwJSONCla and of the defaults of
 * ActivityMsgEvent. They pin down the edge cases: a leading byte order mark is accepted, while
 * empty, null or malformed input gives null or an empty list and not an exception.
 */
package com.garbelor.greenshoots.util;

import com.garbelor.greenshoots.bean.ActivityMsgEvent;
import com.garbelor.greenshoots.bean.ResMsgItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JwJSONUtilsTest {

    @Test
    public void strToJsonGivesItemsOnlyWhenSumIsPositive() throws Exception {
        // The byte order mark in front is tolerated, and the item array is returned because sum is
        // 2.
        JSONArray items = JwJSONUtils.StrToJson("\ufeff{\"sum\":2,\"item\":[{\"a\":1},{\"a\":2}]}");
        assertEquals(2, items.length());
        assertEquals(2, items.getJSONObject(1).getInt("a"));
        // A sum of 0 gives null even though an item array is present.
        assertNull(JwJSONUtils.StrToJson("{\"sum\":0,\"item\":[]}"));
        assertNull(JwJSONUtils.StrToJson("not json"));
        assertNull(JwJSONUtils.StrToJson(""));
    }

    @Test
    public void checkJsonAcceptsOnlyObjects() {
        // Only a top-level object passes, while an array or plain text fails.
        assertTrue(JwJSONUtils.checkJson("{}"));
        assertFalse(JwJSONUtils.checkJson("[1]"));
        assertFalse(JwJSONUtils.checkJson("text"));
    }

    @Test
    public void parseResFillsTheResponseAndRejectsOtherText() {
        // data is an object in the JSON but is read back as a String, which the test parses again
        // with fastjson.
        ResMsgItem res = JwJSONCla.parseRes("\ufeff{\"code\":\"C00000\",\"msg\":\"ok\",\"data\":{\"id\":7}}");
        assertEquals(UrlContants.SUCCSE_CODE, res.getCode());
        assertEquals("ok", res.getMsg());
        assertEquals(7, com.alibaba.fastjson.JSON.parseObject(res.getData()).getIntValue("id"));
        assertNull(JwJSONCla.parseRes(""));
        assertNull(JwJSONCla.parseRes(null));
        // An array whose element alone would parse is still rejected, because the top level must
        // be an object.
        assertNull(JwJSONCla.parseRes("[{\"code\":\"C00000\"}]"));
        // parseObject returns null on malformed text rather than throwing.
        assertNull(JwJSONUtils.parseObject("oops", ResMsgItem.class));
    }

    @Test
    public void getParseArrayGivesBeans() {
        List<ResMsgItem> list = JwJSONUtils.getParseArray("[{\"code\":\"C00001\"},{\"code\":\"C00002\"}]", ResMsgItem.class);
        assertEquals(2, list.size());
        assertEquals(UrlContants.SUCCSE_EMPTY, list.get(1).getCode());
        // Empty, null and malformed input each give an empty list and not null.
        assertTrue(JwJSONUtils.getParseArray("", ResMsgItem.class).isEmpty());
        assertTrue(JwJSONUtils.getParseArray(null, ResMsgItem.class).isEmpty());
        assertTrue(JwJSONUtils.getParseArray("{bad", ResMsgItem.class).isEmpty());
    }

    @Test
    public void activityMsgEventReadsUnsetFieldsAsEmpty() {
        ActivityMsgEvent event = new ActivityMsgEvent();
        assertEquals("", event.getMsg());
        assertEquals("", event.getBody());
        assertEquals("", event.getNote());
        assertEquals("", event.getParam());
        assertEquals("", event.getParam1());
        assertEquals("", event.getParam2());
        // Unlike the string fields, imsg defaults to -1 and json to null.
        assertEquals(Integer.valueOf(-1), event.getImsg());
        assertNull(event.getJson());
        // The two-argument constructor sets msg and json.
        ActivityMsgEvent named = new ActivityMsgEvent("a.B", "{}");
        assertEquals("a.B", named.getMsg());
        assertEquals("{}", named.getJson());
    }
}
