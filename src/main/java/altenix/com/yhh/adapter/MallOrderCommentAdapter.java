/*
 * Binds each goods line of an order being reviewed: thumbnail, title, spec, price, count, a
 * horizontal picture list, a comment box and a star rating. Picture removal is applied here to the
 * item. Picture requests, comment text and ratings go up through MallOrderCommentCallback with the
 * row position and a type code: 1 to choose a picture, 2 for comment text and 3 for the rating.
 * The comment watcher is attached only while the box has focus, so the setText during binding
 * reports nothing.
 */
package altenix.com.yhh.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import altenix.com.inory.adapter.PicAdapter;
import altenix.com.yhh.R;
import altenix.com.yhh.bean.MallOrderComment;
import altenix.com.yhh.callback.MallOrderCommentCallback;
import altenix.com.yhh.utils.GlideHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MallOrderCommentAdapter extends BaseQuickAdapter<MallOrderComment.GoodsDetailBean, BaseViewHolder> {
    /**
     * Host callback that receives every picture request, comment change and rating change with its
     * type code.
     */
    private MallOrderCommentCallback mAdapterCallbcak;

    public MallOrderCommentAdapter(int layoutResId, @Nullable List<MallOrderComment.GoodsDetailBean> data, MallOrderCommentCallback callback) {
        super(layoutResId, data);
        mAdapterCallbcak = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MallOrderComment.GoodsDetailBean item) {
        ImageView iv_shopping = helper.getView(R.id.iv_shopping);
        GlideHelper.set(mContext, iv_shopping, item.getThumb());
        helper.setText(R.id.tv_goods_name, item.getGoods_title())
                .setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_price, "¥"+item.getPrice())
                .setText(R.id.tv_num, "x" + item.getNum());
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        // A new picture adapter is built on every bind, sharing the item's picture list, so
        // removals below show up in it directly.
        PicAdapter mPicAdapter = new PicAdapter(mContext, item.getPics());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(mPicAdapter);
        mPicAdapter.setListen(new PicAdapter.OnChoosePhotoListener() {
            @Override
            public void click() {

            }

            @Override
            public void del(int position) {
                // getPics and getPartPics are removed at the same index, so the two lists must
                // stay parallel and of equal length.
                item.getPics().remove(position);
                item.getPartPics().remove(position);
                mPicAdapter.notifyDataSetChanged();
            }

            @Override
            public void add() {
                // Type 1 with the row's adapter position asks the host to choose a picture for
                // that goods line.
                mAdapterCallbcak.callback(1, helper.getAdapterPosition(), 1);//选择图片
            }
        });
        /**
         * 评价
         */
        final EditText et_comment = helper.getView(R.id.et_comment);
        // The position is stored as a tag at bind time and read back by the watcher, so the
        // callback reports the row this view was last bound to.
        et_comment.setTag(helper.getPosition());
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_comment.hasFocus()) {
                    int position = (int) et_comment.getTag();
                    mAdapterCallbcak.callback(et_comment.getText().toString(), position, 2);
                }
            }
        };
        // Focus gain attaches the watcher and focus loss removes it, so text reaches the callback
        // only while the user is in the box.
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_comment.addTextChangedListener(watcher);
                } else {
                    et_comment.removeTextChangedListener(watcher);
                }
            }
        });
        // This bind's watcher is not attached yet, so restoring the saved comment does not call
        // back.
        et_comment.setText(item.getCommet());
        /**
         * 等级评分
         */
        final MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setTag(helper.getPosition());
        // The stored star value is cast to int, so e.g. 3.5 shows as 3 stars.
        ratingBar.setRating((int) item.getStar());
        ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The rating is sent as text, e.g. 4.0 becomes "4.0", with type 3 and the position
                // tagged at bind time.
                int position = (int) ratingBar.getTag();
                mAdapterCallbcak.callback(String.valueOf(rating), position, 3);
            }
        });
    }
}
