/*
 * Displays the pay_aty layout with no further behavior, extending AppCompatActivity directly
 * instead of BaseAty.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import altenix.com.yhh.R;

public class PayAty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_aty);
    }
}
