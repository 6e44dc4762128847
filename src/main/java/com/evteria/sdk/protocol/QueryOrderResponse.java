package com.evteria.sdk.protocol;

import android.util.Log;

import org.json.JSONObject;

final class QueryOrderResponse extends BaseResponse {
    private QueryChargeOrderResult queryResult;

    public QueryOrderResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    /**
     * tradeStatusKey must hold a TradeStatus name, and uidKey holds the fee. A failure is printed and
     * leaves queryResult partly filled, or at defaults when body is null.
     */
    @Override
    protected final void parseBody(JSONObject body) {
        try {
			if (body != null) {
				Log.e(">>>>", body.toString());
			}
            queryResult = new QueryChargeOrderResult();
            queryResult.chargeStatus = TradeStatus.valueOf(body.getString(ProtocolKeys.tradeStatusKey));
            queryResult.chargeFee = body.getInt(ProtocolKeys.uidKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final QueryChargeOrderResult getQueryResult() {
        return this.queryResult;
    }

}
