/*
 * Builds a numeric keypad from five equal-width columns, led by a column of holding-fraction
 * shortcuts, and routes presses either into the attached input or to the keyboard manager.
 * newColumn appends each vertical column to this horizontal panel in creation order. Taps arrive
 * in onClick, which reads the view's tag: digit keys insert their text and function keys go to
 * processFunKeyClicked. The four shortcut codes are not handled here; they are posted as
 * FunKeyEvent objects on the shared Rx bus, so their effect depends on whatever subscribes to it.
 */
package com.fentalor.stock.views.keyboard.imp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.keyboard.imp.button.DeleteFunKeyboardButton;
import com.fentalor.stock.views.keyboard.imp.button.DoneFunKeyboardButton;
import com.fentalor.stock.views.keyboard.imp.button.FunKeyboardButton;
import com.fentalor.stock.views.keyboard.imp.button.TextKeyboardButton;
import com.fentalor.stock.views.keyboard.KeyboardInput;
import com.fentalor.stock.views.keyboard.KeyboardManager;
import com.fentalor.stock.views.keyboard.KeyboardPanel;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;

public class HoldNumKeyboard extends LinearLayout
    implements KeyboardPanel, View.OnClickListener {
  /**
   * Set by onAttach and cleared by onDetach; must be non-null whenever a function key is handled.
   */
  private KeyboardManager mKeyboardManager;
  private KeyboardInput mTextInputConnector;
  /**
   * Created before init, because init adds it as the last key of the fourth digit column.
   */
  private DoneFunKeyboardButton mDoneButton;

  public HoldNumKeyboard(Context context) {
    super(context);
    mDoneButton = new DoneFunKeyboardButton(context, this);
    init(context);
  }

  private void init(Context context) {
    setOrientation(HORIZONTAL);
    // Every column gets equal weight and a fixed 200 dp height, so the five columns split the
    // width evenly.
    LinearLayout.LayoutParams column = new LinearLayout.LayoutParams(0, UIUtil.dip2px(200));
    column.weight = 1;

    // Zero height with weight 1 shares a column's height equally among its keys. Four keys get a
    // quarter each, while the two keys in the last column get half each.
    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, 0
    );
    lineParams.weight = 1;
    lineParams.setMargins(1, 1, 1, 1);
    LinearLayout holdColumn = newColumn(context, column);

    // 205..208: all, 1/2, 1/3 and 1/4 of the holding
    FunKeyboardButton holdAll =
        new FunKeyboardButton(context, 205, this)
            .setLabel(ResourceUtils.getString(R.string.all_hold))
            .setBackground(R.drawable.selector_keyboard_hold_btn_bg);
    holdColumn.addView(holdAll, lineParams);
    FunKeyboardButton holdOneHalf =
        new FunKeyboardButton(context, 206, this)
            .setLabel("1/2")
            .setBackground(R.drawable.selector_keyboard_hold_btn_bg);
    holdColumn.addView(holdOneHalf, lineParams);

    FunKeyboardButton holdOneThird =
        new FunKeyboardButton(context, 207, this)
            .setLabel("1/3")
            .setBackground(R.drawable.selector_keyboard_hold_btn_bg);
    holdColumn.addView(holdOneThird, lineParams);

    FunKeyboardButton holdOneFourth =
        new FunKeyboardButton(context, 208, this)
            .setLabel("1/4")
            .setBackground(R.drawable.selector_keyboard_hold_btn_bg);
    holdColumn.addView(holdOneFourth, lineParams);

    LinearLayout layout1 = newColumn(context, column);
    layout1.addView(new TextKeyboardButton(context, "1", this), lineParams);
    layout1.addView(new TextKeyboardButton(context, "4", this), lineParams);
    layout1.addView(new TextKeyboardButton(context, "7", this), lineParams);
    // One press inserts two zeros.
    layout1.addView(new TextKeyboardButton(context, "00", this), lineParams);

    LinearLayout layout2 = newColumn(context, column);
    layout2.addView(new TextKeyboardButton(context, "2", this), lineParams);
    layout2.addView(new TextKeyboardButton(context, "5", this), lineParams);
    layout2.addView(new TextKeyboardButton(context, "8", this), lineParams);
    layout2.addView(new TextKeyboardButton(context, "0", this), lineParams);

    LinearLayout layout3 = newColumn(context, column);
    layout3.addView(new TextKeyboardButton(context, "3", this), lineParams);
    layout3.addView(new TextKeyboardButton(context, "6", this), lineParams);
    layout3.addView(new TextKeyboardButton(context, "9", this), lineParams);

    // 202: close the keyboard
    FunKeyboardButton keyboardCloseButton =
        new FunKeyboardButton(context, 202, this)
            .setIcon(getResources().getDrawable(R.drawable.ic_keyboard_close))
            .setBackground(R.drawable.selector_keyboard_hold_btn_bg);
    layout3.addView(keyboardCloseButton, lineParams);

    LinearLayout layout4 = newColumn(context, column);
    View delButton =
        new DeleteFunKeyboardButton(context, this)
            .setIcon(getResources().getDrawable(R.drawable.ic_keybod_delete));
    delButton.setBackgroundResource(R.drawable.selector_keyboard_fun_btn__bg);
    layout4.addView(delButton, lineParams);

    // The done key gets its own params object, so only it drops its right and bottom margin.
    LinearLayout.LayoutParams doneParams =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
    doneParams.setMargins(1, 1, 0, 0);
    layout4.addView(mDoneButton, doneParams);
  }

  /**
   * Builds a vertical column with the given params, appends it to this panel and returns it.
   */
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
        // Requests type 0, unlike the letter panel, which requests 1.
        mKeyboardManager.setKeyboardType(0);
        break;
      case 205:
      case 206:
      case 207:
      case 208:
        // Only the code travels in the event; nothing in the input changes here.
        SingleManager.getRxBus().post(new KeyboardEvents.FunKeyEvent(tag));
        break;
      case 101: // delete
        mTextInputConnector.sendKeyCode(KeyEvent.KEYCODE_DEL);
        break;
      case 204: // done
        // Enter is sent before confirm, the reverse of the letter panel's order.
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
