/*
 * Supplies views and data to a NoticeView: the view asks for a count, an item by index and an
 * inflated row, then calls setItem to fill that row. Each notice shows its remark in red followed
 * by its title. Tapping a row opens the notice details screen with the notice id. The context
 * given must be a BaseAty, because launching goes through its startActivity helper.
 */
package altenix.com.yhh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.IndexBean;
import altenix.com.yhh.ui.index.notice.NoticeDetailsAty;
import altenix.com.yhh.view.NoticeView;

public class IndexNoticeAdapter {
    private Context mcontext;
    private List<IndexBean.NoticeBean>mDatas;

    public IndexNoticeAdapter(List<IndexBean.NoticeBean> mDatas, Context mcontext) {
        this.mDatas = mDatas;
        this.mcontext = mcontext;
        if (this.mDatas == null) {

        } else if (this.mDatas.isEmpty()) {

        } else {

        }
    }

    public int getCount() {
        // A null list counts as empty, so the view can be built before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public IndexBean.NoticeBean getItem(int position) {
        // There is no bounds check: position must lie within 0 to getCount() - 1, and a null list
        // throws.
        return mDatas.get(position);
    }

    public View getView(NoticeView noticeView) {

        // Inflated with a null parent, so the layout params of the root in the XML are not applied
        // until the view is added to a parent.
        return LayoutInflater.from(noticeView.getContext()).inflate(R.layout.item_home_notice, null);
    }

    public void setItem(View view, final IndexBean.NoticeBean data) {
      TextView tvContent= view.findViewById(R.id.item_home_notice_content);
      TextView tvTitle= view.findViewById(R.id.item_home_notice_title);

        SpannableString spannableString=new SpannableString (data.getRemark ()+data.getTitle ());
        // The red span covers only the remark's characters: remark "New" and title "Sale" give
        // "NewSale" with characters 0 to 2 in red. A null remark throws here.
        spannableString.setSpan (new ForegroundColorSpan (Color.RED),0,data.getRemark ().length (),Spannable. SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText (spannableString);
        view.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The details screen receives the notice id under the key "n_id".
                bundle.putString ("n_id",data.getN_id ());
                startActiviy (NoticeDetailsAty.class,bundle);
            }
        });

    }
    public void startActiviy(Class<?> activity,Bundle bundle) {
        // Casts to BaseAty, so any other context type throws ClassCastException when the row is
        // tapped.
        BaseAty baseAty= (BaseAty) mcontext;
        baseAty.startActivity(activity,bundle);
    }
}
