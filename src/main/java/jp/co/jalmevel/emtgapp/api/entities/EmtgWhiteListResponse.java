/*
 * Gson model of the whitelist answer, nested four levels deep. Any level can be null when its key
 * is missing. For example, {"app": {}} gives getApp().getWhiteList() == null, so callers check
 * each getter before going deeper.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of common/v1/whitelist/list: {"app": {"white_list": {"items": [{"url", "type"}]}}}.
 */
public class EmtgWhiteListResponse {
    private App app;

    public App getApp() {
        return app;
    }

    public static class App {
        @SerializedName("white_list")
        private WhiteList whiteList;

        public WhiteList getWhiteList() {
            return whiteList;
        }

        public static class WhiteList {
            /**
             * Null when "items" is absent, and empty when it is []. The list is returned as Gson
             * built it.
             */
            private List<Item> items;

            public List<Item> getItems() {
                return items;
            }

            public static class Item {
                private String url;
                /**
                 * Free text, kept as a string. No check on its value is made here.
                 */
                private String type;

                public String getUrl() {
                    return url;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
