/*
 * Groups two lists of RecommendWordBean, one hot and one recommended. Both stay null until set,
 * and the getters hand back the held lists themselves, not copies.
 */
package altenix.com.yhh.bean;

import java.util.List;

public class HotRecomInfo {
    //热门
    private List<RecommendWordBean> hot;
    //推荐
    private List<RecommendWordBean> recom;

    public List<RecommendWordBean> getHot() {
        return hot;
    }

    public void setHot(List<RecommendWordBean> hot) {
        this.hot = hot;
    }

    public List<RecommendWordBean> getRecom() {
        return recom;
    }

    public void setRecom(List<RecommendWordBean> recom) {
        this.recom = recom;
    }
}
