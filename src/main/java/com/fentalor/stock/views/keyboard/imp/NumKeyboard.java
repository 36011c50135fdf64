/*
 * Builds a numeric keypad of equal-width columns whose bottom keys depend on two flags, and turns
 * presses into text inserts or keyboard-manager commands. With integerOnly false, the bottom-left
 * key is a dot and the third column ends in a close key. With integerOnly true, those spots hold
 * 00 and 000, unless hideDoneColumn is set; then an empty key and a delete key take their place.
 * hideDoneColumn always leaves out the fourth column, which holds delete and done. Columns are
 * appended by newColumn in order, and onClick dispatches on each tapped view's tag.
 */
package com.fentalor.stock.views.keyboard.imp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class NumKeyboard extends LinearLayout
    implements KeyboardPanel, View.OnClickListener {
  private KeyboardManager mKeyboardManager;
  private KeyboardInput mTextInputConnector;
  private DoneFunKeyboardButton mDoneButton;

  /**
   * Defaults hideDoneColumn to false, so the delete and done column is shown.
   */
  public NumKeyboard(Context context, boolean integerOnly) {
    this(context, integerOnly, false);
  }

  public NumKeyboard(Context context, boolean integerOnly, boolean hideDoneColumn) {
    super(context);
    // Created up front because init may add it to the fourth column and onAttach refreshes it.
    mDoneButton = new DoneFunKeyboardButton(context, this);
    init(context, integerOnly, hideDoneColumn);
  }

  private void init(Context context, boolean integerOnly, boolean hideDoneColumn) {
    setOrientation(HORIZONTAL);
    // Each column's params: equal weight and a fixed 200 dp height.
    LinearLayout.LayoutParams margin =
        new LinearLayout.LayoutParams(0, UIUtil.dip2px(200));
    margin.weight = 1;

    // Weight 1 with zero height splits a column's height equally. Four keys get a quarter each,
    // and the fourth column's two keys get half each.
    LinearLayout.LayoutParams item = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0
    );
    item.weight = 1;
    item.setMargins(1, 1, 1, 1);

    LinearLayout layout1 = newColumn(context, margin);
    layout1.addView(new TextKeyboardButton(context, "1", this), item);
    layout1.addView(new TextKeyboardButton(context, "4", this), item);
    layout1.addView(new TextKeyboardButton(context, "7", this), item);
    if (!integerOnly) {
      layout1.addView(new TextKeyboardButton(context, ".", this), item);
    } else if (hideDoneColumn) {
      // The placeholder keeps this column at four keys, so its rows line up with the other
      // columns.
      layout1.addView(new TextKeyboardButton(context, "", this), item);
    } else {
      layout1.addView(new TextKeyboardButton(context, "00", this), item);
    }

    LinearLayout layout2 = newColumn(context, margin);
    layout2.addView(new TextKeyboardButton(context, "2", this), item);
    layout2.addView(new TextKeyboardButton(context, "5", this), item);
    layout2.addView(new TextKeyboardButton(context, "8", this), item);
    layout2.addView(new TextKeyboardButton(context, "0", this), item);

    LinearLayout layout3 = newColumn(context, margin);
    layout3.addView(new TextKeyboardButton(context, "3", this), item);
    layout3.addView(new TextKeyboardButton(context, "6", this), item);
    layout3.addView(new TextKeyboardButton(context, "9", this), item);
    // integerOnly is tested first, so when decimals are allowed the close key is placed whatever
    // hideDoneColumn says.
    if (!integerOnly) {
      // 202: close the keyboard
      FunKeyboardButton keyboardCloseButton =
          new FunKeyboardButton(context, 202, this)
              .setLabel(getResources().getString(R.string.close))
              .setBackground(R.drawable.selector_keyboard_hold_btn_bg);
      layout3.addView(keyboardCloseButton, item);
    } else if (hideDoneColumn) {
      // With the fourth column hidden, delete moves here so the integer pad still has one.
      View delButton =
          new DeleteFunKeyboardButton(context, this)
              .setLabel(getResources().getString(R.string.delete));
      delButton.setBackgroundResource(R.drawable.selector_keyboard_fun_btn__bg);
      layout3.addView(delButton, item);
    } else {
      layout3.addView(new TextKeyboardButton(context, "000", this), item);
    }
    // Returning here leaves three columns, which then share the width equally.
    if (hideDoneColumn) {
      return;
    }
    LinearLayout layout4 = newColumn(context, margin);
    View delButton =
        new DeleteFunKeyboardButton(context, this)
            .setLabel(getResources().getString(R.string.delete));
    delButton.setBackgroundResource(R.drawable.selector_keyboard_fun_btn__bg);
    layout4.addView(delButton, item);

    // The done key gets its own params object, so only it drops its right and bottom margin.
    LinearLayout.LayoutParams doneParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
    doneParams.setMargins(1, 1, 0, 0);
    layout4.addView(mDoneButton, doneParams);
  }

  @NonNull
  private LinearLayout newColumn(Context context, LinearLayout.LayoutParams linLayParams) {
    LinearLayout layout = new LinearLayout(context);
    layout.setLayoutParams(linLayParams);
    layout.setOrientation(VERTICAL);
    addView(layout);
    return layout;
  }

  /**
   * Codes not listed fall through and do nothing.
   */
  private void processFunKeyClicked(int tag) {
    switch (tag) {
      case 203: // next
        mKeyboardManager.focusNext();
        break;
      case 201: // switch keyboard type
        // Requests type 0, as the holding pad does; the letter panel asks for 1.
        mKeyboardManager.setKeyboardType(0);
        break;
      case 101: // delete
        mTextInputConnector.sendKeyCode(KeyEvent.KEYCODE_DEL);
        break;
      case 204: // done
        // Enter goes out before confirm, matching the holding pad.
        mTextInputConnector.sendKeyCode(KeyEvent.KEYCODE_ENTER);
        mKeyboardManager.confirm();
        break;
      case 202: // close
        mKeyboardManager.close();
        break;
    }
  }

  @Override
  public void onAttach(
      KeyboardManager keyboardManager, KeyboardInput keyboardInput) {
    mKeyboardManager = keyboardManager;
    mTextInputConnector = keyboardInput;
    // Lets the done key update itself from the manager on every attach.
    mDoneButton.updateState(keyboardManager);
  }

  @Override
  public void onClick(View v) {
    // Dispatch goes by the tag; views tagged with anything else do nothing.
    Object tag = v.getTag();
    if (tag instanceof TextKeyboardButton) {
      mTextInputConnector.insertText(((TextKeyboardButton) tag).getWord());
    } else if (tag instanceof FunKeyboardButton) {
      processFunKeyClicked(((FunKeyboardButton) tag).getCode());
    }
  }

  @Override
  public void onDetach() {
    // Until onAttach runs again, key presses would dereference these null fields.
    mKeyboardManager = null;
    mTextInputConnector = null;
  }

  @Override
  public View getView() {
    return this;
  }
}
