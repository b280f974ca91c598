/*
 * Shows a full-screen layer whose root fades in over 1.5 seconds, after which the root gets a
 * cover color and the jump button, close icon and background layout are set visible. The system
 * entry transition is turned off in onCreate, and a short fade pair plays on finish. The four view
 * fields are looked up once in onCreate and then used by the animation listener.
 */
package com.obtavel.android.personal.ui.comment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.obtavel.android.R
import com.obtavel.android.util.StatusBarUtil
import com.obtavel.android.widget.roundview.RoundTextView

class CommentedActivity : AppCompatActivity() {

    var rootLayout: LinearLayout?=null
    var backgroundLayout: RelativeLayout?=null
    var jumpButton: RoundTextView?=null
    var closeImage: ImageView?=null


    /**
     * Passing zero for both animation ids turns off the window transition, so the only entry
     * effect is the alpha fade in onCreate.
     */
    private fun disableActivityAnimation() {

        try {
            overridePendingTransition(0, 0)
        } catch (ignored: Exception) {
        }

    }


    /**
     * The transition is overridden after super.finish so the fade resources replace the default
     * exit animation; any exception from it is swallowed.
     */
    override fun finish() {
        super.finish()
        try {
            overridePendingTransition(R.anim.webview_close_fade_in_short, R.anim.webview_close_fade_out_short)
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commented_layout)

        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        rootLayout = findViewById(R.id.rl)
        backgroundLayout = findViewById(R.id.rlBg)
        jumpButton = findViewById(R.id.rlJump)
        closeImage = findViewById(R.id.imgClose)

        disableActivityAnimation()

        // Alpha rises from 0 to 1 over 1500 ms, and the controls are only made visible once it
        // ends.
        val alpha = AlphaAnimation(0f, 1f)
        alpha.setDuration(1500)
        rootLayout?.startAnimation(alpha)
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {


            }

            // Runs once the fade completes: the root takes the night cover color and the three
            // other views are set visible.
            override fun onAnimationEnd(animation: Animation) {
                rootLayout?.setBackgroundColor(resources.getColor(R.color.product_web_cover_night))
                jumpButton?.visibility = View.VISIBLE
                closeImage?.visibility = View.VISIBLE
                backgroundLayout?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }


}
