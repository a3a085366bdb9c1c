package altenix.com.yhh.view.screen;

import android.view.View;
import android.view.ViewGroup;

/**
 * Titles and contents are paired by index 0..getCount()-1. ScreenMenuLayout requests each of them
 * once, in setAdapter.
 */
public abstract class BaseScreenAdapter {

    /**
     * 要展示菜单的数量
     */
    public abstract int getCount();

    /**
     * 根据位置返回菜单内容（菜单内容区域）
     * @param position：数量索引 从 0 开始
     * @param container ：菜单布局的容器
     * @return 返回指定位置上的菜单内容
     */
    public abstract View getContentView(int position, ViewGroup container);

    /**
     * 菜单的标题
     * @param position：数量索引 从 0 开始
     * @param container ：菜单布局的容器
     * @return 返回指定位置上的菜单标题
     */
    public abstract View getMenuView(int position, ViewGroup container);

    /**
     * 菜单打开时
     * @param view：当前点击的菜单
     */
    public abstract void menuOpen(View view);

    /**
     * 菜单关闭时
     * @param view：当前点击的菜单
     */
    public abstract void menuClose(View view);
}
