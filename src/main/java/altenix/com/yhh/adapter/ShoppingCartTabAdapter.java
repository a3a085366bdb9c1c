/*
 * Supplies fragments to a view pager and builds custom tab views that show each page's title. The
 * page count comes from the title list while the pages come from the fragment list, so both lists
 * must line up by index.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseFgt;

public class ShoppingCartTabAdapter extends FragmentStatePagerAdapter {
    private List<BaseFgt> fragments;
    private List<String> mTitles;
    private Context context;

    public ShoppingCartTabAdapter(FragmentManager fragmentManager, List<BaseFgt> fragments, List<String> mTitles, Context context) {
        super(fragmentManager);
        this.fragments = fragments;
        this.mTitles = mTitles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // If there are more titles than fragments, getItem throws IndexOutOfBoundsException for
        // the extra positions.
        return mTitles.size();
    }

    public View getTabView(int pos){
        // The view is inflated without a parent, so the caller must attach the returned view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_title_layout,null);
        TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
        TextView tv_tab_red = (TextView) view.findViewById(R.id.tv_tab_red);
        tv_tab_title.setText(mTitles.get(pos));
        return view;
    }
}
