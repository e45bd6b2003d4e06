package li.yapp.sdk.model.gson;

import java.util.List;

/** An entry of a feed: a title, its links and its content. */
public class YLEntry {
    public String id;
    public String title;
    public List<YLLink> link;
    public YLContent content;

    /** The image the entry's content is, or "" when it is none. */
    public String getContentImageUrl() {
        if (content == null || content._src == null || content._type == null
                || !content._type.startsWith("image")) {
            return "";
        }
        return content._src;
    }
}
