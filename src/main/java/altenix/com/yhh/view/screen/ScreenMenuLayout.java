/*
 * Builds a drop-down menu bar: a 50dp strip of equally weighted headers above a container holding
 * a translucent shadow and a white content frame. setAdapter adds one header and one content child
 * per position, so index i in each means position i, which every later getChildAt lookup assumes.
 * Clicking a header slides the frame down from minus the measured height while the shadow fades
 * in. If that header is already open, the click closes it instead, and if another is open, the
 * content swaps at once. isOpenMenu and mPosition carry this state across clicks and animation
 * callbacks.
 */
package altenix.com.yhh.view.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ScreenMenuLayout extends LinearLayout implements View.OnClickListener{

    /**
     * 阴影颜色
     */
    private int SHADOW_COLOR = 0x77888888;

    /**
     * 下拉动画时间
     */
    private long ANIMATOR_DURATION = 300;

    /**
     * 当前展开的菜单位置
     */
    private int mPosition = -1;

    private LinearLayout mMenuLayout;
    private FrameLayout mContentContainer;
    private FrameLayout mContentView;
    private BaseScreenAdapter mAdapter;
    private View mShadowView;
    /**
     * 打开状态
     */
    private boolean isOpenMenu;
    /**
     * 内容的高度
     */
    private int mContentHeight = 0;
    private Context mContext;

    public ScreenMenuLayout(Context context) {
        this(context, null);
    }

    public ScreenMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initLayout();
    }


    /**
     * The full height from the last measure pass, used as the slide distance. It is 0 before the
     * first measure, so an open or close before then moves nothing.
     */
    int height = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void initLayout() {
        //根布局为垂直布局
        setOrientation(LinearLayout.VERTICAL);
        mMenuLayout = new LinearLayout(mContext);

        mMenuLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                dp2px(50)));
        mMenuLayout.setGravity(Gravity.NO_GRAVITY);
        //创建 顶部菜单容器
        addView(mMenuLayout);

        //创建 菜单下的内容
        mContentContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mContentContainer.setLayoutParams(layoutParams);
        addView(mContentContainer);

        //创建 阴影
        mShadowView = new View(mContext);
        mShadowView.setBackgroundColor(SHADOW_COLOR);
        mShadowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShadowView.setAlpha(0f);
        // Kept GONE until the open animation starts, so it takes no taps while the menu is closed.
        mShadowView.setVisibility(View.GONE);
        mContentContainer.addView(mShadowView);
        //点击阴影 关闭菜单事件
        mShadowView.setOnClickListener(this);

        //创建 默认内容容器
        mContentView = new FrameLayout(mContext);
        mContentView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT
                ,LayoutParams.WRAP_CONTENT));
        mContentView.setBackgroundColor(0xffffffff);
        // Added after the shadow, so the content frame draws above it and the shadow catches taps
        // outside the content.
        mContentContainer.addView(mContentView);

    }

    public void setAdapter(BaseScreenAdapter adapter){
        if(null==adapter)
            throw new RuntimeException("适配器为空");
        this.mAdapter=adapter;

        for (int i=0;i<mAdapter.getCount();i++){
            View menuView = mAdapter.getMenuView(i, mMenuLayout);
            mMenuLayout.addView(menuView);
            // The cast holds because LinearLayout converts or supplies layout params when a view
            // is added. Weight 1 shares the strip equally, so three headers each take a third.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuView.getLayoutParams();
            layoutParams.weight = 1;
            menuView.setLayoutParams(layoutParams);
            menuClick(menuView,i);
            //内容View
            View contentView = mAdapter.getContentView(i, mContentView);
            // Each content view is stacked into the one frame and hidden; openMenu then shows only
            // the child for the chosen position.
            mContentView.addView(contentView);
            contentView.setVisibility(View.GONE);
        }
    }

    private void menuClick(final View menuView , final int position) {
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenMenu&&mPosition==position)
                    closeMenu();
                else {
                    openMenu(v, position);
                    // Set after openMenu returns, so openMenu still sees the previous position
                    // when it chooses between a fresh open and a swap.
                    mPosition = position;
                }
            }
        });
    }

    public void closeMenu() {
        isOpenMenu = false;
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mContentView,"translationY",0 ,-height);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(mShadowView,"alpha",1f,0);
        // Captured now because a header click during the animation can change mPosition before it
        // ends.
        final int closePosition = mPosition;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY,animatorA);
        animatorSet.setDuration(ANIMATOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If a header reopened the menu during the close animation, the shadow stays, and
                // the old content child is hidden only when the reopened position differs.
                if (!isOpenMenu)
                    mShadowView.setVisibility(View.GONE);
                if (!isOpenMenu || closePosition != mPosition)
                    mContentView.getChildAt(closePosition).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAdapter.menuClose(mMenuLayout.getChildAt(mPosition));
            }
        });
        animatorSet.start();
    }

    private void openMenu(final View menu , final int position) {
        if (position==mPosition&&isOpenMenu){
            closeMenu();
            return;
        }

        // Another menu is open, so the content and the header callbacks switch at once with no
        // animation, and the frame stays in place.
        if (position!=mPosition&&isOpenMenu){
            mContentView.getChildAt(mPosition).setVisibility(View.GONE);
            mAdapter.menuClose(mMenuLayout.getChildAt(mPosition));
            mAdapter.menuOpen(mMenuLayout.getChildAt(position));
            mContentView.getChildAt(position).setVisibility(View.VISIBLE);
            return;
        }
        // Set before the animation, so a click while it runs counts as open and toggles the menu
        // closed.
        isOpenMenu = true;

        mContentView.getChildAt(position).setVisibility(View.VISIBLE);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mContentView,"translationY",-height ,0);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(mShadowView,"alpha",0f,1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY,animatorA);
        animatorSet.setDuration(ANIMATOR_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mShadowView.setVisibility(View.VISIBLE);
                mAdapter.menuOpen(menu);
            }
        });
        animatorSet.start();

    }

    /**
     * Registered only on the shadow view, so tapping outside the content closes the menu.
     */
    @Override
    public void onClick(View v) {
        closeMenu();
    }

    /**
     * dp转成 px
     */
    private int dp2px(int dp){
        // Scales by display density and truncates: 50dp gives 100px at density 2.0 and 75px at
        // density 1.5.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }

    /**
     * Returns null for a position with no header, as getChildAt does.
     */
    public View getMenuView(int position) {
        return mMenuLayout.getChildAt(position);
    }

    public interface flashListenner{
        void flashAdapter();
    }
}
