/*
 * Rotates a view about its centre with a RotateAnimation kept in the view's tag under its own id,
 * so later calls reuse it. setCancelFlag stores true in the view's plain tag, and startRotation
 * resets that tag to false before starting.
 */
package com.fentalor.stock.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

fun View.setCancelFlag() {
    setTag(true)
}


fun View.startRotation(fromDegrees:Float, toDegrees:Float, duration:Long, repeatCount:Int){
    var rotateAnim = this.getTag(this.id) as? RotateAnimation
    if(rotateAnim==null) {
        rotateAnim = RotateAnimation(
            fromDegrees,  //起始角度
            toDegrees,  //结束角度
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,  //X轴相对位置
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f   //Y轴相对位置
        )
    }
    rotateAnim.duration = duration
    rotateAnim.repeatCount = repeatCount //重复执行
    this.setTag(false)
    rotateAnim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // The flag is checked only when a repeat begins, so a cancel requested mid-turn lets
            // the current turn finish first.
            if(this@startRotation.getTag()==true){
                animation?.cancel()
            }
        }

    })
    this.setTag(this.id, rotateAnim)
    this.startAnimation(rotateAnim)
}
