package li.yapp.sdk.model.gson;

/** The content of an entry: a source URL and its type. */
public class YLContent {
    public String _src;
    public String _type;
}
