/*
 * Opens the ShareSDK one-key share dialog with a title, text, link and image for a named platform,
 * using the Context given at construction to show it.
 */
package altenix.com.yhh.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

public class ShareUtils {

    private Context context;

    public ShareUtils(Context context){
        this.context=context;


    }
    public void showShare(String title,boolean silent,String coment,String url,String imgurl,String name) {
        Log.i("result","title:"+title);
        Log.i("result","silent:"+silent);
        Log.i("result","content:"+coment);
        Log.i("result","url:"+url);
        Log.i("result","imageurl:"+imgurl);
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        //标题
        oks.setTitle(title);
        //标题链接
        oks.setTitleUrl(url);
        //分享文本
        oks.setText(coment);
        //分享链接
        oks.setUrl(url);
        // The same url serves as the title link, the shared link and the site link.
        oks.setSite(url);
        oks.setSiteUrl(url);
        // 不直接分享
        oks.setSilent(false);
        // imgurl is passed as a remote image URL rather than a local path.
        oks.setImageUrl(imgurl);
        //设置要分享的平台
        oks.setPlatform(name);
        //启动分享GUI
        oks.show(context);

    }
}
