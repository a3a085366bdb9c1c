/*
 * Drives the add-card screen reached from the first tab of the card list and judges each attempt
 * only by the popup text it leaves. The add helper types a card number and password and taps add.
 * It is called five times on the same screen, so each wait must see the newest message. The list
 * screen is paused and resumed before its first tab is read for the bound card. The last repeat
 * counts on the earlier success having bound that card.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * 添加支付卡 from MyPayCardAty's 生效中 tab: the number and password of an issued card not yet
 * bound bind it to the user; a wrong password, a card bound already and an expired card are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPayCardAtyTest {

    /**
     * Both fields are overwritten on every call, so text from an earlier attempt is never carried
     * into the next submit.
     */
    private static void add(AddPayCardAty add, String cardNo, String password) {
        ((EditText) add.findViewById(R.id.et_name)).setText(cardNo);
        ((EditText) add.findViewById(R.id.et_id_card)).setText(password);
        Backend.click(add.findViewById(R.id.tv_add));
    }

    @Test
    public void anIssuedCardIsAddedOnceWithItsPassword() throws Exception {
        Backend.start();
        Backend.logIn("13800011705");
        ActivityController<MyPayCardAty> controller = Robolectric.buildActivity(MyPayCardAty.class).setup();
        MyPayCardAty cards = controller.get();
        Fragment inForce = PayScreens.page(cards, 0);
        Backend.click(inForce.getView().findViewById(R.id.tv_add));
        // The add screen is built from the intent PayScreens.next returns for the list screen, so
        // it opens with the extras that tab's add button set.
        Intent next = PayScreens.next(cards);
        AddPayCardAty add = Robolectric.buildActivity(AddPayCardAty.class, next).setup().get();

        add(add, "YH2026001751", "000000");
        Backend.await(() -> "支付卡号或密码错误".equals(Backend.popupText()));
        add(add, "YH2026000001", "600001");
        Backend.await(() -> "该支付卡已被绑定".equals(Backend.popupText()));
        add(add, "YH2024000055", "600055");
        Backend.await(() -> "该支付卡已过期".equals(Backend.popupText()));
        // Three refusals in a row leave the screen open; only success is followed by the list
        // check.
        assertFalse(add.isFinishing());

        add(add, "YH2026001751", "175101");
        Backend.await(() -> "添加成功".equals(Backend.popupText()));

        // The list screen goes through pause and resume before its tab is read, so the card is
        // looked for after the screen comes back.
        controller.pause().resume();
        assertEquals(Arrays.asList("YH2026001751"), MyPayCardAtyTest.tab(cards, 0, 1));
        // bound now: a second time it is refused
        add(add, "YH2026001751", "175101");
        Backend.await(() -> "该支付卡已被绑定".equals(Backend.popupText()));
    }
}
