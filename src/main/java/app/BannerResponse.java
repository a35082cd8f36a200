package app;

import java.util.List;

/** The banner server's answer; its list of banners is read through the hidden answer class. */
public class BannerResponse {
    /** One banner: its image address and, when it can be clicked, the link and its extra parameters. */
    public static class BannerData {
        public String DTL_URL1_IMG_ADR;
        public boolean clickable;
        public String linkUrl;
        public List<String> linkParams;
    }
}
