/*
 * Maps layout resource ids and root-view tags to the matching ViewDataBinding for this module's
 * 119 data-bound layouts. A static SparseIntArray turns each R.layout id into a dense internal
 * number from 1 to 119. getDataBinder then checks the root view's tag against the one expected
 * "layout/<name>_0" string and builds the binding. It splits the internal numbers across two
 * inline switches, for 1 to 50 and 51 to 100, and a helper for 101 to 119. getLayoutId runs the
 * reverse path from tag to R.layout id, convertBrIdToString names binding variable ids, and
 * collectDependencies supplies the base-adapters mapper. All tables are filled once in static
 * initialisers, and the shown methods only read them afterwards.
 */
package li.yapp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import li.yapp.sdk.databinding.ActionbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.ActivityAuthBindingImpl;
import li.yapp.sdk.databinding.ActivityBookReaderBindingImpl;
import li.yapp.sdk.databinding.ActivityFragmentBindingImpl;
import li.yapp.sdk.databinding.ActivityMainBindingImpl;
import li.yapp.sdk.databinding.ActivityPdfReaderBindingImpl;
import li.yapp.sdk.databinding.ActivityPrSearchBindingImpl;
import li.yapp.sdk.databinding.ActivitySimpleToolbarBindingImpl;
import li.yapp.sdk.databinding.ActivityWebBindingImpl;
import li.yapp.sdk.databinding.ActivityWelcomeBindingImpl;
import li.yapp.sdk.databinding.CardShopDetailBindingImpl;
import li.yapp.sdk.databinding.CardShopListBindingImpl;
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBindingImpl;
import li.yapp.sdk.databinding.CellBioCarouselBindingImpl;
import li.yapp.sdk.databinding.CellBioDividedBindingImpl;
import li.yapp.sdk.databinding.CellBioNormalBindingImpl;
import li.yapp.sdk.databinding.CellBioPrDividedBindingImpl;
import li.yapp.sdk.databinding.CellBioSearchBarBindingImpl;
import li.yapp.sdk.databinding.CellBookBindingImpl;
import li.yapp.sdk.databinding.CellCouponDetailInformationBindingImpl;
import li.yapp.sdk.databinding.CellCouponListBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectCategoryChildBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectCategoryParentBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectColorVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectLabelBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectListGridBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectRelatedItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchChildBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchHistoryItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchRefineItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSizeVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellMoreBindingImpl;
import li.yapp.sdk.databinding.CellMusicListBindingImpl;
import li.yapp.sdk.databinding.CellNotificationBindingImpl;
import li.yapp.sdk.databinding.CellPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.CellPointCardBackgroundImageBindingImpl;
import li.yapp.sdk.databinding.CellPointCardBindingImpl;
import li.yapp.sdk.databinding.CellPrDetailOldBindingImpl;
import li.yapp.sdk.databinding.CellPrSearchBindingImpl;
import li.yapp.sdk.databinding.CellProductDetailToolbarBindingImpl;
import li.yapp.sdk.databinding.CellShareMenuBindingImpl;
import li.yapp.sdk.databinding.CellShopBindingImpl;
import li.yapp.sdk.databinding.CellShopBioBindingImpl;
import li.yapp.sdk.databinding.CellShopDetailCardBindingImpl;
import li.yapp.sdk.databinding.CellShopSectionBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailDescriptionBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailLabelBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailMessageBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailPriceBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailShareBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailStockBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailTitleBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailVariationBindingImpl;
import li.yapp.sdk.databinding.ContentTabBarBindingImpl;
import li.yapp.sdk.databinding.CustomBackgroundBindingImpl;
import li.yapp.sdk.databinding.DialogEcConnectImagePagerBindingImpl;
import li.yapp.sdk.databinding.DialogEcconnectCartBindingImpl;
import li.yapp.sdk.databinding.DialogFragmentBaseBottomSheetBindingImpl;
import li.yapp.sdk.databinding.DialogImagePagerBindingImpl;
import li.yapp.sdk.databinding.DialogNotificationBindingImpl;
import li.yapp.sdk.databinding.FragmentArcoreAugmentedImageBindingImpl;
import li.yapp.sdk.databinding.FragmentAuthBindingImpl;
import li.yapp.sdk.databinding.FragmentBarcodeReaderBindingImpl;
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBindingImpl;
import li.yapp.sdk.databinding.FragmentBioBindingImpl;
import li.yapp.sdk.databinding.FragmentBookBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectCategoryBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectCategoryChildBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectDescriptionBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectListBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectLiteDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectSearchBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectSearchSelectBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2BindingImpl;
import li.yapp.sdk.databinding.FragmentForm2CompleteBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2InputPagerBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2ListBindingImpl;
import li.yapp.sdk.databinding.FragmentMoreBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicChildBindingImpl;
import li.yapp.sdk.databinding.FragmentNotificationBindingImpl;
import li.yapp.sdk.databinding.FragmentPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardPortraitBindingImpl;
import li.yapp.sdk.databinding.FragmentProductDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentRootBindingImpl;
import li.yapp.sdk.databinding.FragmentScrollmenuBindingImpl;
import li.yapp.sdk.databinding.FragmentShopBindingImpl;
import li.yapp.sdk.databinding.FragmentShopListBindingImpl;
import li.yapp.sdk.databinding.FragmentShopMapBindingImpl;
import li.yapp.sdk.databinding.ItemForm2BottomSheetGroupBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ImageComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputAddressComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentKeyboardAccessoryBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputNameComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListFooterBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListHeaderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentPlaceholderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentSelectedBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ShopSelectorComponentBottomSheetEmptyBindingImpl;
import li.yapp.sdk.databinding.ItemForm2TextComponentBindingImpl;
import li.yapp.sdk.databinding.LottieSwitchViewBindingImpl;
import li.yapp.sdk.databinding.NavigationBarBindingImpl;
import li.yapp.sdk.databinding.PagerEcConnectImageBindingImpl;
import li.yapp.sdk.databinding.PagerPhotoBindingImpl;
import li.yapp.sdk.databinding.ToolbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.ToolbarProductDetailBindingImpl;

/**DataBinderMapper*/
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering begins at 1, not 0, because SparseIntArray.get answers 0 for a key it does not
   * contain. getDataBinder reads 0 as "not one of these layouts", so a layout numbered 0 could
   * never be reached.
   */
  private static final int LAYOUT_ACTIONBARPHOTOFRAME = 1;

  /**
   * These numbers only need to be distinct, positive and inside the range that their switch block
   * covers. The R.layout ids they are paired with are large arbitrary ints from the Android
   * resource table, so a compact 1-based index is kept alongside them.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYBOOKREADER = 3;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPDFREADER = 6;

  private static final int LAYOUT_ACTIVITYPRSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSIMPLETOOLBAR = 8;

  private static final int LAYOUT_ACTIVITYWEB = 9;

  private static final int LAYOUT_ACTIVITYWELCOME = 10;

  /**
   * Values follow the alphabetical order of the layout file names, so the card_ layouts fall
   * between the activity_ group, which ends at 10, and the cell_ group, which starts at 13.
   */
  private static final int LAYOUT_CARDSHOPDETAIL = 11;

  private static final int LAYOUT_CARDSHOPLIST = 12;

  private static final int LAYOUT_CELLBARCODEREADERHISTORY = 13;

  private static final int LAYOUT_CELLBIOCAROUSEL = 14;

  private static final int LAYOUT_CELLBIODIVIDED = 15;

  private static final int LAYOUT_CELLBIONORMAL = 16;

  private static final int LAYOUT_CELLBIOPRDIVIDED = 17;

  private static final int LAYOUT_CELLBIOSEARCHBAR = 18;

  private static final int LAYOUT_CELLBOOK = 19;

  private static final int LAYOUT_CELLCOUPONDETAILINFORMATION = 20;

  private static final int LAYOUT_CELLCOUPONLIST = 21;

  private static final int LAYOUT_CELLECCONNECTCATEGORYCHILD = 22;

  private static final int LAYOUT_CELLECCONNECTCATEGORYPARENT = 23;

  private static final int LAYOUT_CELLECCONNECTCOLORVARIATIONITEM = 24;

  private static final int LAYOUT_CELLECCONNECTLABEL = 25;

  private static final int LAYOUT_CELLECCONNECTLISTGRID = 26;

  private static final int LAYOUT_CELLECCONNECTRELATEDITEM = 27;

  private static final int LAYOUT_CELLECCONNECTSEARCHCHILD = 28;

  private static final int LAYOUT_CELLECCONNECTSEARCHHISTORYITEM = 29;

  private static final int LAYOUT_CELLECCONNECTSEARCHREFINEITEM = 30;

  private static final int LAYOUT_CELLECCONNECTSIZEVARIATIONITEM = 31;

  private static final int LAYOUT_CELLMORE = 32;

  private static final int LAYOUT_CELLMUSICLIST = 33;

  private static final int LAYOUT_CELLNOTIFICATION = 34;

  private static final int LAYOUT_CELLPHOTOFRAME = 35;

  private static final int LAYOUT_CELLPOINTCARD = 36;

  /**
   * cell_point_card (36) comes before cell_point_card_background_image (37) because a name sorts
   * ahead of any longer name that it is a prefix of.
   */
  private static final int LAYOUT_CELLPOINTCARDBACKGROUNDIMAGE = 37;

  private static final int LAYOUT_CELLPRDETAILOLD = 38;

  private static final int LAYOUT_CELLPRSEARCH = 39;

  /**
   * cell_pr_detail_old (38) and cell_pr_search (39) precede cell_product_detail_toolbar (40)
   * because the underscore after "pr" sorts before the letter "o".
   */
  private static final int LAYOUT_CELLPRODUCTDETAILTOOLBAR = 40;

  private static final int LAYOUT_CELLSHAREMENU = 41;

  private static final int LAYOUT_CELLSHOP = 42;

  private static final int LAYOUT_CELLSHOPBIO = 43;

  private static final int LAYOUT_CELLSHOPDETAILCARD = 44;

  private static final int LAYOUT_CELLSHOPSECTION = 45;

  private static final int LAYOUT_CONTENTECCONNECTDETAILDESCRIPTION = 46;

  private static final int LAYOUT_CONTENTECCONNECTDETAILIMAGE = 47;

  private static final int LAYOUT_CONTENTECCONNECTDETAILLABEL = 48;

  private static final int LAYOUT_CONTENTECCONNECTDETAILMESSAGE = 49;

  /**
   * 50 is the last number that the first switch in getDataBinder has a case for; anything from 51
   * up passes through that switch without matching.
   */
  private static final int LAYOUT_CONTENTECCONNECTDETAILPRICE = 50;

  /**
   * 51 opens the range 51 to 100, which the second inline switch in getDataBinder handles.
   */
  private static final int LAYOUT_CONTENTECCONNECTDETAILSHARE = 51;

  private static final int LAYOUT_CONTENTECCONNECTDETAILSTOCK = 52;

  private static final int LAYOUT_CONTENTECCONNECTDETAILTITLE = 53;

  private static final int LAYOUT_CONTENTECCONNECTDETAILVARIATION = 54;

  private static final int LAYOUT_CONTENTTABBAR = 55;

  private static final int LAYOUT_CUSTOMBACKGROUND = 56;

  /**
   * dialog_ec_connect_image_pager (57) sorts before dialog_ecconnect_cart (58) because "_" is
   * below "c". The two spellings of the prefix are different names, each with its own id, tag and
   * binding class.
   */
  private static final int LAYOUT_DIALOGECCONNECTIMAGEPAGER = 57;

  private static final int LAYOUT_DIALOGECCONNECTCART = 58;

  private static final int LAYOUT_DIALOGFRAGMENTBASEBOTTOMSHEET = 59;

  private static final int LAYOUT_DIALOGIMAGEPAGER = 60;

  private static final int LAYOUT_DIALOGNOTIFICATION = 61;

  private static final int LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE = 62;

  private static final int LAYOUT_FRAGMENTAUTH = 63;

  private static final int LAYOUT_FRAGMENTBARCODEREADER = 64;

  private static final int LAYOUT_FRAGMENTBARCODEREADERHISTORY = 65;

  private static final int LAYOUT_FRAGMENTBIO = 66;

  private static final int LAYOUT_FRAGMENTBOOK = 67;

  private static final int LAYOUT_FRAGMENTCOUPON = 68;

  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 69;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORY = 70;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD = 71;

  private static final int LAYOUT_FRAGMENTECCONNECTDESCRIPTION = 72;

  private static final int LAYOUT_FRAGMENTECCONNECTITEMDETAIL = 73;

  private static final int LAYOUT_FRAGMENTECCONNECTLIST = 74;

  private static final int LAYOUT_FRAGMENTECCONNECTLITEDETAIL = 75;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCH = 76;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCHSELECT = 77;

  /**
   * fragment_form2 and its complete, input_pager and list variants take 78 to 81 in a row, and all
   * four are built in the second inline switch.
   */
  private static final int LAYOUT_FRAGMENTFORM2 = 78;

  private static final int LAYOUT_FRAGMENTFORM2COMPLETE = 79;

  private static final int LAYOUT_FRAGMENTFORM2INPUTPAGER = 80;

  private static final int LAYOUT_FRAGMENTFORM2LIST = 81;

  private static final int LAYOUT_FRAGMENTMORE = 82;

  private static final int LAYOUT_FRAGMENTMUSIC = 83;

  private static final int LAYOUT_FRAGMENTMUSICCHILD = 84;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 85;

  private static final int LAYOUT_FRAGMENTPHOTOFRAME = 86;

  private static final int LAYOUT_FRAGMENTPOINTCARD = 87;

  /**
   * Point card layouts 87 to 90 include two landscape variants and one portrait variant. Each has
   * its own tag and binding class, so orientation-specific files are separate entries rather than
   * one id with several tags.
   */
  private static final int LAYOUT_FRAGMENTPOINTCARDLANDSCAPE = 88;

  private static final int LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE = 89;

  private static final int LAYOUT_FRAGMENTPOINTCARDPORTRAIT = 90;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 91;

  private static final int LAYOUT_FRAGMENTROOT = 92;

  private static final int LAYOUT_FRAGMENTSCROLLMENU = 93;

  private static final int LAYOUT_FRAGMENTSHOP = 94;

  private static final int LAYOUT_FRAGMENTSHOPLIST = 95;

  private static final int LAYOUT_FRAGMENTSHOPMAP = 96;

  /**
   * The item_form2_ layouts run from 97 to 113 and straddle the split: 97 to 100 are built in the
   * second inline switch, and 101 to 113 in getDataBinderFromLastGroup.
   */
  private static final int LAYOUT_ITEMFORM2BOTTOMSHEETGROUP = 97;

  private static final int LAYOUT_ITEMFORM2IMAGECOMPONENT = 98;

  private static final int LAYOUT_ITEMFORM2INPUTADDRESSCOMPONENT = 99;

  /**
   * 100 is the last number with a case in the second inline switch of getDataBinder.
   */
  private static final int LAYOUT_ITEMFORM2INPUTDATECOMPONENT = 100;

  /**
   * 101 is the first number served only by getDataBinderFromLastGroup; getDataBinder reaches that
   * helper after both inline switches have passed over the value.
   */
  private static final int LAYOUT_ITEMFORM2INPUTDATECOMPONENTKEYBOARDACCESSORY = 101;

  private static final int LAYOUT_ITEMFORM2INPUTNAMECOMPONENT = 102;

  private static final int LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT = 103;

  private static final int LAYOUT_ITEMFORM2LIST = 104;

  private static final int LAYOUT_ITEMFORM2LISTFOOTER = 105;

  private static final int LAYOUT_ITEMFORM2LISTHEADER = 106;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENT = 107;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET = 108;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER = 109;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER = 110;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED = 111;

  private static final int LAYOUT_ITEMFORM2SHOPSELECTORCOMPONENTBOTTOMSHEETEMPTY = 112;

  private static final int LAYOUT_ITEMFORM2TEXTCOMPONENT = 113;

  private static final int LAYOUT_LOTTIESWITCHVIEW = 114;

  private static final int LAYOUT_NAVIGATIONBAR = 115;

  private static final int LAYOUT_PAGERECCONNECTIMAGE = 116;

  private static final int LAYOUT_PAGERPHOTO = 117;

  private static final int LAYOUT_TOOLBARPHOTOFRAME = 118;

  /**
   * 119 is both the highest number and the count of layouts, so the range 1 to 119 has no gaps. It
   * also matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_TOOLBARPRODUCTDETAIL = 119;

  /**
   * Maps R.layout ids to the internal numbers above and is the first step of every getDataBinder
   * call. It is public and static, so one table is shared by all mapper instances. The constructor
   * argument 119 sizes it for exactly the puts in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Each put pairs one layout's resource id with its number. After this line,
    // get(R.layout.actionbar_photo_frame) returns 1, while get on an id that was never put here,
    // such as a layout of another module, returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_photo_frame, LAYOUT_ACTIONBARPHOTOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_reader, LAYOUT_ACTIVITYBOOKREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_reader, LAYOUT_ACTIVITYPDFREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pr_search, LAYOUT_ACTIVITYPRSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_toolbar, LAYOUT_ACTIVITYSIMPLETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_shop_detail, LAYOUT_CARDSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_shop_list, LAYOUT_CARDSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_barcode_reader_history, LAYOUT_CELLBARCODEREADERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_carousel, LAYOUT_CELLBIOCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_divided, LAYOUT_CELLBIODIVIDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_normal, LAYOUT_CELLBIONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_pr_divided, LAYOUT_CELLBIOPRDIVIDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_search_bar, LAYOUT_CELLBIOSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_book, LAYOUT_CELLBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_coupon_detail_information, LAYOUT_CELLCOUPONDETAILINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_coupon_list, LAYOUT_CELLCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_category_child, LAYOUT_CELLECCONNECTCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_category_parent, LAYOUT_CELLECCONNECTCATEGORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_color_variation_item, LAYOUT_CELLECCONNECTCOLORVARIATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_label, LAYOUT_CELLECCONNECTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_list_grid, LAYOUT_CELLECCONNECTLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_related_item, LAYOUT_CELLECCONNECTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_search_child, LAYOUT_CELLECCONNECTSEARCHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_search_history_item, LAYOUT_CELLECCONNECTSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_search_refine_item, LAYOUT_CELLECCONNECTSEARCHREFINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_size_variation_item, LAYOUT_CELLECCONNECTSIZEVARIATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_more, LAYOUT_CELLMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_music_list, LAYOUT_CELLMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notification, LAYOUT_CELLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_photo_frame, LAYOUT_CELLPHOTOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_point_card, LAYOUT_CELLPOINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_point_card_background_image, LAYOUT_CELLPOINTCARDBACKGROUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_pr_detail_old, LAYOUT_CELLPRDETAILOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_pr_search, LAYOUT_CELLPRSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_detail_toolbar, LAYOUT_CELLPRODUCTDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_share_menu, LAYOUT_CELLSHAREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop, LAYOUT_CELLSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop_bio, LAYOUT_CELLSHOPBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop_detail_card, LAYOUT_CELLSHOPDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop_section, LAYOUT_CELLSHOPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_description, LAYOUT_CONTENTECCONNECTDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_image, LAYOUT_CONTENTECCONNECTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_label, LAYOUT_CONTENTECCONNECTDETAILLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_message, LAYOUT_CONTENTECCONNECTDETAILMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_price, LAYOUT_CONTENTECCONNECTDETAILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_share, LAYOUT_CONTENTECCONNECTDETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_stock, LAYOUT_CONTENTECCONNECTDETAILSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_title, LAYOUT_CONTENTECCONNECTDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ecconnect_detail_variation, LAYOUT_CONTENTECCONNECTDETAILVARIATION);
    // Insertion order does not affect lookups. SparseIntArray keeps its keys sorted and finds them
    // by binary search, so a get among 119 keys takes at most about seven comparisons.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tab_bar, LAYOUT_CONTENTTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_background, LAYOUT_CUSTOMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ec_connect_image_pager, LAYOUT_DIALOGECCONNECTIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ecconnect_cart, LAYOUT_DIALOGECCONNECTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_base_bottom_sheet, LAYOUT_DIALOGFRAGMENTBASEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_pager, LAYOUT_DIALOGIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_arcore_augmented_image, LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_reader, LAYOUT_FRAGMENTBARCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_reader_history, LAYOUT_FRAGMENTBARCODEREADERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bio, LAYOUT_FRAGMENTBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_category, LAYOUT_FRAGMENTECCONNECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_category_child, LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_description, LAYOUT_FRAGMENTECCONNECTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_item_detail, LAYOUT_FRAGMENTECCONNECTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_list, LAYOUT_FRAGMENTECCONNECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_lite_detail, LAYOUT_FRAGMENTECCONNECTLITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_search, LAYOUT_FRAGMENTECCONNECTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_search_select, LAYOUT_FRAGMENTECCONNECTSEARCHSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2, LAYOUT_FRAGMENTFORM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2_complete, LAYOUT_FRAGMENTFORM2COMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2_input_pager, LAYOUT_FRAGMENTFORM2INPUTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2_list, LAYOUT_FRAGMENTFORM2LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_child, LAYOUT_FRAGMENTMUSICCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_frame, LAYOUT_FRAGMENTPHOTOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card, LAYOUT_FRAGMENTPOINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card_landscape, LAYOUT_FRAGMENTPOINTCARDLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card_landscape_barcode, LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card_portrait, LAYOUT_FRAGMENTPOINTCARDPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root, LAYOUT_FRAGMENTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scrollmenu, LAYOUT_FRAGMENTSCROLLMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_list, LAYOUT_FRAGMENTSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_map, LAYOUT_FRAGMENTSHOPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_bottom_sheet_group, LAYOUT_ITEMFORM2BOTTOMSHEETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_image_component, LAYOUT_ITEMFORM2IMAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_address_component, LAYOUT_ITEMFORM2INPUTADDRESSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_date_component, LAYOUT_ITEMFORM2INPUTDATECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_date_component_keyboard_accessory, LAYOUT_ITEMFORM2INPUTDATECOMPONENTKEYBOARDACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_name_component, LAYOUT_ITEMFORM2INPUTNAMECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_text_component, LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_list, LAYOUT_ITEMFORM2LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_list_footer, LAYOUT_ITEMFORM2LISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_list_header, LAYOUT_ITEMFORM2LISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component, LAYOUT_ITEMFORM2SELECTORCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_bottom_sheet, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_bottom_sheet_section_header, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_placeholder, LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_selected, LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_shop_selector_component_bottom_sheet_empty, LAYOUT_ITEMFORM2SHOPSELECTORCOMPONENTBOTTOMSHEETEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_text_component, LAYOUT_ITEMFORM2TEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_switch_view, LAYOUT_LOTTIESWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_bar, LAYOUT_NAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_ec_connect_image, LAYOUT_PAGERECCONNECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_photo, LAYOUT_PAGERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_photo_frame, LAYOUT_TOOLBARPHOTOFRAME);
    // The static block runs once when the class is initialised, before any of its methods can
    // execute, so getDataBinder always sees all 119 pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_product_detail, LAYOUT_TOOLBARPRODUCTDETAIL);
  }

  /**
   * Builds the binding for a single root view in three steps: map layoutId to an internal number,
   * require a tag on the view, then match that tag against the one expected layout. The result is
   * a new binding, or null for an unknown layoutId. A missing tag throws RuntimeException, and a
   * wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id produces 0 here. In that case all three if-blocks below are skipped,
    // and the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected variant, so
      // throwing here stops before any binding object is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases for 1 to 50 only. Every case returns or throws, so no case falls
      // into the next, and a number with no case leaves the switch and reaches the second block.
      // Example: fragment_root maps to 92, matches nothing here, and is built further down.
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal rather than on the tag. A tag of any other
        // type, such as an Integer, is then merely unequal and leads to the exception instead of a
        // ClassCastException.
        case  LAYOUT_ACTIONBARPHOTOFRAME: {
          if ("layout/actionbar_photo_frame_0".equals(tag)) {
            // A fresh binding is constructed on every call, and this mapper keeps no cache, so two
            // calls with the same view return two distinct objects.
            return new ActionbarPhotoFrameBindingImpl(component, view);
          }
          // The tag is concatenated into the message as it is. A view tagged
          // "layout/actionbar_photo_frame_1" makes the message end with exactly that string, and
          // no binding is created.
          throw new IllegalArgumentException("The tag for actionbar_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKREADER: {
          if ("layout/activity_book_reader_0".equals(tag)) {
            return new ActivityBookReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        // Trace: a view passed with layoutId R.layout.activity_main maps to 5. Its tag
        // "layout/activity_main_0" equals the literal, so an ActivityMainBindingImpl wrapping that
        // view is returned.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFREADER: {
          if ("layout/activity_pdf_reader_0".equals(tag)) {
            return new ActivityPdfReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_reader is invalid. Received: " + tag);
        }
        // For an untagged view with layoutId activity_pr_search (7), the null check above has
        // already thrown RuntimeException, so this case is never entered.
        case  LAYOUT_ACTIVITYPRSEARCH: {
          if ("layout/activity_pr_search_0".equals(tag)) {
            return new ActivityPrSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pr_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLETOOLBAR: {
          if ("layout/activity_simple_toolbar_0".equals(tag)) {
            return new ActivitySimpleToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOPDETAIL: {
          if ("layout/card_shop_detail_0".equals(tag)) {
            return new CardShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_shop_detail is invalid. Received: " + tag);
        }
        // For every layout in this mapper, only the "_0" tag is accepted; each layout has exactly
        // one tag string that it will bind.
        case  LAYOUT_CARDSHOPLIST: {
          if ("layout/card_shop_list_0".equals(tag)) {
            return new CardShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_shop_list is invalid. Received: " + tag);
        }
        // Each exception message names the layout by its bare file name, without "layout/" or
        // "_0". The message therefore shows both the expected layout and the tag actually
        // received.
        case  LAYOUT_CELLBARCODEREADERHISTORY: {
          if ("layout/cell_barcode_reader_history_0".equals(tag)) {
            return new CellBarcodeReaderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_barcode_reader_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOCAROUSEL: {
          if ("layout/cell_bio_carousel_0".equals(tag)) {
            return new CellBioCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIODIVIDED: {
          if ("layout/cell_bio_divided_0".equals(tag)) {
            return new CellBioDividedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIONORMAL: {
          if ("layout/cell_bio_normal_0".equals(tag)) {
            return new CellBioNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOPRDIVIDED: {
          if ("layout/cell_bio_pr_divided_0".equals(tag)) {
            return new CellBioPrDividedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_pr_divided is invalid. Received: " + tag);
        }
        // The check is tied to the layout chosen by layoutId, not to the tag alone. Example:
        // layoutId cell_bio_search_bar (18) with tag "layout/cell_bio_normal_0" throws here, even
        // though that tag is valid for layout 16.
        case  LAYOUT_CELLBIOSEARCHBAR: {
          if ("layout/cell_bio_search_bar_0".equals(tag)) {
            return new CellBioSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBOOK: {
          if ("layout/cell_book_0".equals(tag)) {
            return new CellBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_book is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONDETAILINFORMATION: {
          if ("layout/cell_coupon_detail_information_0".equals(tag)) {
            return new CellCouponDetailInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_detail_information is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONLIST: {
          if ("layout/cell_coupon_list_0".equals(tag)) {
            return new CellCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_list is invalid. Received: " + tag);
        }
        // cell_ec_connect_category_child (22) and fragment_ec_connect_category_child (71) differ
        // in resource id, number and tag. They are handled in different switches by different
        // binding classes.
        case  LAYOUT_CELLECCONNECTCATEGORYCHILD: {
          if ("layout/cell_ec_connect_category_child_0".equals(tag)) {
            return new CellEcConnectCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCATEGORYPARENT: {
          if ("layout/cell_ec_connect_category_parent_0".equals(tag)) {
            return new CellEcConnectCategoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCOLORVARIATIONITEM: {
          if ("layout/cell_ec_connect_color_variation_item_0".equals(tag)) {
            return new CellEcConnectColorVariationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_color_variation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLABEL: {
          if ("layout/cell_ec_connect_label_0".equals(tag)) {
            return new CellEcConnectLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLISTGRID: {
          if ("layout/cell_ec_connect_list_grid_0".equals(tag)) {
            return new CellEcConnectListGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_list_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTRELATEDITEM: {
          if ("layout/cell_ec_connect_related_item_0".equals(tag)) {
            return new CellEcConnectRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHCHILD: {
          if ("layout/cell_ec_connect_search_child_0".equals(tag)) {
            return new CellEcConnectSearchChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHHISTORYITEM: {
          if ("layout/cell_ec_connect_search_history_item_0".equals(tag)) {
            return new CellEcConnectSearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHREFINEITEM: {
          if ("layout/cell_ec_connect_search_refine_item_0".equals(tag)) {
            return new CellEcConnectSearchRefineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_refine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSIZEVARIATIONITEM: {
          if ("layout/cell_ec_connect_size_variation_item_0".equals(tag)) {
            return new CellEcConnectSizeVariationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_size_variation_item is invalid. Received: " + tag);
        }
        // Trace for a wrong tag: layoutId R.layout.cell_more maps to 32. The tag
        // "layout/fragment_more_0" does not equal the literal, so IllegalArgumentException reports
        // cell_more as the layout whose tag is invalid.
        case  LAYOUT_CELLMORE: {
          if ("layout/cell_more_0".equals(tag)) {
            return new CellMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMUSICLIST: {
          if ("layout/cell_music_list_0".equals(tag)) {
            return new CellMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATION: {
          if ("layout/cell_notification_0".equals(tag)) {
            return new CellNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPHOTOFRAME: {
          if ("layout/cell_photo_frame_0".equals(tag)) {
            return new CellPhotoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPOINTCARD: {
          if ("layout/cell_point_card_0".equals(tag)) {
            return new CellPointCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_point_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPOINTCARDBACKGROUNDIMAGE: {
          if ("layout/cell_point_card_background_image_0".equals(tag)) {
            return new CellPointCardBackgroundImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_point_card_background_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRDETAILOLD: {
          if ("layout/cell_pr_detail_old_0".equals(tag)) {
            return new CellPrDetailOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_pr_detail_old is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRSEARCH: {
          if ("layout/cell_pr_search_0".equals(tag)) {
            return new CellPrSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_pr_search is invalid. Received: " + tag);
        }
        // Case 40 sits after cases 38 and 39 because the cases are listed in numeric order; that
        // order has no effect on which case matches.
        case  LAYOUT_CELLPRODUCTDETAILTOOLBAR: {
          if ("layout/cell_product_detail_toolbar_0".equals(tag)) {
            return new CellProductDetailToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_product_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHAREMENU: {
          if ("layout/cell_share_menu_0".equals(tag)) {
            return new CellShareMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_share_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOP: {
          if ("layout/cell_shop_0".equals(tag)) {
            return new CellShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPBIO: {
          if ("layout/cell_shop_bio_0".equals(tag)) {
            return new CellShopBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPDETAILCARD: {
          if ("layout/cell_shop_detail_card_0".equals(tag)) {
            return new CellShopDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_detail_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPSECTION: {
          if ("layout/cell_shop_section_0".equals(tag)) {
            return new CellShopSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_section is invalid. Received: " + tag);
        }
        // The content_ecconnect_detail_ layouts are split between the two inline switches: 46 to
        // 50 are handled in this first switch, and 51 to 54 in the second.
        case  LAYOUT_CONTENTECCONNECTDETAILDESCRIPTION: {
          if ("layout/content_ecconnect_detail_description_0".equals(tag)) {
            return new ContentEcconnectDetailDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILIMAGE: {
          if ("layout/content_ecconnect_detail_image_0".equals(tag)) {
            return new ContentEcconnectDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILLABEL: {
          if ("layout/content_ecconnect_detail_label_0".equals(tag)) {
            return new ContentEcconnectDetailLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILMESSAGE: {
          if ("layout/content_ecconnect_detail_message_0".equals(tag)) {
            return new ContentEcconnectDetailMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_message is invalid. Received: " + tag);
        }
        // 50 is the last case of this switch; a value from 51 to 119 leaves it unmatched and
        // continues to the second block.
        case  LAYOUT_CONTENTECCONNECTDETAILPRICE: {
          if ("layout/content_ecconnect_detail_price_0".equals(tag)) {
            return new ContentEcconnectDetailPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_price is invalid. Received: " + tag);
        }
      }
    }
    // The second block repeats the positivity test and the tag read because the first block's tag
    // variable went out of scope. Its body runs only for a number from 51 to 119, since every
    // value from 1 to 50 returned or threw above, and a value of 0 skips it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases here cover 51 to 100. Example: fragment_root maps to 92 and matches
      // LAYOUT_FRAGMENTROOT, and with tag "layout/fragment_root_0" a FragmentRootBindingImpl is
      // returned. Numbers 101 to 119 leave this switch untouched.
      switch(localizedLayoutId) {
        // 51 opens this switch and continues the content_ecconnect_detail_ run that began at 46 in
        // the first switch.
        case  LAYOUT_CONTENTECCONNECTDETAILSHARE: {
          if ("layout/content_ecconnect_detail_share_0".equals(tag)) {
            return new ContentEcconnectDetailShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_share is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILSTOCK: {
          if ("layout/content_ecconnect_detail_stock_0".equals(tag)) {
            return new ContentEcconnectDetailStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILTITLE: {
          if ("layout/content_ecconnect_detail_title_0".equals(tag)) {
            return new ContentEcconnectDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILVARIATION: {
          if ("layout/content_ecconnect_detail_variation_0".equals(tag)) {
            return new ContentEcconnectDetailVariationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_variation is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTABBAR: {
          if ("layout/content_tab_bar_0".equals(tag)) {
            return new ContentTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBACKGROUND: {
          if ("layout/custom_background_0".equals(tag)) {
            return new CustomBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_background is invalid. Received: " + tag);
        }
        // Tag strings keep each file name's own spelling. This case expects
        // "dialog_ec_connect_image_pager" with underscores, while case 58 expects
        // "dialog_ecconnect_cart", so a tag using the other spelling is rejected.
        case  LAYOUT_DIALOGECCONNECTIMAGEPAGER: {
          if ("layout/dialog_ec_connect_image_pager_0".equals(tag)) {
            return new DialogEcConnectImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ec_connect_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGECCONNECTCART: {
          if ("layout/dialog_ecconnect_cart_0".equals(tag)) {
            return new DialogEcconnectCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ecconnect_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTBASEBOTTOMSHEET: {
          if ("layout/dialog_fragment_base_bottom_sheet_0".equals(tag)) {
            return new DialogFragmentBaseBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_base_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEPAGER: {
          if ("layout/dialog_image_pager_0".equals(tag)) {
            return new DialogImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATION: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new DialogNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE: {
          if ("layout/fragment_arcore_augmented_image_0".equals(tag)) {
            return new FragmentArcoreAugmentedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arcore_augmented_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEREADER: {
          if ("layout/fragment_barcode_reader_0".equals(tag)) {
            return new FragmentBarcodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEREADERHISTORY: {
          if ("layout/fragment_barcode_reader_history_0".equals(tag)) {
            return new FragmentBarcodeReaderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIO: {
          if ("layout/fragment_bio_0".equals(tag)) {
            return new FragmentBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONDETAIL: {
          if ("layout/fragment_coupon_detail_0".equals(tag)) {
            return new FragmentCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
        }
        // Trace: layoutId fragment_ec_connect_category gives 70. The first switch has no case 70,
        // this one matches, and the tag "layout/fragment_ec_connect_category_0" returns a
        // FragmentEcConnectCategoryBindingImpl.
        case  LAYOUT_FRAGMENTECCONNECTCATEGORY: {
          if ("layout/fragment_ec_connect_category_0".equals(tag)) {
            return new FragmentEcConnectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD: {
          if ("layout/fragment_ec_connect_category_child_0".equals(tag)) {
            return new FragmentEcConnectCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTDESCRIPTION: {
          if ("layout/fragment_ec_connect_description_0".equals(tag)) {
            return new FragmentEcConnectDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTITEMDETAIL: {
          if ("layout/fragment_ec_connect_item_detail_0".equals(tag)) {
            return new FragmentEcConnectItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTLIST: {
          if ("layout/fragment_ec_connect_list_0".equals(tag)) {
            return new FragmentEcConnectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTLITEDETAIL: {
          if ("layout/fragment_ec_connect_lite_detail_0".equals(tag)) {
            return new FragmentEcConnectLiteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_lite_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCH: {
          if ("layout/fragment_ec_connect_search_0".equals(tag)) {
            return new FragmentEcConnectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCHSELECT: {
          if ("layout/fragment_ec_connect_search_select_0".equals(tag)) {
            return new FragmentEcConnectSearchSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search_select is invalid. Received: " + tag);
        }
        // fragment_form2 (78) and fragment_form2_complete (79) are distinct cases. Because equals
        // is exact, a tag "layout/fragment_form2_complete_0" does not satisfy case 78 even though
        // it starts with the same characters.
        case  LAYOUT_FRAGMENTFORM2: {
          if ("layout/fragment_form2_0".equals(tag)) {
            return new FragmentForm2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM2COMPLETE: {
          if ("layout/fragment_form2_complete_0".equals(tag)) {
            return new FragmentForm2CompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM2INPUTPAGER: {
          if ("layout/fragment_form2_input_pager_0".equals(tag)) {
            return new FragmentForm2InputPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2_input_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM2LIST: {
          if ("layout/fragment_form2_list_0".equals(tag)) {
            return new FragmentForm2ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICCHILD: {
          if ("layout/fragment_music_child_0".equals(tag)) {
            return new FragmentMusicChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOFRAME: {
          if ("layout/fragment_photo_frame_0".equals(tag)) {
            return new FragmentPhotoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTCARD: {
          if ("layout/fragment_point_card_0".equals(tag)) {
            return new FragmentPointCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_card is invalid. Received: " + tag);
        }
        // With layoutId fragment_point_card_landscape (88), a tag
        // "layout/fragment_point_card_portrait_0" is rejected here with IllegalArgumentException;
        // it is not rerouted to case 90.
        case  LAYOUT_FRAGMENTPOINTCARDLANDSCAPE: {
          if ("layout/fragment_point_card_landscape_0".equals(tag)) {
            return new FragmentPointCardLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_card_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE: {
          if ("layout/fragment_point_card_landscape_barcode_0".equals(tag)) {
            return new FragmentPointCardLandscapeBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_card_landscape_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTCARDPORTRAIT: {
          if ("layout/fragment_point_card_portrait_0".equals(tag)) {
            return new FragmentPointCardPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_card_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOT: {
          if ("layout/fragment_root_0".equals(tag)) {
            return new FragmentRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCROLLMENU: {
          if ("layout/fragment_scrollmenu_0".equals(tag)) {
            return new FragmentScrollmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scrollmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPLIST: {
          if ("layout/fragment_shop_list_0".equals(tag)) {
            return new FragmentShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPMAP: {
          if ("layout/fragment_shop_map_0".equals(tag)) {
            return new FragmentShopMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_map is invalid. Received: " + tag);
        }
        // This is the first item_form2_ case. Numbers 97 to 100 are built in this switch, and the
        // rest of that family in getDataBinderFromLastGroup.
        case  LAYOUT_ITEMFORM2BOTTOMSHEETGROUP: {
          if ("layout/item_form2_bottom_sheet_group_0".equals(tag)) {
            return new ItemForm2BottomSheetGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form2_bottom_sheet_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORM2IMAGECOMPONENT: {
          if ("layout/item_form2_image_component_0".equals(tag)) {
            return new ItemForm2ImageComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form2_image_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORM2INPUTADDRESSCOMPONENT: {
          if ("layout/item_form2_input_address_component_0".equals(tag)) {
            return new ItemForm2InputAddressComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form2_input_address_component is invalid. Received: " + tag);
        }
        // 100 is the last case of this switch; 101 to 119 pass on to the third block.
        case  LAYOUT_ITEMFORM2INPUTDATECOMPONENT: {
          if ("layout/item_form2_input_date_component_0".equals(tag)) {
            return new ItemForm2InputDateComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_form2_input_date_component is invalid. Received: " + tag);
        }
      }
    }
    // The third block covers 101 to 119 and performs the null-tag check itself before passing the
    // tag on, because getDataBinderFromLastGroup does not test for null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The helper's result is returned as it is. The lookup never produces a number above 119,
      // and 1 to 100 returned or threw earlier, so the value here lies in 101 to 119 and the
      // helper either builds a binding or throws.
      return getDataBinderFromLastGroup(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, meaning layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP;
    // neither the view nor its tag is examined.
    return null;
  }

  // Creates the bindings for the internal layout ids 101 to 119.
  public final ViewDataBinding getDataBinderFromLastGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Takes the internal number, not the R.layout id, and relies on its caller for the null check.
    // If called directly with a null tag, equals compares unequal and the case throws
    // IllegalArgumentException ending in "Received: null".
    switch(localizedLayoutId) {
      // Trace: a view with layoutId item_form2_input_date_component_keyboard_accessory maps to 101
      // and passes through both inline switches of getDataBinder unmatched. It is built here when
      // its tag is the "_0" string.
      case  LAYOUT_ITEMFORM2INPUTDATECOMPONENTKEYBOARDACCESSORY: {
        if ("layout/item_form2_input_date_component_keyboard_accessory_0".equals(tag)) {
          return new ItemForm2InputDateComponentKeyboardAccessoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_input_date_component_keyboard_accessory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2INPUTNAMECOMPONENT: {
        if ("layout/item_form2_input_name_component_0".equals(tag)) {
          return new ItemForm2InputNameComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_input_name_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT: {
        if ("layout/item_form2_input_text_component_0".equals(tag)) {
          return new ItemForm2InputTextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_input_text_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2LIST: {
        if ("layout/item_form2_list_0".equals(tag)) {
          return new ItemForm2ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2LISTFOOTER: {
        if ("layout/item_form2_list_footer_0".equals(tag)) {
          return new ItemForm2ListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2LISTHEADER: {
        if ("layout/item_form2_list_header_0".equals(tag)) {
          return new ItemForm2ListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_list_header is invalid. Received: " + tag);
      }
      // Selector components occupy 107 to 111. Each variant (plain, bottom sheet, its section
      // header, placeholder, selected) has its own tag and binding class.
      case  LAYOUT_ITEMFORM2SELECTORCOMPONENT: {
        if ("layout/item_form2_selector_component_0".equals(tag)) {
          return new ItemForm2SelectorComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_selector_component is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET: {
        if ("layout/item_form2_selector_component_bottom_sheet_0".equals(tag)) {
          return new ItemForm2SelectorComponentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER: {
        if ("layout/item_form2_selector_component_bottom_sheet_section_header_0".equals(tag)) {
          return new ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER: {
        if ("layout/item_form2_selector_component_placeholder_0".equals(tag)) {
          return new ItemForm2SelectorComponentPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_selector_component_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED: {
        if ("layout/item_form2_selector_component_selected_0".equals(tag)) {
          return new ItemForm2SelectorComponentSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_selector_component_selected is invalid. Received: " + tag);
      }
      // Case 112 has its own tag containing "shop_selector", so a tag for
      // item_form2_selector_component_bottom_sheet (108) is rejected here.
      case  LAYOUT_ITEMFORM2SHOPSELECTORCOMPONENTBOTTOMSHEETEMPTY: {
        if ("layout/item_form2_shop_selector_component_bottom_sheet_empty_0".equals(tag)) {
          return new ItemForm2ShopSelectorComponentBottomSheetEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_shop_selector_component_bottom_sheet_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORM2TEXTCOMPONENT: {
        if ("layout/item_form2_text_component_0".equals(tag)) {
          return new ItemForm2TextComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_form2_text_component is invalid. Received: " + tag);
      }
      // Cases 114 to 119 are the layouts that follow the item_form2_ family in name order, and all
      // of them are handled only in this helper.
      case  LAYOUT_LOTTIESWITCHVIEW: {
        if ("layout/lottie_switch_view_0".equals(tag)) {
          return new LottieSwitchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottie_switch_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONBAR: {
        if ("layout/navigation_bar_0".equals(tag)) {
          return new NavigationBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERECCONNECTIMAGE: {
        if ("layout/pager_ec_connect_image_0".equals(tag)) {
          return new PagerEcConnectImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_ec_connect_image is invalid. Received: " + tag);
      }
      // pager_photo (117) and pager_ec_connect_image (116) are separate entries. The check uses
      // exact equality, so neither accepts the other's tag.
      case  LAYOUT_PAGERPHOTO: {
        if ("layout/pager_photo_0".equals(tag)) {
          return new PagerPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARPHOTOFRAME: {
        if ("layout/toolbar_photo_frame_0".equals(tag)) {
          return new ToolbarPhotoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_photo_frame is invalid. Received: " + tag);
      }
      // 119 is the highest internal number, so this is the last case that any lookup result can
      // reach.
      case  LAYOUT_TOOLBARPRODUCTDETAIL: {
        if ("layout/toolbar_product_detail_0".equals(tag)) {
          return new ToolbarProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_product_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 119, which getDataBinder never passes. A direct
    // call with 5, for example, returns null without looking at the tag.
    return null;
  }

  /**
   * Overload for layouts with several root views. A null or empty array returns null at once, and
   * for a known layout it throws RuntimeException when views[0] has no tag. Every other path,
   * known layout or not, ends in null, since no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; an unknown id skips the tag check and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the array's other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag into its R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * check in getDataBinder. Example: "layout/pager_photo_0" returns R.layout.pager_photo, while
   * "layout/pager_photo_1", a bare "pager_photo" or null all return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, and unboxing that Integer would throw NullPointerException, so the
    // ternary maps it to 0 before unboxing. Android never assigns 0 as a resource id, so a miss
    // stays distinguishable from a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding id using InnerBrLookup; for example, 16
   * returns "onClickListener". Ids outside 0 to 26 return null, because SparseArray.get returns
   * null for absent keys, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new instance of the data binding
   * library's base adapters mapper. The capacity of 1 matches the single add, and nothing is kept
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variables, indexed by numeric id 0 to 26 with no gaps; the 27 entries
   * equal the capacity passed to the SparseArray.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is the data binding library's "_all" entry, which stands for every property at once
      // rather than a single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "appearance");
      sKeys.put(2, "backgroundAppearance");
      sKeys.put(3, "bottomSheetAppearance");
      sKeys.put(4, "cell");
      sKeys.put(5, "child");
      sKeys.put(6, "component");
      sKeys.put(7, "componentInfo");
      sKeys.put(8, "fieldInfo");
      sKeys.put(9, "fromListOrConfirm");
      sKeys.put(10, "groupName");
      sKeys.put(11, "history");
      sKeys.put(12, "isSelected");
      sKeys.put(13, "isSubComponent");
      sKeys.put(14, "item");
      sKeys.put(15, "loadedData");
      sKeys.put(16, "onClickListener");
      sKeys.put(17, "readonly");
      sKeys.put(18, "rootItem");
      sKeys.put(19, "showDay");
      sKeys.put(20, "showDivider");
      sKeys.put(21, "showMonth");
      sKeys.put(22, "showYear");
      sKeys.put(23, "text");
      sKeys.put(24, "title");
      // viewModel (25) and viewmodel (26) differ only in letter case and are separate entries.
      // SparseArray lookups use the exact int, so each id keeps its own spelling.
      sKeys.put(25, "viewModel");
      sKeys.put(26, "viewmodel");
    }
  }

  /**
   * Tag-to-resource map read by getLayoutId. It covers the same 119 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same "layout/<name>_0" strings that the switch cases
   * compare against. A tag that getDataBinder accepts therefore also resolves here, and chaining
   * the two tables gives the internal number for a tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 119 is an initial capacity, not a limit. HashMap rounds it up to 128 buckets with a resize
     * threshold of 96 at the default 0.75 load factor, so the table doubles to 256 on the 97th put
     * during the static block; lookups are unaffected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(119);

    static {
      // Keys are whole tag strings with the "layout/" prefix and "_0" suffix, and each value is
      // the R.layout id, not the 1-based internal number.
      sKeys.put("layout/actionbar_photo_frame_0", R.layout.actionbar_photo_frame);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_book_reader_0", R.layout.activity_book_reader);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pdf_reader_0", R.layout.activity_pdf_reader);
      sKeys.put("layout/activity_pr_search_0", R.layout.activity_pr_search);
      sKeys.put("layout/activity_simple_toolbar_0", R.layout.activity_simple_toolbar);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/card_shop_detail_0", R.layout.card_shop_detail);
      sKeys.put("layout/card_shop_list_0", R.layout.card_shop_list);
      sKeys.put("layout/cell_barcode_reader_history_0", R.layout.cell_barcode_reader_history);
      sKeys.put("layout/cell_bio_carousel_0", R.layout.cell_bio_carousel);
      sKeys.put("layout/cell_bio_divided_0", R.layout.cell_bio_divided);
      sKeys.put("layout/cell_bio_normal_0", R.layout.cell_bio_normal);
      sKeys.put("layout/cell_bio_pr_divided_0", R.layout.cell_bio_pr_divided);
      sKeys.put("layout/cell_bio_search_bar_0", R.layout.cell_bio_search_bar);
      sKeys.put("layout/cell_book_0", R.layout.cell_book);
      sKeys.put("layout/cell_coupon_detail_information_0", R.layout.cell_coupon_detail_information);
      sKeys.put("layout/cell_coupon_list_0", R.layout.cell_coupon_list);
      sKeys.put("layout/cell_ec_connect_category_child_0", R.layout.cell_ec_connect_category_child);
      sKeys.put("layout/cell_ec_connect_category_parent_0", R.layout.cell_ec_connect_category_parent);
      sKeys.put("layout/cell_ec_connect_color_variation_item_0", R.layout.cell_ec_connect_color_variation_item);
      sKeys.put("layout/cell_ec_connect_label_0", R.layout.cell_ec_connect_label);
      sKeys.put("layout/cell_ec_connect_list_grid_0", R.layout.cell_ec_connect_list_grid);
      sKeys.put("layout/cell_ec_connect_related_item_0", R.layout.cell_ec_connect_related_item);
      sKeys.put("layout/cell_ec_connect_search_child_0", R.layout.cell_ec_connect_search_child);
      sKeys.put("layout/cell_ec_connect_search_history_item_0", R.layout.cell_ec_connect_search_history_item);
      sKeys.put("layout/cell_ec_connect_search_refine_item_0", R.layout.cell_ec_connect_search_refine_item);
      sKeys.put("layout/cell_ec_connect_size_variation_item_0", R.layout.cell_ec_connect_size_variation_item);
      sKeys.put("layout/cell_more_0", R.layout.cell_more);
      sKeys.put("layout/cell_music_list_0", R.layout.cell_music_list);
      sKeys.put("layout/cell_notification_0", R.layout.cell_notification);
      sKeys.put("layout/cell_photo_frame_0", R.layout.cell_photo_frame);
      sKeys.put("layout/cell_point_card_0", R.layout.cell_point_card);
      sKeys.put("layout/cell_point_card_background_image_0", R.layout.cell_point_card_background_image);
      sKeys.put("layout/cell_pr_detail_old_0", R.layout.cell_pr_detail_old);
      sKeys.put("layout/cell_pr_search_0", R.layout.cell_pr_search);
      sKeys.put("layout/cell_product_detail_toolbar_0", R.layout.cell_product_detail_toolbar);
      sKeys.put("layout/cell_share_menu_0", R.layout.cell_share_menu);
      sKeys.put("layout/cell_shop_0", R.layout.cell_shop);
      sKeys.put("layout/cell_shop_bio_0", R.layout.cell_shop_bio);
      sKeys.put("layout/cell_shop_detail_card_0", R.layout.cell_shop_detail_card);
      sKeys.put("layout/cell_shop_section_0", R.layout.cell_shop_section);
      sKeys.put("layout/content_ecconnect_detail_description_0", R.layout.content_ecconnect_detail_description);
      sKeys.put("layout/content_ecconnect_detail_image_0", R.layout.content_ecconnect_detail_image);
      sKeys.put("layout/content_ecconnect_detail_label_0", R.layout.content_ecconnect_detail_label);
      sKeys.put("layout/content_ecconnect_detail_message_0", R.layout.content_ecconnect_detail_message);
      sKeys.put("layout/content_ecconnect_detail_price_0", R.layout.content_ecconnect_detail_price);
      sKeys.put("layout/content_ecconnect_detail_share_0", R.layout.content_ecconnect_detail_share);
      sKeys.put("layout/content_ecconnect_detail_stock_0", R.layout.content_ecconnect_detail_stock);
      sKeys.put("layout/content_ecconnect_detail_title_0", R.layout.content_ecconnect_detail_title);
      sKeys.put("layout/content_ecconnect_detail_variation_0", R.layout.content_ecconnect_detail_variation);
      sKeys.put("layout/content_tab_bar_0", R.layout.content_tab_bar);
      sKeys.put("layout/custom_background_0", R.layout.custom_background);
      sKeys.put("layout/dialog_ec_connect_image_pager_0", R.layout.dialog_ec_connect_image_pager);
      sKeys.put("layout/dialog_ecconnect_cart_0", R.layout.dialog_ecconnect_cart);
      sKeys.put("layout/dialog_fragment_base_bottom_sheet_0", R.layout.dialog_fragment_base_bottom_sheet);
      sKeys.put("layout/dialog_image_pager_0", R.layout.dialog_image_pager);
      sKeys.put("layout/dialog_notification_0", R.layout.dialog_notification);
      sKeys.put("layout/fragment_arcore_augmented_image_0", R.layout.fragment_arcore_augmented_image);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_barcode_reader_0", R.layout.fragment_barcode_reader);
      sKeys.put("layout/fragment_barcode_reader_history_0", R.layout.fragment_barcode_reader_history);
      sKeys.put("layout/fragment_bio_0", R.layout.fragment_bio);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupon_detail_0", R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_ec_connect_category_0", R.layout.fragment_ec_connect_category);
      sKeys.put("layout/fragment_ec_connect_category_child_0", R.layout.fragment_ec_connect_category_child);
      sKeys.put("layout/fragment_ec_connect_description_0", R.layout.fragment_ec_connect_description);
      sKeys.put("layout/fragment_ec_connect_item_detail_0", R.layout.fragment_ec_connect_item_detail);
      sKeys.put("layout/fragment_ec_connect_list_0", R.layout.fragment_ec_connect_list);
      sKeys.put("layout/fragment_ec_connect_lite_detail_0", R.layout.fragment_ec_connect_lite_detail);
      sKeys.put("layout/fragment_ec_connect_search_0", R.layout.fragment_ec_connect_search);
      sKeys.put("layout/fragment_ec_connect_search_select_0", R.layout.fragment_ec_connect_search_select);
      sKeys.put("layout/fragment_form2_0", R.layout.fragment_form2);
      sKeys.put("layout/fragment_form2_complete_0", R.layout.fragment_form2_complete);
      sKeys.put("layout/fragment_form2_input_pager_0", R.layout.fragment_form2_input_pager);
      sKeys.put("layout/fragment_form2_list_0", R.layout.fragment_form2_list);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_music_child_0", R.layout.fragment_music_child);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_photo_frame_0", R.layout.fragment_photo_frame);
      sKeys.put("layout/fragment_point_card_0", R.layout.fragment_point_card);
      sKeys.put("layout/fragment_point_card_landscape_0", R.layout.fragment_point_card_landscape);
      sKeys.put("layout/fragment_point_card_landscape_barcode_0", R.layout.fragment_point_card_landscape_barcode);
      sKeys.put("layout/fragment_point_card_portrait_0", R.layout.fragment_point_card_portrait);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_root_0", R.layout.fragment_root);
      sKeys.put("layout/fragment_scrollmenu_0", R.layout.fragment_scrollmenu);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_list_0", R.layout.fragment_shop_list);
      sKeys.put("layout/fragment_shop_map_0", R.layout.fragment_shop_map);
      sKeys.put("layout/item_form2_bottom_sheet_group_0", R.layout.item_form2_bottom_sheet_group);
      sKeys.put("layout/item_form2_image_component_0", R.layout.item_form2_image_component);
      sKeys.put("layout/item_form2_input_address_component_0", R.layout.item_form2_input_address_component);
      sKeys.put("layout/item_form2_input_date_component_0", R.layout.item_form2_input_date_component);
      sKeys.put("layout/item_form2_input_date_component_keyboard_accessory_0", R.layout.item_form2_input_date_component_keyboard_accessory);
      sKeys.put("layout/item_form2_input_name_component_0", R.layout.item_form2_input_name_component);
      sKeys.put("layout/item_form2_input_text_component_0", R.layout.item_form2_input_text_component);
      sKeys.put("layout/item_form2_list_0", R.layout.item_form2_list);
      sKeys.put("layout/item_form2_list_footer_0", R.layout.item_form2_list_footer);
      sKeys.put("layout/item_form2_list_header_0", R.layout.item_form2_list_header);
      sKeys.put("layout/item_form2_selector_component_0", R.layout.item_form2_selector_component);
      sKeys.put("layout/item_form2_selector_component_bottom_sheet_0", R.layout.item_form2_selector_component_bottom_sheet);
      sKeys.put("layout/item_form2_selector_component_bottom_sheet_section_header_0", R.layout.item_form2_selector_component_bottom_sheet_section_header);
      sKeys.put("layout/item_form2_selector_component_placeholder_0", R.layout.item_form2_selector_component_placeholder);
      sKeys.put("layout/item_form2_selector_component_selected_0", R.layout.item_form2_selector_component_selected);
      sKeys.put("layout/item_form2_shop_selector_component_bottom_sheet_empty_0", R.layout.item_form2_shop_selector_component_bottom_sheet_empty);
      sKeys.put("layout/item_form2_text_component_0", R.layout.item_form2_text_component);
      sKeys.put("layout/lottie_switch_view_0", R.layout.lottie_switch_view);
      sKeys.put("layout/navigation_bar_0", R.layout.navigation_bar);
      sKeys.put("layout/pager_ec_connect_image_0", R.layout.pager_ec_connect_image);
      sKeys.put("layout/pager_photo_0", R.layout.pager_photo);
      sKeys.put("layout/toolbar_photo_frame_0", R.layout.toolbar_photo_frame);
      // This is the last of 119 puts. Every key is distinct, so none overwrites another and the
      // map ends with 119 pairs.
      sKeys.put("layout/toolbar_product_detail_0", R.layout.toolbar_product_detail);
    }
  }
}
