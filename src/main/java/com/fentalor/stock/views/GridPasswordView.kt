/*
 * Shows a fixed row of read-only cells that mirror what is typed into one inflated DeleteEditText,
 * as a grid-style PIN or password box. Typing goes into the EditText; PasswordTextWatcher copies
 * its text into mPassword, refreshItemState repaints each cell's character and background, and
 * then PasswordChangedListener is told of the change and of completion. Setup must run in order:
 * initAttrs fills the sizes, length, colors and mask, and then initDispViews and initEditView
 * build views from those values. Visibility is switched by putting the mask on every cell or
 * taking it off, and mPassword survives recreation through a Bundle.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil

import kotlin.properties.Delegates

/**
 * The secondary constructors below all reach this one with 0 for any missing defStyleAttr or
 * defStyleRes. Property initializers and the init block then run in declaration order.
 */
class GridPasswordView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Delegates.notNull throws if this is read before initAttrs assigns it. Its only reader,
     * initEditView, runs after initAttrs.
     */
    private var mEnablePaste: Boolean by Delegates.notNull()

    /*输入框类型*/
    private var mInputType = INPUT_TYPE_PASSWORD // 默认为密码类型

    private var mTextColor: Int = 0
    /**
     * Holds pixels after initAttrs, and setCustomAttr applies it with COMPLEX_UNIT_PX.
     */
    private var mTextSize = DEFAULT_TEXT_SIZE

    /*密码控件的高度和宽度*/
    private var mItemWidth = 0
    private var mItemHeight = 0

    /*具体显示小黑点/字样的textView*/
    private val mViews: MutableList<TextView> = ArrayList()

    /**
     * Written by PasswordTextWatcher and onRestoreInstanceState, and read by refreshItemState.
     */
    internal var mPassword = "" // 用来存储EditText中文字的值
    /**
     * Sets both the number of cells and the LengthFilter cap. Cells are created only once, in
     * init, so changing this later leaves the row unchanged.
     */
    internal var mPasswordLength = 0 // 密码长度，默认为0

    private lateinit var mNormalBg: Drawable /*正常状态的背景色*/
    private lateinit var mFocusBg: Drawable /*需要输入的背景色*/

    private var mTransformationMethod: PasswordTransformationMethod? = null
    private var mTransformation: String? = null
    private var mInputView: DeleteEditText? = null // 用于获取输入的EditText

    // set方法写接口，交给使用的地方去调用，外部传入方法，通过内部对外部的调用，起到作用
    internal var mListener: PasswordChangedListener? = null


    /**
     * Every cell is created here in left-to-right order, so index i in mViews shows character i of
     * mPassword.
     */
    private fun createTextView(): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        setCustomAttr(textView)
        mViews.add(textView)
        return textView
    }

    /**
     * Only the first cell is checked, so at least one cell must exist. setPasswordVisibility keeps
     * all cells on the same setting. In INPUT_TYPE_NUMBER mode no mask is ever set, so this reads
     * true.
     */
    private val passWordVisibility: Boolean
        get() = mViews[0].transformationMethod == null

    /**
     * 读取自定义属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.GridPasswordView, defStyleAttr, 0
        )
        mEnablePaste =
            typedArray.getBoolean(R.styleable.GridPasswordView_gpvEnablePaste, true)
        mInputType = typedArray.getInt(
            R.styleable.GridPasswordView_gpvInputType, mInputType
        )
        // Colors and drawables are read as resource ids and resolved through ResourceUtils. If the
        // attribute is not a resource reference, getResourceId returns the given default.
        mTextColor = ResourceUtils.getColor(
            typedArray.getResourceId(
                R.styleable.GridPasswordView_gpvTextColor, R.color.dark_default_text_color
            )
        )
        // getDimension gives pixels and toInt drops the fraction. The default goes through
        // UIUtil.sp2px only when the attribute is absent.
        mTextSize = typedArray.getDimension(
            R.styleable.GridPasswordView_gpvTextSize, UIUtil.sp2px(DEFAULT_TEXT_SIZE.toFloat())
                .toFloat()
        ).toInt()
        mPasswordLength = typedArray.getInt(
            R.styleable.GridPasswordView_gpvPasswordLength, DEFAULT_PASSWORD_LENGTH
        )
        mTransformation = typedArray.getString(R.styleable.GridPasswordView_gpvTransformation)
        mNormalBg = ResourceUtils.getDrawable(
            typedArray.getResourceId(
                R.styleable.GridPasswordView_gpvNormalBg, R.drawable.password_normal_bg
            )
        )
        mFocusBg = ResourceUtils.getDrawable(
            typedArray.getResourceId(
                R.styleable.GridPasswordView_gpvFocusBg, R.drawable.password_focus_bg
            )
        )
        mItemWidth = typedArray.getDimension(
            R.styleable.GridPasswordView_gpvItemWidth, UIUtil.dip2px(45f).toFloat()
        ).toInt()
        mItemHeight = typedArray.getDimension(
            R.styleable.GridPasswordView_gpvItemHeight, UIUtil.dip2px(45f).toFloat()
        ).toInt()
        // An empty gpvTransformation string is treated the same as a missing one.
        if (TextUtils.isEmpty(mTransformation)) {
            mTransformation = DEFAULT_TRANSFORMATION
        }
        // All reads happen before recycle, and the TypedArray must not be used after it.
        typedArray.recycle()
        // Built only after the string is settled, so the mask never gets an empty value.
        mTransformationMethod = MaskTransformationMethod(mTransformation)
    }

    private fun initDispViews() {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL
        container.showDividers = LinearLayout.SHOW_DIVIDER_NONE

        // 创建只读的 TextView 用来显示小黑点以及明文
        for (i in 0 until mPasswordLength) {
            val item = createTextView()
            container.addView(
                item, FrameLayout.LayoutParams(mItemWidth, mItemHeight)
            )
            // Spacers go only between cells. With 6 cells, 5 zero-size views of weight 1 share the
            // leftover width equally, so the cells spread across the row and keep mItemWidth by
            // mItemHeight.
            if (i < mPasswordLength - 1) {
                val space = View(context)
                container.addView(
                    space, LinearLayout.LayoutParams(
                        0, 0, 1f
                    )
                )
            }
        }
        // Added before initEditView inflates its layout, so the EditText comes later in this
        // FrameLayout's child order and is drawn above the cells.
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun initEditView() {
        View.inflate(context, R.layout.grid_password_view, this)
        mInputView = findViewById(R.id.inputView)
        // mInputView stays null if the layout has no inputView, and each public method that uses
        // it checks for this.
        if (mInputView != null) {
            if (!mEnablePaste) {
                mInputView!!.disablePaste()
            }
            // 设置最大长度为设定的值
            mInputView!!.filters = arrayOf<InputFilter>(LengthFilter(mPasswordLength))
            mInputView!!.setSelectAllOnFocus(false)
            // textWatcher is already set here because its declaration comes before the init block
            // that calls this method.
            mInputView!!.addTextChangedListener(textWatcher)

            mInputView!!.layoutParams.height = mItemHeight
            mInputView!!.layoutParams.width = mItemWidth
            // Padding of half the size on each side takes up the whole item; with an odd size one
            // pixel is left. This leaves the EditText almost no content area, and the characters
            // show only in the cells.
            mInputView!!.setPadding(mItemWidth / 2, mItemHeight / 2, mItemWidth / 2, mItemHeight / 2)
            (mInputView!!.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL
            mInputView!!.requestLayout()
            // Gives the EditText the same numeric input type and mask as the cells, so the soft
            // keyboard comes up numeric.
            setCustomAttr(mInputView!!)
        }
    }

    /**
     * Paints every cell from scratch. With mPasswordLength 6 and mPassword "12", cells 0 and 1
     * show '1' and '2', cells 2 to 5 are empty, and only cell 2 gets mFocusBg.
     */
    internal fun refreshItemState() {
        val length = mPassword.length
        // 重置每一位的背景和文字
        for ((i, view) in mViews.withIndex()) {
            view.background = mNormalBg
            view.text = if (i < length) mPassword[i].toString() else ""
            view.setTextColor(mTextColor)
        }
        // 重置"当前输入中状态"
        if (length < mPasswordLength) {
            val currentView = mViews[length]
            currentView.background = mFocusBg
        }
    }

    /*不需要刷新状态，只设置文字样式和输入类型*/
    private fun setCustomAttr(v: TextView) {
        v.setTextColor(mTextColor)
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        if (mInputType == INPUT_TYPE_PASSWORD) {
            // Order matters: setting a password inputType makes a TextView install its own
            // password transformation, so the custom mask is set after it to replace that.
            v.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            v.transformationMethod = mTransformationMethod
        } else if (mInputType == INPUT_TYPE_NUMBER) {
            v.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }
    //--设置输入框状态--//
    /**
     * 清空密码---直接开始干 把那个edittext 的text全部删除掉
     */
    fun clearPassword() {
        if (mInputView != null) {
            // Runs through the text watcher, so mPassword becomes empty, the cells repaint and the
            // listener gets onPasswordChanged.
            mInputView!!.setText(null)
        }
    }

    /**
     * 强制隐藏软键盘
     */
    fun forceInputViewClearFocus() {
        if (mInputView != null) {
            // Focusability is switched off before clearFocus so the EditText cannot take focus
            // straight back. forceInputViewGetFocus switches it on again.
            mInputView!!.isFocusable = false
            mInputView!!.isFocusableInTouchMode = false
            mInputView!!.clearFocus()
        }
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(mInputView?.windowToken, 0)
    }

    /**
     * 强制打开软件盘
     */
    fun forceInputViewGetFocus() {
        if (mInputView != null) {
            // Focusability must be restored first, or requestFocus fails after
            // forceInputViewClearFocus.
            mInputView!!.isFocusable = true
            mInputView!!.isFocusableInTouchMode = true
            mInputView!!.requestFocus()
        }
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getInputView(): DeleteEditText? {
        return mInputView
    }

    /**
     * 获取密码文本
     */
    fun getPassword(): String {
        // Equals the EditText text as of the last afterTextChanged.
        return mPassword
    }

    /**
     * 通过点设置TextView的Text文字的颜色
     * 设置输入框文本颜色
     */
    fun setTextColor(@ColorRes color: Int) {
        // refreshItemState applies the new color to the cells only; the EditText keeps the color
        // setCustomAttr gave it.
        mTextColor = ResourceUtils.getColor(color)
        refreshItemState()
    }

    fun setFocusBg(@DrawableRes backgroundResId: Int) {
        // Repaints at once; without it the new background would show only after the next text
        // change.
        mFocusBg = ResourceUtils.getDrawable(backgroundResId)
        refreshItemState()
    }

    fun setNormalBg(@DrawableRes backgroundResId: Int) {
        mNormalBg = ResourceUtils.getDrawable(backgroundResId)
        refreshItemState()
    }

    /**
     * 设置密码框变化监听---使用接口将数据进行传出
     * 设置密码改变监听
     */
    fun setOnPasswordChangedListener(listener: PasswordChangedListener?) {
        mListener = listener
    }

    // 每次密码改变时，都会修改密码的内容，监听内容的变化来刷新控件并通知监听者
    private val textWatcher = PasswordTextWatcher()

    /**
     * 设置密码
     */
    fun setPassword(charSequence: CharSequence) {
        // Passes through the LengthFilter and the text watcher just like typed input.
        if (mInputView != null) {
            mInputView!!.setText(charSequence)
        }
    }

    /**
     * 设置为数字密码输入类型，保持当前的明文/密文显示状态
     */
    fun setPasswordType() {
        // Read before the loop, because setting the input type replaces each cell's
        // transformation.
        val pwdVisibility = passWordVisibility
        for (view in mViews) {
            view.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        setPasswordVisibility(pwdVisibility)
    }


    /**
     * 设置密码的可显示和不可显示状态---调用者传入一个true/false 如果传入值为true则显示明文
     */
    fun setPasswordVisibility(show: Boolean) {
        // A null transformation shows the raw characters. This changes only the cells, not the
        // EditText.
        for (view in mViews) {
            view.transformationMethod = if (show) null else mTransformationMethod
        }
    }

    /**
     * 密码密文转换状态
     */
    fun togglePasswordVisibility() {
        setPasswordVisibility(!passWordVisibility)
    }

    // 重载 onSaveInstanceState 方法，并将数据进行保留
    // 如果遇到 Activity 重新布局，可以保留密码内容
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putString("password", mPassword)
        return bundle
    }

    // 重载 onRestoreInstanceState 方法，修改原有密码，并重新显示
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not the Bundle built in onSaveInstanceState goes straight to the
        // superclass.
        if (state is Bundle) {
            // A missing key gives an empty password.
            mPassword = state.getString("password") ?: ""
            val superData = state.getParcelable<Parcelable>("instanceState")
            if (mInputView != null) {
                // Remove-then-add leaves exactly one watcher registered. setText then runs
                // afterTextChanged, which redraws the cells and notifies the listener, including
                // onPasswordComplete if the restored text is full length.
                mInputView!!.removeTextChangedListener(textWatcher)
                mInputView!!.addTextChangedListener(textWatcher)
                mInputView!!.setText(mPassword)
            }
            super.onRestoreInstanceState(superData)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * 密码变化监听
     *
     *  1.密码输入内容变化
     *  2.密码输入完成
     */
    interface PasswordChangedListener {
        // 输入过程中密码内容变化
        fun onPasswordChanged(password: String?)

        // 密码输入完成
        fun onPasswordComplete(password: String?)
    }

    /**
     * 输入回调
     */
    private inner class PasswordTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Only afterTextChanged does work; the other two callbacks are left empty.
         */
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is treated as empty text.
            mPassword = s?.toString() ?: ""
            refreshItemState()
            if (mListener != null) {

                // 输入过程中的形态变化状态
                mListener!!.onPasswordChanged(mPassword)

                // 输入结束，需要结合 mPasswordLength
                if (mPassword.length == mPasswordLength) {
                    // Fires after every change that leaves exactly mPasswordLength characters.
                    // Typing the 6th of 6 digits gives onPasswordChanged and then
                    // onPasswordComplete; deleting one digit and typing it again fires completion
                    // again.
                    mListener!!.onPasswordComplete(mPassword)
                }
            }
        }
    }

    /**
     * 构造实例
     */
    constructor(context: Context) : this(context, null) {}

    /**
     * Passes 0 for defStyleAttr, and the next constructor passes 0 for defStyleRes.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    ) {
    }

    // 为GridPasswordView自身添加点击获取焦点的监听
    private val mOnClickListener = OnClickListener { forceInputViewGetFocus() }

    /**
     * DEFAULT_TEXT_SIZE goes through UIUtil.sp2px before it is used. The INPUT_TYPE values are
     * public so callers can compare against them.
     */
    companion object {
        // 默认TextView的Text文字的大小
        private const val DEFAULT_TEXT_SIZE = 5

        // 默认填充的密码的转化对象
        private const val DEFAULT_TRANSFORMATION = "●"

        // 默认的输入的字串的个数--也就是密码的位数
        private const val DEFAULT_PASSWORD_LENGTH = 6

        /*采用的是明文还是密文的形式进行展示的*/
        const val INPUT_TYPE_PASSWORD = 1

        /*基于数字的类型展示*/
        const val INPUT_TYPE_NUMBER = 2
    }

    /**
     * 初始化
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyleAttr defStyleAttr
     */
    init {
        // Must come first, because the two build steps below read the length, sizes, colors, mask
        // and paste setting it fills in.
        initAttrs(context, attrs, defStyleAttr) /*该组件的相关的属性构造相关的数据*/
        initDispViews()/*展示相关的View的内容/UI内容*/
        initEditView() // 初始化EditText相关
        // A tap anywhere on the view restores focusability, focuses the EditText and asks for the
        // soft keyboard.
        setOnClickListener(mOnClickListener)
        // Initial paint: every cell is empty and the first cell gets the focus background.
        refreshItemState()
    }
}
