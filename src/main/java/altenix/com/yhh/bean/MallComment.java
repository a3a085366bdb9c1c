/*
 * Carries one answer for goods comments: four tab counts as text and a page of comment entries.
 * Each entry has its own list of picture paths. The counts are independent strings, and the class
 * neither adds them up nor checks them against the list size.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * Goods comments (home/mall/goodsEvaluation): the counts per tab and one page of comments.
 */
public class MallComment {
    /**
     * All four counts are text, for example "12", so parse them before adding or comparing.
     */
    private String good_evaluation;
    private String middle_evaluation;
    private String bad_evaluation;
    private String has_pic_evaluation;
    /**
     * Holds one page only, so its size need not equal any of the counts above.
     */
    private List<ListBean> list;

    public String getGood_evaluation() {
        return good_evaluation;
    }

    public void setGood_evaluation(String good_evaluation) {
        this.good_evaluation = good_evaluation;
    }

    public String getMiddle_evaluation() {
        return middle_evaluation;
    }

    public void setMiddle_evaluation(String middle_evaluation) {
        this.middle_evaluation = middle_evaluation;
    }

    public String getBad_evaluation() {
        return bad_evaluation;
    }

    public void setBad_evaluation(String bad_evaluation) {
        this.bad_evaluation = bad_evaluation;
    }

    public String getHas_pic_evaluation() {
        return has_pic_evaluation;
    }

    public void setHas_pic_evaluation(String has_pic_evaluation) {
        this.has_pic_evaluation = has_pic_evaluation;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * score is a number as text, e.g. "4.5".
     */
    public static class ListBean {
        private String avatar;
        private String nickname;
        private String time;
        /**
         * Stored as given, with no link to GoodsSpec data.
         */
        private String spec;
        private String content;
        /**
         * Float.parseFloat("4.5") gives 4.5. That call throws on null and on an empty string, so
         * check the value before parsing.
         */
        private String score;
        /**
         * Null until set, so check it before iterating.
         */
        private List<PicBean> pic;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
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

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

        /**
         * Holds one picture path and nothing else.
         */
        public static class PicBean {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
