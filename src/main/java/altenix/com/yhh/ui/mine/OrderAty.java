/*
 * Shows orders in two tabs: MallOrderFragment under the left radio button and RuralOrderFragment
 * under the right. Both fragments receive the intent's "childType" as their "type" argument. An
 * intent "type" of "1" opens the left tab, and any other value or no extras opens the right.
 * switchFragment adds each fragment to main_content only on its first showing and afterwards just
 * hides and shows it. loadFragments records which fragments have already been added.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;

public class OrderAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.radio_left)
    RadioButton radioLeft;
    @BindView(R.id.radio_right)
    RadioButton radioRight;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private int mCheckId;
    private List<Fragment> fragments;
    /**
     * Both default to "". getStringExtra returns null when extras exist but lack the key, which
     * "1".equals(type) still handles.
     */
    private String type="";
    private String childType="";

    private List<Fragment> loadFragments = new ArrayList<>();

    @Override
    public void initData() {
        initToolbar(mToolbar, "");

        if(getIntent().getExtras()!=null){
            type=getIntent().getStringExtra("type");
            childType=getIntent().getStringExtra("childType");
        }


        MallOrderFragment mallOrderFragment = new MallOrderFragment();
        // A single bundle is shared by both fragments, so both see the same "type" value.
        Bundle bundle=new Bundle();
        bundle.putString("type",childType);
        mallOrderFragment.setArguments(bundle);

        RuralOrderFragment ruralOrderFragment = new RuralOrderFragment();
        ruralOrderFragment.setArguments(bundle);


        fragments = new ArrayList<>();
        fragments.add(mallOrderFragment);
        fragments.add(ruralOrderFragment);

        mCheckId = radioLeft.getId();


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCheckId = checkedId;
                if (checkedId == radioLeft.getId()) {
                    Log.e("Tag", "调用left");
                    // Both buttons are set explicitly, so exactly one is checked after the switch.
                    radioRight.setChecked(false);
                    radioLeft.setChecked(true);
                    switchFragment(fragments.get(0));
                } else if (checkedId == radioRight.getId()) {
                    Log.e("Tag", "调用rigft");
                    radioRight.setChecked(true);
                    radioLeft.setChecked(false);
                    switchFragment(fragments.get(1));
                }
            }
        });

        // Picks the starting tab. For example, "1" shows the mall fragment and "2" or null shows
        // the rural one.
        if("1".equals(type)){
            radioRight.setChecked(false);
            radioLeft.setChecked(true);
            switchFragment(fragments.get(0));
        }else{
            radioRight.setChecked(true);
            radioLeft.setChecked(false);
            switchFragment(fragments.get(1));
        }

    }

    //重新显示
    private void reSetFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment loadFragment : loadFragments) {
            ft.hide(loadFragment);
        }
        ft.show(fragment);
        // 每次重新显示时触发onResume
        fragment.onResume();
        ft.commit();
    }

    /**
     * The transaction opened here is used only on a fragment's first visit, where the hides and
     * the add commit together. For example, left, then right, then left adds mall, then hides mall
     * and adds rural, then hides both and shows mall.
     */
    public void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (loadFragments.contains(fragment)) {
            reSetFragment(fragment);
        } else {
            for (Fragment loadFragment : loadFragments) {
                ft.hide(loadFragment);
            }
            ft.add(R.id.main_content, fragment).commit();
            loadFragments.add(fragment);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.order_aty;
    }
}
