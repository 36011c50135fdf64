package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Language of a name or status text (SecurityName.lang). The numbers follow the app language
 * types: 1 simplified Chinese, 2 traditional Chinese, 3 English.
 */
public enum Lang implements WireEnum {
  LANG_NONE(0),
  LANG_CHN(1),
  LANG_CHI(2),
  LANG_ENG(3),
  LANG_MALAY_PB(4),
  LANG_THAI_PB(5),
  LANG_Jp(6);

  public static final ProtoAdapter<Lang> ADAPTER = new LangAdapter();
  private final int value;

  private Lang(int value) {
    this.value = value;
  }

  public static Lang fromValue(int value) {
    for (Lang lang : values()) {
      if (lang.value == value) return lang;
    }
    return null;
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class LangAdapter extends EnumAdapter {
    LangAdapter() {
      super(Lang.class);
    }

    @Override
    protected Lang fromValue(int value) {
      return Lang.fromValue(value);
    }
  }
}
