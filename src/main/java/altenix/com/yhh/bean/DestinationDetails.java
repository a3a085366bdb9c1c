/*
 * Describes one destination with title, image and text, plus two lists of linked places: scenic
 * spots and hotels. Each linked place has a store id, a type, a title and an image, and its type
 * decides which screen a tap opens.
 */
package altenix.com.yhh.bean;

import java.util.List;

/**
 * A destination (home/country/destination). type 1 opens goods details, 2 a store.
 */
public class DestinationDetails {
    private String title;
    private String img;
    private String content;
    /**
     * Both lists are null until set, so code that counts or iterates them must check first.
     */
    private List<ScenicSpotBean> scenic_spot;
    private List<HotelBean> hotel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ScenicSpotBean> getScenic_spot() {
        return scenic_spot;
    }

    public void setScenic_spot(List<ScenicSpotBean> scenic_spot) {
        this.scenic_spot = scenic_spot;
    }

    public List<HotelBean> getHotel() {
        return hotel;
    }

    public void setHotel(List<HotelBean> hotel) {
        this.hotel = hotel;
    }

    public static class ScenicSpotBean {
        /**
         * store_id is the only id a place carries; the bean keeps no separate goods id for type 1.
         */
        private String store_id;
        /**
         * type is text, so compare it as a string such as "1", not as a number.
         */
        private String type;
        private String title;
        private String img;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }

    /**
     * Same four fields as ScenicSpotBean but a separate class, so a shared handler for both lists
     * must copy fields or be written twice.
     */
    public static class HotelBean {
        private String store_id;
        private String type;
        private String title;
        private String img;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }
}
