package li.yapp.sdk.model.gson;

/** A link of a feed or entry: its URL and relation. */
public class YLLink {
    public String _href;
    public String _rel;
    public String _type;
}
