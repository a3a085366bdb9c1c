// Stand-in for the WeChat open SDK's WXAPIFactory (not served). There is no WeChat app here: the
// API it gives logs the pay request and refuses it (sendReq returns false), so no payment is ever
// made and the order stays unpaid on the server.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.w("WXAPI", "no WeChat here, pay request not sent: prepayId=" + req.prepayId);
                return false;
            }
        };
    }
}
