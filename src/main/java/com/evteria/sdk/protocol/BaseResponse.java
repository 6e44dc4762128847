/*
 * Parses a JSON reply: parse() takes out errcode and errorMsg, logs them, then passes what remains
 * to the subclass's parseBody.
 */
package com.evteria.sdk.protocol;

import cn.com.evteria.basetool.log.Logger;

import org.json.JSONObject;

abstract class BaseResponse {
    protected int errorCode;
    protected String errorMsg;
    private JSONObject json;

    public BaseResponse(JSONObject json) {
        this.json = json;
    }

    protected abstract void parseBody(JSONObject json);

    /**
     * A missing or non-int errcode, or a null json, gives code -1, an empty message and no
     * parseBody call.
     */
    final void parse() {
        try {
            if (json.has("errorMsg")) {
                errorMsg = json.getString("errorMsg");
            }
            errorCode = json.getInt("errcode");
            // Both keys are removed so parseBody sees only body fields.
            json.remove("errcode");
            json.remove("errorMsg");
        } catch (Exception e) {
            errorCode = -1;
            errorMsg = "";
            return;
        }
        Logger.log("MiGameSDK", (new StringBuilder("errcode[")).append(errorCode).append("] errmsg=[").append(errorMsg).append("]").toString());
        try {
            // parseBody errors are printed and ignored.
            parseBody(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public MsisdnState toResult() {
        return new MsisdnState(errorCode, errorMsg);
    }
}
