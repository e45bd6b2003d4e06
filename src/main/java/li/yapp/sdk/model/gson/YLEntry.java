package li.yapp.sdk.model.gson;

import java.util.List;

/** An entry of a feed: a title and its links. */
public class YLEntry {
    public String title;
    public List<YLLink> link;
}
