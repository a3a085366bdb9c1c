/*
 * Holds one rural store page: its scalar facts as text, then five lists of nested value objects
 * for banners, grouped goods, comments, store information rows and recommended stores. Every value
 * is stored as given. Only StoreInfoBean goes beyond get and set: it reports its int type through
 * the adapter library's MultiItemEntity so that a multi-type list can pick a row layout per item.
 * Numeric-looking fields such as scores, counts and coordinates stay strings and must be parsed by
 * their readers.
 */
package altenix.com.yhh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A rural store (home/country/store). The comment counts total, high, mid, low and with_pic
 * come with home/country/commentList.
 */
public class StayDetails {
    private String title;
    private String avatar;
    private String compre_score;
    private String regist_type_desc;
    private String address;
    private String distance;
    /**
     * lat and lng are text, so a map position needs both parsed, for example "12.5" and "45.75"
     * through Double.parseDouble. A null value makes that call throw NullPointerException, and an
     * empty one throws NumberFormatException.
     */
    private String lat;
    private String lng;
    private String service_phone;
    private String share_url;
    private String qrcode;
    private String video;
    /**
     * A String, not a boolean, so a test must compare the text. Boolean.parseBoolean reads
     * anything other than "true", ignoring case, as false.
     */
    private String is_collect;
    /**
     * comment_num, total, high, mid, low and with_pic are each set independently. Nothing here
     * keeps total equal to high plus mid plus low. A reader needing that sum must parse and add
     * the parts, as "8", "1" and "1" give 10.
     */
    private String comment_num;
    private String total;
    private String high;
    private String mid;
    private String low;
    private String with_pic;
    /**
     * Each list is null until its setter runs, and it is returned by reference rather than copied.
     * An empty list and a missing one are different states, and readers must check for null before
     * looping.
     */
    private List<BannerBean> banner;
    private List<GoodsBean> goods;
    private List<CommentBean> comment;
    private List<StoreInfoBean> store_info;
    private List<RecomBean> recom;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompre_score() {
        return compre_score;
    }

    public void setCompre_score(String compre_score) {
        this.compre_score = compre_score;
    }

    public String getRegist_type_desc() {
        return regist_type_desc;
    }

    public void setRegist_type_desc(String regist_type_desc) {
        this.regist_type_desc = regist_type_desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getWith_pic() {
        return with_pic;
    }

    public void setWith_pic(String with_pic) {
        this.with_pic = with_pic;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<StoreInfoBean> getStore_info() {
        return store_info;
    }

    public void setStore_info(List<StoreInfoBean> store_info) {
        this.store_info = store_info;
    }

    public List<RecomBean> getRecom() {
        return recom;
    }

    public void setRecom(List<RecomBean> recom) {
        this.recom = recom;
    }

    /**
     * Same three fields as the store home banner in ShopIndexBean, but a separate nested type.
     * Moving a banner from one to the other means copying field by field.
     */
    public static class BannerBean {
        private String img;
        private String jump_type;
        private String content;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Goods come grouped: each group has a title and icon over its own goods_list. Listing every
     * item needs a loop over the groups and then over each goods_list, and any goods_list may
     * itself be null.
     */
    public static class GoodsBean {
        private String title;
        private String icon;
        private List<GoodsListBean> goods_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Prices and sale count are strings. A sale price of "88" against an origin price of "120"
         * gives a saving of 32 only after both are parsed.
         */
        public static class GoodsListBean {
            private String gid;
            private String title;
            private String thumb;
            private String sale_price;
            private String origin_price;
            private String sale_num;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

        }
    }

    /**
     * Pictures are PicBean wrappers rather than plain strings, so each image location is reached
     * through getPath(). pic may be null or empty for a comment without images.
     */
    public static class CommentBean {
        private String avatar;
        private String nickname;
        private String time;
        private String goods_score;
        private String content;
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

        public String getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(String goods_score) {
            this.goods_score = goods_score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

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

    /**
     * type 1 is a text row, type 2 an icon grid of content_section.
     */
    public static class StoreInfoBean implements MultiItemEntity {
        /**
         * Returns the same int as getType. The adapter library uses this value to choose a layout,
         * so changing type changes the layout requested. If setType is never called the value
         * stays 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * An int, unlike most fields in this file, because getItemType must return an int.
         */
        private int type;
        private String icon;
        private String title;
        private String content;
        /**
         * setType does not touch content or content_section. Switching a row's type leaves any
         * values already set in place.
         */
        private List<ContentSectionBean> content_section;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ContentSectionBean> getContent_section() {
            return content_section;
        }

        public void setContent_section(List<ContentSectionBean> content_section) {
            this.content_section = content_section;
        }

        /**
         * Each grid cell is just a title and an icon string.
         */
        public static class ContentSectionBean {
            private String title;
            private String icon;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

        }
    }

    /**
     * Has the same summary fields as StayBean.DatalistBean but no goods list and no flag, and it
     * is a separate type. Values must be copied one field at a time to move between the two.
     */
    public static class RecomBean {
        private String store_id;
        private String title;
        private String avatar;
        private String compre_score;
        private String total_sale;
        private String location;
        private String distance;
        private String min_price;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCompre_score() {
            return compre_score;
        }

        public void setCompre_score(String compre_score) {
            this.compre_score = compre_score;
        }

        public String getTotal_sale() {
            return total_sale;
        }

        public void setTotal_sale(String total_sale) {
            this.total_sale = total_sale;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

    }
}
