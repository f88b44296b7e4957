package com.example.gtl;

/** Wrapper class for the resources of an Android application.
  *
  * Resources are referenced using the resource ID.
  */
public final class R {

  /** Wrapper of Android resources with type `mipmap`. */
  public static final class mipmap {

    /** Resource with name `mipmap/app_icon`. */
    public final static int app_icon = 0x7f020000;

    /** Resource with name `mipmap/app_icon_round`. */
    public final static int app_icon_round = 0x7f020001;
  }

  /** Wrapper of Android resources with type `string`. */
  public static final class string {

    /** Resource with name `string/app_name`. */
    public final static int app_name = 0x7f030000;

    /** Resource with name `string/game_view_content_description`. */
    public final static int game_view_content_description = 0x7f030001;

  }

  /** Wrapper of Android resources with type `style`. */
  public static final class style {

    /** Resource with name `style/BaseUnityTheme`. */
    public final static int BaseUnityTheme = 0x7f040000;

    /** Resource with name `style/UnityThemeSelector`. */
    public final static int UnityThemeSelector = 0x7f040001;

    /** Resource with name `style/UnityThemeSelector.Translucent`. */
    public final static int UnityThemeSelector_Translucent = 0x7f040002;

  }

  /** Wrapper of Android resources with type `xml`. */
  public static final class xml {

    /** Resource with name `xml/filepaths`. */
    public final static int filepaths = 0x7f050000;

  }

  /** Wrapper of Android resources with type `id`. */
  public static final class id {

    /** Resource with name `id/unitySurfaceView`. */
    public final static int unitySurfaceView = 0x7f010000;

  }

}
