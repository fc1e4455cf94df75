/*
 * Draws a round logo badge centred in the view. It paints a white anti-aliased disk of 22dp
 * radius, then scales the wheel logo drawable over it into a square whose half-side is 29dp, so
 * the logo overhangs the disk by 7dp on every side. onSizeChanged records the size that onDraw
 * centres on.
 */
package gr.dorberen.ui.loyalty.wheel.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import gr.dorberen.R
import app.jalvedor.ViewUtils

class LoyaltyWheelLogoView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    private lateinit var fillInnerCircleLogoPaint: Paint

    private lateinit var bitmap: Bitmap
    private lateinit var canvas: Canvas

    private var width   : Float = 0F
    private var height  : Float = 0F

    init {
        initPaints()
    }

    fun initPaints() {
        fillInnerCircleLogoPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Margin added around the disk: with innerRadius at 22dp, the logo square spans 2 × (22 +
        // 7) = 58dp.
        val space = ViewUtils.dpToPx(context, 7)
        val center = PointF(width / 2, height / 2)
        val innerRadius = ViewUtils.dpToPx(context, 22)

        canvas.drawCircle(center.x, center.y, innerRadius.toFloat(), fillInnerCircleLogoPaint)
        val rect = RectF (
            center.x - space - innerRadius,
            center.y - space - innerRadius,
            center.x + space + innerRadius,
            center.y + space + innerRadius
        )
        // The drawable is fetched and converted to a bitmap on every draw. The null source rect
        // scales the whole bitmap to fill rect.
        val drawable = resources.getDrawable(R.drawable.ic_fun_wheel_logo, null)
        canvas.drawBitmap(drawable.toBitmap(), null, rect, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // onDraw centres on these stored values, which stay 0 until the first size change.
        width = w.toFloat()
        height = h.toFloat()

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
    }
}
