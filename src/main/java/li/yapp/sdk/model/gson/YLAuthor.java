package li.yapp.sdk.model.gson;

/** The author of a feed or entry. */
public class YLAuthor {
    public String name;
}
