/*
 * Carries a message and a loosely typed payload between screens: a string msg, optional JSON,
 * body, note, three params, an integer code and any object. Every string getter except getJson
 * passes its value through StrUtils.IsNull, while getJson and getObject return the field as
 * stored.
 */
package com.garbelor.greenshoots.bean;

import com.garbelor.greenshoots.util.StrUtils;

public class ActivityMsgEvent {
    Object object;
    String param;
    String param1;
    String param2;
    String msg;
    Integer imsg;
    String note;
    String json;
    String body;

    /**
     * Leaves every field null; getImsg then returns -1.
     */
    public ActivityMsgEvent(){

    }
    public ActivityMsgEvent(String msg){
        this.msg = msg;
    }
    /**
     * Sets only msg and json; other fields stay null until their setters run.
     */
    public ActivityMsgEvent(String msg,String json){
        this.msg = msg;
        this.json = json;
    }
    public String getBody() {
        return StrUtils.IsNull(body);
    }
    public void setBody(String body) {
        this.body = body;
    }
    public Integer getImsg() {
        // An unset code reads as -1, so callers cannot tell it apart from an explicit -1.
        return imsg == null? -1: imsg;
    }
    public void setImsg(Integer imsg) {
        this.imsg = imsg;
    }
    public String getJson() {
        return json;
    }
    public void setJson(String json) {
        this.json = json;
    }
    public String getMsg() {
        return StrUtils.IsNull(this.msg);
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getNote() {
        return StrUtils.IsNull(this.note);
    }
    public void setNote(String note) {
        this.note = note;
    }
    public Object getObject() {
        return object;
    }
    public void setObject(Object object) {
        this.object = object;
    }

    public String getParam() {
        return StrUtils.IsNull(this.param);
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getParam1() {
        return StrUtils.IsNull(this.param1);
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return StrUtils.IsNull(this.param2);
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }
}
