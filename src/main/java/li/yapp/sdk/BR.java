/*
 * Integer ids for the module's data-binding variables, numbered 0 to 26 in sorted name order.
 * DataBinderMapperImpl maps the same numbers back to these names, so the two tables must change
 * together.
 */
package li.yapp.sdk;

public class BR {
  /**
   * Id 0, _all, is the data-binding convention for saying that every bound property changed.
   */
  public static final int _all = 0;

  public static final int appearance = 1;

  public static final int backgroundAppearance = 2;

  public static final int bottomSheetAppearance = 3;

  public static final int cell = 4;

  public static final int child = 5;

  public static final int component = 6;

  public static final int componentInfo = 7;

  public static final int fieldInfo = 8;

  public static final int fromListOrConfirm = 9;

  public static final int groupName = 10;

  public static final int history = 11;

  public static final int isSelected = 12;

  public static final int isSubComponent = 13;

  public static final int item = 14;

  public static final int loadedData = 15;

  public static final int onClickListener = 16;

  public static final int readonly = 17;

  public static final int rootItem = 18;

  public static final int showDay = 19;

  public static final int showDivider = 20;

  public static final int showMonth = 21;

  public static final int showYear = 22;

  public static final int text = 23;

  public static final int title = 24;

  /**
   * viewModel (25) and viewmodel (26) differ only in case and are separate variables with separate
   * ids.
   */
  public static final int viewModel = 25;

  public static final int viewmodel = 26;
}
