package li.yapp.sdk.model.data

/** A colour variation of an EC item (the swatch shows its views; no member is bound yet). */
class YLEcConnectVariationCell
