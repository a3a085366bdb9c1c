/*
 * Handles a tap on the call button by requesting the CALL_PHONE permission through RxPermissions
 * and, once it is granted, dialing the activity's service phone number directly.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

class CallPhoneListener implements View.OnClickListener {
    final StayShopAty aty;

    CallPhoneListener(StayShopAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View view) {
        RxPermissions rxPermissions = new RxPermissions(aty);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    // A denial does nothing: no call is placed and no message is shown.
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + aty.mStayDetails.getService_phone()));
                        aty.startActivity(intent);
                    }
                });
    }
}
