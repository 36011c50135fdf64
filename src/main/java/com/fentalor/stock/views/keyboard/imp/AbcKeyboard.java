/*
 * Builds a four-row QWERTY panel in code and turns key presses into edits on the attached input or
 * into commands for the keyboard manager. The constructor sizes the keys from the screen width.
 * Then init creates each row through newRow, which appends the row to this vertical layout, so the
 * rows sit at child indexes 0 to 3 in creation order. Every key receives this panel as its
 * listener, and onClick reads the tapped view's tag to either insert a letter or pass a function
 * code to processFunKeyClicked. onAttach must run before any key is handled, because both handlers
 * use the manager and input it stores; onDetach clears them.
 */
package com.fentalor.stock.views.keyboard.imp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.views.keyboard.imp.button.DeleteFunKeyboardButton;
import com.fentalor.stock.views.keyboard.imp.button.DoneFunKeyboardButton;
import com.fentalor.stock.views.keyboard.imp.button.FunKeyboardButton;
import com.fentalor.stock.views.keyboard.imp.button.TextKeyboardButton;
import com.fentalor.stock.views.keyboard.KeyboardInput;
import com.fentalor.stock.views.keyboard.KeyboardManager;
import com.fentalor.stock.views.keyboard.KeyboardPanel;
import com.yx.basic.utils.UIUtil;

public class AbcKeyboard extends LinearLayout
    implements KeyboardPanel, View.OnClickListener {
  /**
   * Set in onAttach and cleared in onDetach; used for focus moves, type switching, confirm and
   * close.
   */
  private KeyboardManager mKeyboardManager;
  /**
   * Receives inserted letters plus the delete and enter key codes; null outside the attach/detach
   * window.
   */
  private KeyboardInput mTextInputConnector;

  /**
   * Current case of the letter keys; onAttach resets it so every attach starts in lowercase.
   */
  private boolean mIsCaps = false;
  private DoneFunKeyboardButton mDoneButton;
  /**
   * Pixel gap placed on every side of each key; it is also subtracted when sizing the letter keys.
   */
  private final int mButtonMargin;
  private int mTextButtonWidth;

  public AbcKeyboard(Context context) {
    super(context);
    setBackgroundColor(getResources().getColor(R.color.mainBackground));
    // Must exist before init runs, because init places it as the last key of the bottom row and
    // onAttach refreshes it.
    mDoneButton =
        new DoneFunKeyboardButton(context, this)
            .setBackgroundRes(
                getResources().getDrawable(R.drawable.selector_keyboard_abc_fun_done_btn_bg));

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    // Key width is derived from the whole display width, so the layout assumes the panel spans the
    // screen.
    wm.getDefaultDisplay().getMetrics(metrics);

    mButtonMargin = UIUtil.dip2px(3);
    // Each of the ten keys in the top row takes a left and a right margin, so twenty margins are
    // subtracted before dividing by ten. For example, a 1080 px display with a 9 px margin gives
    // (1080 - 180) / 10 = 90 px per key. Integer division drops any remainder.
    mTextButtonWidth = (metrics.widthPixels - mButtonMargin * (10 * 2)) / 10;

    // init reads mButtonMargin and mTextButtonWidth and adds mDoneButton, so it must come after
    // all three are set.
    init(context);
  }

  private void init(Context context) {
    setOrientation(VERTICAL);
    // Shared by every letter key: fixed width from mTextButtonWidth, full row height and the same
    // margin on each side.
    LinearLayout.LayoutParams margin =
        new LinearLayout.LayoutParams(mTextButtonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    margin.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);

    // Weighted params split whatever width the fixed-width letter keys leave; used for the 123,
    // close and done keys.
    LinearLayout.LayoutParams fullItem =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    fullItem.weight = 1;
    fullItem.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);

    LinearLayout.LayoutParams funItem =
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    funItem.weight = 1;
    // Tripled right margin sets the caps key apart from the z key beside it.
    funItem.setMargins(mButtonMargin, mButtonMargin, mButtonMargin * 3, mButtonMargin);

    LinearLayout.LayoutParams deleteFunItem=
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    deleteFunItem.weight = 1;
    // Tripled left margin mirrors the caps key, separating delete from the m key.
    deleteFunItem.setMargins(mButtonMargin * 3, mButtonMargin, mButtonMargin, mButtonMargin);

    LinearLayout.LayoutParams row = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, UIUtil.dip2px(54)
    );

    Drawable textKeyBg =
        getResources().getDrawable(R.drawable.selector_keyboard_abc_text_btn_bg);
    LinearLayout rLine = newRow(context, row);
    rLine
        .addView(
            new TextKeyboardButton(context, "q", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "w", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "e", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "r", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "t", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "y", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "u", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "i", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "o", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "p", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);

    // Nine fixed-width keys plus the row's centered gravity leave this row inset evenly from both
    // edges.
    rLine = newRow(context, row);
    rLine
        .addView(
            new TextKeyboardButton(context, "a", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "s", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "d", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "f", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "g", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "h", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "j", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "k", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "l", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);

    // Third row: caps, seven letters, then delete; the two weighted function keys share the
    // leftover width.
    rLine = newRow(context, row);
    // 102: caps toggle
    FunKeyboardButton capsButton =
        new FunKeyboardButton(context, 102, this)
            .setBackgroundRes(
                getResources().getDrawable(R.drawable.selector_keyboard_abc_fun_btn_bg))
            .setIcon(getResources().getDrawable(R.drawable.close));
    rLine.addView(capsButton, funItem);
    rLine
        .addView(
            new TextKeyboardButton(context, "z", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "x", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "c", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "v", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "b", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "n", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, "m", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);

    View deleteFunKeyboardButton = new DeleteFunKeyboardButton(context, this)
            .setBackgroundRes(
                    getResources().getDrawable(R.drawable.selector_keyboard_abc_fun_btn_bg))
            .setIcon(getResources().getDrawable(R.drawable.close));

    rLine.addView(deleteFunKeyboardButton, deleteFunItem);

    // The bottom row is child index 3, outside the caps loop, so the underscore and dot keys never
    // change case.
    rLine = newRow(context, row);
    // 201: switch keyboard type
    FunKeyboardButton symbolButton =
        new FunKeyboardButton(context, 201, this)
            .setBackgroundRes(
                getResources().getDrawable(R.drawable.selector_keyboard_abc_fun_btn_bg))
            .setLabel("123", 18, getResources().getColor(R.color.default_text_color_dark), null);
    rLine.addView(symbolButton, fullItem);

    rLine
        .addView(
            new TextKeyboardButton(context, "_", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    rLine.addView(
            new TextKeyboardButton(context, ".", this).setBackgroundRes(textKeyBg).setLabelSize(24),
            margin);
    // 202: close the keyboard
    rLine
        .addView(
            new FunKeyboardButton(context, 202, this)
                .setBackgroundRes(textKeyBg)
                .setIcon(getResources().getDrawable(R.drawable.close)),
            fullItem);
    rLine.addView(mDoneButton, fullItem);
  }

  /**
   * Creates a horizontal row with 6 dp top padding and centered children, appends it to this panel
   * and returns it. Call order therefore fixes row order, which toggleCaps depends on.
   */
  @NonNull
  private LinearLayout newRow(Context context, LinearLayout.LayoutParams linLayParams) {
    LinearLayout layout = new LinearLayout(context);
    layout.setPadding(0, UIUtil.dip2px(6), 0, 0);
    layout.setLayoutParams(linLayParams);
    layout.setOrientation(HORIZONTAL);
    layout.setGravity(Gravity.CENTER);
    addView(layout);
    return layout;
  }

  /**
   * Maps a function-key code to its action; codes not listed fall through and do nothing.
   */
  private void processFunKeyClicked(int tag) {
    switch (tag) {
      case 203: // next
        mKeyboardManager.focusNext();
        break;
      case 201: // switch keyboard type
        // Requests type 1, while both numeric panels request type 0.
        mKeyboardManager.setKeyboardType(1);
        break;
      case 101: // delete
        mTextInputConnector.sendKeyCode(KeyEvent.KEYCODE_DEL);
        break;
      case 204: // done
        // Confirms with the manager before sending enter; the numeric panels send enter first.
        mKeyboardManager.confirm();
        mTextInputConnector.sendKeyCode(KeyEvent.KEYCODE_ENTER);
        break;
      case 102: // caps
        toggleCaps();
        break;
      case 202: // close
        mKeyboardManager.close();
        break;
    }
  }

  /**
   * Flips mIsCaps, then applies the new case to every TextKeyboardButton in rows 0 to 2. The caps
   * and delete keys in row 2 are skipped by the instanceof check.
   */
  private void toggleCaps() {
    mIsCaps = !mIsCaps;
    // only the first three rows hold letter keys
    for (int i = 0; i < 3; i++) {
      // The cast holds because newRow adds only LinearLayout rows as direct children of this
      // panel.
      LinearLayout layout = (LinearLayout) getChildAt(i);
      int count = layout.getChildCount();
      for (int j = 0; j < count; j++) {
        View view = layout.getChildAt(j);
        if (view instanceof TextKeyboardButton) {
          if (mIsCaps) {
            ((TextKeyboardButton) view).upperCase();
          } else {
            ((TextKeyboardButton) view).lowerCase();
          }
        }
      }
    }
  }

  @Override
  public void onAttach(
      KeyboardManager keyboardManager, KeyboardInput keyboardInput) {
    mKeyboardManager = keyboardManager;
    mTextInputConnector = keyboardInput;
    // Setting true before toggling leaves mIsCaps false and lowercases every letter, whatever
    // state the previous attach left behind.
    mIsCaps = true;
    toggleCaps();
    // Lets the done key update itself from the manager just attached.
    mDoneButton.updateState(keyboardManager);
  }

  @Override
  public void onClick(View v) {
    // Dispatch goes by the view's tag, not the view itself; a view tagged with anything else is
    // ignored.
    Object tag = v.getTag();
    if (tag instanceof TextKeyboardButton) {
      mTextInputConnector.insertText(((TextKeyboardButton) tag).getWord());
    } else if (tag instanceof FunKeyboardButton) {
      processFunKeyClicked(((FunKeyboardButton) tag).getCode());
    }
  }

  @Override
  public void onDetach() {
    // Until the next onAttach, any key press would dereference these null fields.
    mKeyboardManager = null;
    mTextInputConnector = null;
  }

  @Override
  public View getView() {
    // The panel itself is the view that gets shown.
    return this;
  }

}
