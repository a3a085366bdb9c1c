/*
 * Shows the map_aty layout and binds its toolbar with ButterKnife, keeping the Unbinder so
 * onDestroy can release the bound views.
 */
package altenix.com.yhh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class MapAty extends AppCompatActivity {

    private Unbinder bind;
    private String title;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_aty);
        getIntent().getExtras();
        bind = ButterKnife.bind(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; this needs the Unbinder saved in onCreate.
        bind.unbind();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Expects the toolbar's last child to be the title TextView and the one before it the back
     * ImageView. The built-in title is blanked so only the custom text shows. Tapping the image
     * finishes the activity.
     */
    public void initToolbar(Toolbar back, String title) {
        back.setTitle("");
        TextView tv_bar = (TextView) back.getChildAt(back.getChildCount() - 1);
        tv_bar.setText(title);
        ImageView ib = (ImageView) back.getChildAt(back.getChildCount() - 2);
        setSupportActionBar(back);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
