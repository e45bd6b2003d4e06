package li.yapp.sdk.model.gson;

import java.util.List;

/** A feed of entries: the shape the app's layout JSONs share. */
public class YLFeed<T extends YLEntry> {
    public String id;
    public String title;
    public List<YLAuthor> author;
    public List<YLLink> link;
    public List<T> entry;
}
