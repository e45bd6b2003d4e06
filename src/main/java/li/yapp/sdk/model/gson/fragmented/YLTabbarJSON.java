package li.yapp.sdk.model.gson.fragmented;

import java.util.List;
import java.util.Map;

import li.yapp.sdk.model.gson.YLEntry;
import li.yapp.sdk.model.gson.YLFeed;

/** The tabbar of an activated app: one entry a tab, and the app's settings. */
public class YLTabbarJSON {
    public Feed feed;

    public static class Feed extends YLFeed<YLEntry> {
        public Setting setting;

        public Setting getSetting() {
            return setting;
        }
    }

    public static class Setting {
        public List<String> deepLinkAllowList;
        /** The product a user must have bought to use this app; null: free. */
        public String billingProductId;
        /** The app's design: key → colour. */
        public Map<String, String> config;

        public List<String> getDeepLinkAllowList() {
            return deepLinkAllowList;
        }
    }
}
