/*
 * Holds the review of one goods line in the form it is sent: which line, the text, the score and
 * the pictures, all as Strings.
 */
package altenix.com.yhh.bean;

/**
 * One entry of goods_score_json sent by home/mall/orderEvaluationSubmit.
 */
public class MallOrderCommentJson {

    private String detail_id;
    private String content;
    /**
     * The score is text while GoodsDetailBean.star is a float, so the caller converts it;
     * String.valueOf(4.0f), for example, gives "4.0".
     */
    private String score;
    private String pic;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
