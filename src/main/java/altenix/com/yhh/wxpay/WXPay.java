package altenix.com.yhh.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import altenix.com.inory.app.App;

/**
 * Hands the server's WeChat pay parameters to WeChat. The outcome is not reported here: the pay
 * screen asks the server (home/mall/orderIsPay) when it resumes.
 */
public class WXPay {

    public void pay(WxParams params) {
        IWXAPI api = WXAPIFactory.createWXAPI(App.getApplicationCotext(), params.getAppid());
        api.registerApp(params.getAppid());
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.packageValue = params.getPackageX();
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getTimestamp();
        req.sign = params.getSign();
        api.sendReq(req);
    }
}
