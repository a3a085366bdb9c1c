/*
 * Shows a list of picked image URIs in a RecyclerView through Glide, followed by one extra cell
 * that works as an add button. The caller supplies the list and registers an
 * OnChoosePhotoListener. A tap on a picture's delete icon reports that cell's position through
 * del, and a tap on the trailing cell calls add. Changing the list and refreshing the adapter is
 * left to the caller.
 */
package altenix.com.inory.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import altenix.com.inory.R;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied, so changes the caller makes to this list appear after the
     * adapter is notified.
     */
    private List<Uri> mData;
    private Context mContext;
    /**
     * Must be set through setListen before any cell is tapped, because the delete and add handlers
     * call it directly.
     */
    private OnChoosePhotoListener listen;

    public PicAdapter(Context context, List<Uri> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public PicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pic, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Positions 0 to size-1 are pictures, and position size, the extra cell from getItemCount,
        // goes to the else branch. With 3 URIs, positions 0, 1 and 2 show pictures and position 3
        // shows the add cell.
        if (position < mData.size()) {
            Glide.with(mContext).load(mData.get(position)).into(viewHolder.picView);
            viewHolder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position this holder was bound with.
                    listen.del(position);
                }
            });

            viewHolder.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Visibility is set in both branches because holders are recycled, so a holder reused
            // from the add cell would otherwise keep its delete icon hidden.
            viewHolder.delView.setVisibility(View.VISIBLE);
        } else {
            // the last cell is the "add picture" button, shown through the error drawable
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.iv_add_pic);

            Glide.with(mContext).load("XXXXX").apply(options).into(viewHolder.picView);

            viewHolder.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listen.add();
                }
            });
            // Hides the delete icon but keeps its layout space, so the add cell matches the size
            // of picture cells.
            viewHolder.delView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell, so an empty list still shows one cell.
        return mData.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picView;
        ImageView delView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            delView = itemView.findViewById(R.id.iv_pic_del);
        }
    }

    public void setListen(OnChoosePhotoListener listen) {
        this.listen = listen;
    }

    public interface OnChoosePhotoListener {
        void add();

        void del(int i);

        void click();
    }
}
