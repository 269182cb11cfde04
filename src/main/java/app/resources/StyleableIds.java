/*
 * Holds int arrays of attribute ids and int positions into them as static constants, with no
 * methods and no instance state, and the class is abstract so it cannot be instantiated directly.
 * Each index constant is a plain array position, so it must stay below the length of the array it
 * is used with; every index constant in this class is smaller than the length of the array whose
 * name it shares, for example layoutIndex120 = 120 against the 121 entries of styleableLayout. The
 * array references are final, but their elements can still be written, and such a write is seen by
 * every reader of that array.
 */
package app.resources;

/**
 * Styleable attribute arrays and the indices of attributes within them.
 */
@SuppressWarnings("all")
public abstract class StyleableIds {
  /**
   * Twenty-nine entries, so valid positions run 0 to 28; attrsIndex28 addresses the last one, and
   * no constant names positions 4 to 6, 8, 11, 16, 18, 19, 21, 23 or 24.
   */
  public final static int[] styleableAttrs = {
    0x7f030034, 0x7f030035, 0x7f030036, 0x7f03009d, 0x7f03009e, 0x7f03009f, 0x7f0300a0, 0x7f0300a1, 
    0x7f0300a2, 0x7f0300b0, 0x7f0300b5, 0x7f0300b6, 0x7f0300c1, 0x7f0300ed, 0x7f0300f2, 0x7f0300f7, 
    0x7f0300f8, 0x7f0300fa, 0x7f030106, 0x7f030110, 0x7f030166, 0x7f030172, 0x7f030184, 0x7f030188, 
    0x7f030189, 0x7f0301ba, 0x7f0301bd, 0x7f030202, 0x7f03020c
  };
  /**
   * A single entry, so themeIndex0 is its only valid position and an index of 1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public final static int[] styleableTheme = {
    0x010100b3
  };
  /**
   * A single entry, addressed by checkableIndex0.
   */
  public final static int[] styleableCheckable = {
    0x0101013f
  };
  /**
   * Zero length: any index into it throws ArrayIndexOutOfBoundsException, so only its length, 0,
   * can be read, and no index constant refers to it.
   */
  public final static int[] styleableEmpty = {  };
  /**
   * Six entries, positions 0 to 5; drawableIndex1 is not declared, so position 1 has no named
   * constant. Its first two entries equal the first two of styleableAttrs, yet the two are
   * separate array objects.
   */
  public final static int[] styleableDrawable = {
    0x7f030034, 0x7f030035, 0x7f030086, 0x7f0300ed, 0x7f0301bd, 0x7f03020c
  };
  /**
   * Two entries, positions 0 and 1, with no named index constant in this class.
   */
  public final static int[] styleableSpinner = {
    0x7f0300c7, 0x7f030107
  };
  /**
   * Eight entries, matched one to one by textColorIndex0 through textColorIndex7.
   */
  public final static int[] styleableTextColor = {
    0x010100f2, 0x7f030057, 0x7f030058, 0x7f03015d, 0x7f03015e, 0x7f03016f, 0x7f0301a2, 0x7f0301a3
  };
  /**
   * Six entries, positions 0 to 5; styleableFill holds the same six values in the same order but
   * is a distinct array, so == between them is false and a write to one leaves the other
   * unchanged.
   */
  public final static int[] styleableSwitch = {
    0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
  };
  /**
   * Two entries; its second value is also the only entry of styleableStroke and the first entry of
   * styleableDialog.
   */
  public final static int[] styleablePreference = {
    0x010100d0, 0x01010199
  };
  /**
   * Four entries, positions 0 to 3, none of them named here.
   */
  public final static int[] styleableDialog = {
    0x01010199, 0x01010449, 0x0101044a, 0x0101044b
  };
  /**
   * Four entries; progressIndex1 to progressIndex3 cover positions 1 to 3, leaving position 0
   * without a constant.
   */
  public final static int[] styleableProgress = {
    0x01010119, 0x7f0301ad, 0x7f030200, 0x7f030201
  };
  /**
   * Four entries, each named by tabsIndex0 to tabsIndex3.
   */
  public final static int[] styleableTabs = {
    0x01010142, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff
  };
  /**
   * Seven entries, each named by appBarIndex0 to appBarIndex6.
   */
  public final static int[] styleableAppBar = {
    0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
  };
  /**
   * Eleven entries, positions 0 to 10; the constants cover 1 to 6, 8 and 9, leaving 0, 7 and 10
   * unnamed.
   */
  public final static int[] styleableToolbar = {
    0x01010034, 0x7f03002f, 0x7f030030, 0x7f030031, 0x7f030032, 0x7f030033, 0x7f0300db, 0x7f0300de, 
    0x7f030119, 0x7f030159, 0x7f0301dd
  };
  /**
   * 121 entries, fifteen rows of eight plus one, so valid positions are 0 to 120 and any index of
   * 121 or more throws. The constants name only 0, 1, 80 and 110 to 120.
   */
  public final static int[] styleableLayout = {
    0x01010057, 0x010100ae, 0x7f030000, 0x7f030001, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 
    0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e, 
    0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 
    0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 
    0x7f030021, 0x7f030025, 0x7f030026, 0x7f030027, 0x7f030028, 0x7f03002e, 0x7f030043, 0x7f030051, 
    0x7f030052, 0x7f030053, 0x7f030054, 0x7f030055, 0x7f03005a, 0x7f03005b, 0x7f030066, 0x7f03006b, 
    0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092, 0x7f030093, 
    0x7f030094, 0x7f030097, 0x7f0300a9, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300b7, 0x7f0300b9, 
    0x7f0300bc, 0x7f0300bd, 0x7f0300be, 0x7f0300bf, 0x7f0300c0, 0x7f0300f7, 0x7f030105, 0x7f03015b, 
    0x7f03015c, 0x7f03015f, 0x7f030160, 0x7f030161, 0x7f030162, 0x7f030163, 0x7f030164, 0x7f030165, 
    0x7f03017b, 0x7f03017c, 0x7f03017d, 0x7f030183, 0x7f030185, 0x7f03018d, 0x7f03018e, 0x7f03018f, 
    0x7f030190, 0x7f030199, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f0301aa, 0x7f0301ab, 0x7f0301c1, 
    0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb, 0x7f0301ed, 0x7f0301ee, 0x7f0301ef, 0x7f0301f0, 
    0x7f0301f3, 0x7f0301f4, 0x7f03020e, 0x7f03020f, 0x7f030210, 0x7f030211, 0x7f030218, 0x7f03021a, 
    0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f030221, 0x7f030222, 
    0x7f030223
  };
  /**
   * A single entry, addressed by iconRefIndex0.
   */
  public final static int[] styleableIconRef = {
    0x7f030029
  };
  /**
   * Five entries, positions 0 to 4, none named here.
   */
  public final static int[] styleableMenu = {
    0x010101a5, 0x0101031f, 0x01010647, 0x7f03002a, 0x7f030117
  };
  /**
   * Three entries, each named by groupIndex0 to groupIndex2.
   */
  public final static int[] styleableGroup = {
    0x01010107, 0x7f03005c, 0x7f03005d
  };
  /**
   * Two entries, positions 0 and 1, none named here.
   */
  public final static int[] styleableSearch = {
    0x7f030116, 0x7f0301b4
  };
  /**
   * Seven entries; its first value is the same as the only entry of styleableTheme and the first
   * entry of styleableRipple.
   */
  public final static int[] styleableFont = {
    0x010100b3, 0x7f03011c, 0x7f03011d, 0x7f03011e, 0x7f03014a, 0x7f030153, 0x7f030154
  };
  /**
   * Eight entries, each named by sliderIndex0 to sliderIndex7.
   */
  public final static int[] styleableSlider = {
    0x7f03002c, 0x7f03002d, 0x7f030039, 0x7f03008b, 0x7f0300ba, 0x7f0300ea, 0x7f0301a9, 0x7f0301f9
  };
  /**
   * Seven entries, positions 0 to 6, none named here.
   */
  public final static int[] styleableBadge = {
    0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2, 0x7f0300e3, 0x7f0300e4, 0x7f0300e5
  };
  /**
   * Ten entries, positions 0 to 9, none named here.
   */
  public final static int[] styleableCard = {
    0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300dd, 0x7f0300e6, 0x7f0300e7, 
    0x7f0300e8, 0x7f030216
  };
  /**
   * Twelve entries, positions 0 to 11, none named here.
   */
  public final static int[] styleableBorder = {
    0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 
    0x01010510, 0x01010511, 0x01010512, 0x01010513
  };
  /**
   * Two entries; its first value is the same as the first entry of styleableMenu.
   */
  public final static int[] styleableCorner = {
    0x010101a5, 0x01010514
  };
  /**
   * Nine entries, each named by focusIndex0 to focusIndex8.
   */
  public final static int[] styleableFocus = {
    0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f0300b6, 0x7f0300b8, 0x7f03016d, 
    0x7f03019f
  };
  /**
   * Four entries; rippleIndex0 and rippleIndex3 name only the first and last, leaving positions 1
   * and 2 unnamed.
   */
  public final static int[] styleableRipple = {
    0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
  };
  /**
   * Two entries, named by marginIndex0 and marginIndex1.
   */
  public final static int[] styleableMargin = {
    0x010102ac, 0x010102ad
  };
  /**
   * Six entries, each named by shadowIndex0 to shadowIndex5.
   */
  public final static int[] styleableShadow = {
    0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
  };
  /**
   * Twenty-three entries, eight, eight and seven per row, and coordinatorIndex0 through
   * coordinatorIndex22 name every position.
   */
  public final static int[] styleableCoordinator = {
    0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 
    0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f03000d, 0x7f03001f, 0x7f030020, 
    0x7f03002b, 0x7f03009c, 0x7f030100, 0x7f030101, 0x7f030175, 0x7f03019e, 0x7f030212
  };
  /**
   * Nine entries, positions 0 to 8; only 1, 5, 7 and 8 have scrollIndex constants.
   */
  public final static int[] styleableScroll = {
    0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f030186, 
    0x7f0301b8
  };
  /**
   * Three entries; outlineIndex0 and outlineIndex2 leave the middle position unnamed.
   */
  public final static int[] styleableOutline = {
    0x01010176, 0x010102c9, 0x7f030176
  };
  /**
   * A single entry, with no index constant.
   */
  public final static int[] styleableAlpha = {
    0x7f0301af
  };
  /**
   * Two entries, named by insetIndex0 and insetIndex1.
   */
  public final static int[] styleableInset = {
    0x7f030177, 0x7f03017a
  };
  /**
   * Seventeen entries, and behaviorIndex0 through behaviorIndex16 name every position, the last
   * being 16.
   */
  public final static int[] styleableBehavior = {
    0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f03007f, 0x7f030098, 0x7f0300b1, 0x7f0300eb, 
    0x7f030102, 0x7f03011a, 0x7f03018a, 0x7f03018b, 0x7f030197, 0x7f030198, 0x7f0301b9, 0x7f0301be, 
    0x7f030219
  };
  /**
   * Five entries, each named by headerIndex0 to headerIndex4.
   */
  public final static int[] styleableHeader = {
    0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f030184
  };
  /**
   * Same six values as styleableSwitch in a separate array; no constant here names its positions 0
   * to 5.
   */
  public final static int[] styleableFill = {
    0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
  };
  /**
   * A single entry, with no index constant.
   */
  public final static int[] styleableStroke = {
    0x01010199
  };
  /**
   * Fourteen entries, positions 0 to 13, none named here.
   */
  public final static int[] styleableState = {
    0x01010124, 0x01010125, 0x01010142, 0x7f0301a1, 0x7f0301ac, 0x7f0301bf, 0x7f0301c0, 0x7f0301c2, 
    0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f030213, 0x7f030214, 0x7f030215
  };
  /**
   * Thirteen entries; rangeIndex constants cover 0 to 3 and 10 to 12, so positions 4 to 9 are
   * unnamed.
   */
  public final static int[] styleableRange = {
    0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 
    0x01010163, 0x01010164, 0x010103ac, 0x7f0300de, 0x7f0301dd
  };
  /**
   * Twenty-nine entries, positions 0 to 28; textIndex constants name every position except 1.
   */
  public final static int[] styleableText = {
    0x010100af, 0x01010140, 0x7f030056, 0x7f030087, 0x7f030088, 0x7f03009d, 0x7f03009e, 0x7f03009f, 
    0x7f0300a0, 0x7f0300a1, 0x7f0300a2, 0x7f030166, 0x7f030167, 0x7f03016b, 0x7f030170, 0x7f030171, 
    0x7f030184, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f030202, 0x7f030204, 0x7f030205, 0x7f030206, 
    0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020a, 0x7f03020b
  };
  /**
   * Five entries; footerIndex0 and footerIndex4 name only its first and last positions.
   */
  public final static int[] styleableFooter = {
    0x01010000, 0x010100da, 0x7f030178, 0x7f030179, 0x7f0301f8
  };
  /**
   * Three entries, each named by gravityIndex0 to gravityIndex2.
   */
  public final static int[] styleableGravity = {
    0x010100d4, 0x7f030037, 0x7f030038
  };
  /**
   * Three entries, each named by widthIndex0 to widthIndex2.
   */
  public final static int[] styleableWidth = {
    0x010100d0, 0x010100f2, 0x010100f3
  };

  /**
   * These index constants are compile-time constants, so the compiler copies their values into
   * each class that reads them, and a change here reaches that class only after it is recompiled.
   * Families are interleaved rather than grouped, so a family has to be found by name, not by
   * position in this list.
   */
  public final static int drawableIndex2 = 2;
  /**
   * Positions start at 0, so reading index 115 yields the 116th entry of a 121-entry array.
   */
  public final static int layoutIndex115 = 115;
  public final static int coordinatorIndex0 = 0;
  public final static int behaviorIndex16 = 16;
  public final static int gravityIndex1 = 1;
  public final static int drawableIndex3 = 3;
  public final static int layoutIndex116 = 116;
  public final static int coordinatorIndex1 = 1;
  public final static int gravityIndex2 = 2;
  public final static int drawableIndex4 = 4;
  public final static int layoutIndex117 = 117;
  public final static int coordinatorIndex2 = 2;
  public final static int headerIndex0 = 0;
  public final static int drawableIndex5 = 5;
  public final static int layoutIndex118 = 118;
  public final static int coordinatorIndex3 = 3;
  public final static int headerIndex1 = 1;
  public final static int widthIndex0 = 0;
  public final static int layoutIndex119 = 119;
  public final static int coordinatorIndex4 = 4;
  public final static int headerIndex2 = 2;
  public final static int widthIndex1 = 1;
  public final static int layoutIndex120 = 120;
  public final static int coordinatorIndex5 = 5;
  public final static int headerIndex3 = 3;
  public final static int widthIndex2 = 2;
  public final static int textColorIndex0 = 0;
  public final static int coordinatorIndex6 = 6;
  public final static int headerIndex4 = 4;
  public final static int textColorIndex1 = 1;
  public final static int iconRefIndex0 = 0;
  public final static int coordinatorIndex7 = 7;
  public final static int textColorIndex2 = 2;
  public final static int coordinatorIndex8 = 8;
  public final static int textColorIndex3 = 3;
  public final static int coordinatorIndex9 = 9;
  public final static int textColorIndex4 = 4;
  public final static int groupIndex0 = 0;
  public final static int coordinatorIndex10 = 10;
  public final static int textColorIndex5 = 5;
  public final static int groupIndex1 = 1;
  public final static int coordinatorIndex11 = 11;
  public final static int rangeIndex0 = 0;
  public final static int textColorIndex6 = 6;
  public final static int groupIndex2 = 2;
  public final static int coordinatorIndex12 = 12;
  public final static int rangeIndex1 = 1;
  public final static int textColorIndex7 = 7;
  public final static int coordinatorIndex13 = 13;
  public final static int rangeIndex2 = 2;
  public final static int coordinatorIndex14 = 14;
  public final static int rangeIndex3 = 3;
  public final static int coordinatorIndex15 = 15;
  public final static int rangeIndex10 = 10;
  public final static int sliderIndex0 = 0;
  public final static int coordinatorIndex16 = 16;
  public final static int rangeIndex11 = 11;
  public final static int sliderIndex1 = 1;
  public final static int coordinatorIndex17 = 17;
  public final static int rangeIndex12 = 12;
  public final static int progressIndex1 = 1;
  public final static int sliderIndex2 = 2;
  public final static int coordinatorIndex18 = 18;
  public final static int progressIndex2 = 2;
  public final static int sliderIndex3 = 3;
  public final static int coordinatorIndex19 = 19;
  public final static int textIndex0 = 0;
  public final static int progressIndex3 = 3;
  public final static int sliderIndex4 = 4;
  public final static int coordinatorIndex20 = 20;
  public final static int textIndex2 = 2;
  public final static int sliderIndex5 = 5;
  public final static int coordinatorIndex21 = 21;
  public final static int textIndex3 = 3;
  public final static int tabsIndex0 = 0;
  public final static int sliderIndex6 = 6;
  public final static int coordinatorIndex22 = 22;
  public final static int textIndex4 = 4;
  public final static int tabsIndex1 = 1;
  public final static int sliderIndex7 = 7;
  public final static int textIndex5 = 5;
  public final static int tabsIndex2 = 2;
  public final static int scrollIndex1 = 1;
  public final static int textIndex6 = 6;
  public final static int tabsIndex3 = 3;
  public final static int scrollIndex5 = 5;
  public final static int textIndex7 = 7;
  public final static int scrollIndex7 = 7;
  public final static int textIndex8 = 8;
  /**
   * The attrs family skips several values (4 to 6, 8, 11 and more), so a missing constant here
   * means that position is unnamed, not out of range.
   */
  public final static int attrsIndex0 = 0;
  public final static int appBarIndex0 = 0;
  public final static int scrollIndex8 = 8;
  public final static int textIndex9 = 9;
  public final static int attrsIndex1 = 1;
  public final static int appBarIndex1 = 1;
  public final static int textIndex10 = 10;
  public final static int attrsIndex2 = 2;
  public final static int appBarIndex2 = 2;
  public final static int focusIndex0 = 0;
  public final static int outlineIndex0 = 0;
  public final static int textIndex11 = 11;
  public final static int attrsIndex3 = 3;
  public final static int appBarIndex3 = 3;
  public final static int focusIndex1 = 1;
  public final static int outlineIndex2 = 2;
  public final static int textIndex12 = 12;
  public final static int attrsIndex7 = 7;
  public final static int appBarIndex4 = 4;
  public final static int focusIndex2 = 2;
  public final static int textIndex13 = 13;
  public final static int attrsIndex9 = 9;
  public final static int appBarIndex5 = 5;
  public final static int focusIndex3 = 3;
  public final static int textIndex14 = 14;
  public final static int attrsIndex10 = 10;
  public final static int appBarIndex6 = 6;
  public final static int focusIndex4 = 4;
  public final static int insetIndex0 = 0;
  public final static int textIndex15 = 15;
  public final static int attrsIndex12 = 12;
  public final static int focusIndex5 = 5;
  public final static int insetIndex1 = 1;
  public final static int textIndex16 = 16;
  public final static int attrsIndex13 = 13;
  public final static int toolbarIndex1 = 1;
  public final static int focusIndex6 = 6;
  public final static int textIndex17 = 17;
  public final static int attrsIndex14 = 14;
  public final static int toolbarIndex2 = 2;
  public final static int focusIndex7 = 7;
  public final static int behaviorIndex0 = 0;
  public final static int textIndex18 = 18;
  public final static int attrsIndex15 = 15;
  public final static int toolbarIndex3 = 3;
  public final static int focusIndex8 = 8;
  public final static int behaviorIndex1 = 1;
  public final static int textIndex19 = 19;
  public final static int attrsIndex17 = 17;
  public final static int toolbarIndex4 = 4;
  public final static int behaviorIndex2 = 2;
  public final static int textIndex20 = 20;
  public final static int attrsIndex20 = 20;
  public final static int toolbarIndex5 = 5;
  public final static int rippleIndex0 = 0;
  public final static int behaviorIndex3 = 3;
  public final static int textIndex21 = 21;
  public final static int attrsIndex22 = 22;
  public final static int toolbarIndex6 = 6;
  public final static int rippleIndex3 = 3;
  public final static int behaviorIndex4 = 4;
  public final static int textIndex22 = 22;
  public final static int attrsIndex25 = 25;
  public final static int toolbarIndex8 = 8;
  public final static int behaviorIndex5 = 5;
  public final static int textIndex23 = 23;
  public final static int attrsIndex26 = 26;
  public final static int toolbarIndex9 = 9;
  public final static int marginIndex0 = 0;
  public final static int behaviorIndex6 = 6;
  public final static int textIndex24 = 24;
  public final static int attrsIndex27 = 27;
  public final static int marginIndex1 = 1;
  public final static int behaviorIndex7 = 7;
  public final static int textIndex25 = 25;
  public final static int attrsIndex28 = 28;
  /**
   * layoutIndex0 and layoutIndex1 are the only low layout positions named; the next one named is
   * 80.
   */
  public final static int layoutIndex0 = 0;
  public final static int behaviorIndex8 = 8;
  public final static int textIndex26 = 26;
  public final static int layoutIndex1 = 1;
  public final static int shadowIndex0 = 0;
  public final static int behaviorIndex9 = 9;
  public final static int textIndex27 = 27;
  public final static int themeIndex0 = 0;
  public final static int layoutIndex80 = 80;
  public final static int shadowIndex1 = 1;
  public final static int behaviorIndex10 = 10;
  public final static int textIndex28 = 28;
  public final static int layoutIndex110 = 110;
  public final static int shadowIndex2 = 2;
  public final static int behaviorIndex11 = 11;
  public final static int checkableIndex0 = 0;
  public final static int layoutIndex111 = 111;
  public final static int shadowIndex3 = 3;
  public final static int behaviorIndex12 = 12;
  public final static int footerIndex0 = 0;
  public final static int layoutIndex112 = 112;
  public final static int shadowIndex4 = 4;
  public final static int behaviorIndex13 = 13;
  public final static int footerIndex4 = 4;
  public final static int layoutIndex113 = 113;
  public final static int shadowIndex5 = 5;
  public final static int behaviorIndex14 = 14;
  public final static int drawableIndex0 = 0;
  public final static int layoutIndex114 = 114;
  public final static int behaviorIndex15 = 15;
  /**
   * The last of the three gravity indices, whose siblings are declared near the top of this block;
   * declaration order has no effect on any value.
   */
  public final static int gravityIndex0 = 0;
}
