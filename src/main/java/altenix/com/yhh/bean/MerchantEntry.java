/*
 * Stores words, content and jump_url as plain Strings with no parsing or checks. Each one is null
 * until its setter runs.
 */
package altenix.com.yhh.bean;

public class MerchantEntry {
    private String words;
    private String content;
    private String jump_url;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
