/*
 * Draws a prize wheel: a white disk as wide as the view, a thin black ring 15dp inside it, and one
 * 30° wedge per entry in wheelOfFortunePrizesImages. Each wedge is filled with a radial gradient
 * from its prize's colours, outlined in black, and carries its image along its bisector. Angles
 * are never computed; instead the one canvas is rotated step by step. onDraw starts at 15°, each
 * slot adds a net 30°, and a final -15° lines up the twelve rim dots with the slot boundaries.
 * Both public lists are read by the same index, so the model list must be at least as long as the
 * image list.
 */
package gr.dorberen.ui.loyalty.wheel.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import gr.dorberen.domain.loyalty.wheel_prize.WheelPrize
import app.jalvedor.ViewUtils

class LoyaltyWheelView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    private lateinit var fillOuterCirclePaint       : Paint
    private lateinit var fillArcPaint               : Paint
    private lateinit var fillOuterCirclePointsPaint : Paint
    private lateinit var borderInnerCirclePaint     : Paint
    private lateinit var borderArcPaint             : Paint

    private lateinit var bitmap : Bitmap
    private lateinit var canvas : Canvas

    /**
     * Read in parallel with the image list. A null entry gives its wedge a plain white fill.
     */
    var wheelOfFortunePrizeModels   : MutableList<WheelPrize?> = ArrayList()
    /**
     * Its size sets how many wedges are drawn. A null entry leaves its wedge without an image.
     */
    var wheelOfFortunePrizesImages  : MutableList<Bitmap?> = ArrayList()

    private var width   : Float = 0F
    private var height  : Float = 0F

    init {
        initPaints()
    }

    private fun setArcGradient(
        i: Int,
        center: PointF
    ) {
        // Once the shader is set, the fill takes its colours from the gradient, which runs from
        // startPaint at the wheel centre to endPaint at width / 2. The wedges stop 15dp short of
        // that radius, so endPaint is never fully reached.
        fillArcPaint.color = wheelOfFortunePrizeModels[i]?.startPaint ?: Color.WHITE
        fillArcPaint.shader = RadialGradient(
            center.x,
            center.y,
            width / 2,
            wheelOfFortunePrizeModels[i]?.startPaint ?: Color.WHITE,
            wheelOfFortunePrizeModels[i]?.endPaint ?: Color.WHITE,
            Shader.TileMode.CLAMP
        )
    }

    private fun drawPrizeImage(canvas: Canvas, center: PointF, radius: Float, i: Int) {
        // Turns onto the slot's bisector. With the loop's -15° and +30°, every slot advances the
        // canvas 30°, with or without an image.
        canvas.rotate(15F, center.x, center.y)
        // Render image
        if (wheelOfFortunePrizesImages[i] != null) {
            // In the rotated frame the bisector runs along +x from center. The image starts 52dp
            // (40 + 12) out from the centre, ends 2dp inside the wedge's radius, and is 28dp tall,
            // centred on the bisector.
            canvas.drawBitmap(
                wheelOfFortunePrizesImages[i]!!,
                null,
                Rect(
                    ((center.x.toInt().toFloat() + (ViewUtils.dpToPx(context, 40)) + ViewUtils.dpToPx(context, 12)).toInt()    ),
                    ((center.y - (ViewUtils.dpToPx(context, 14))).toInt()                                ),
                    ((center.x + radius - ViewUtils.dpToPx(context, 2)).toInt()                          ),
                    ((center.y + (ViewUtils.dpToPx(context, 14))).toInt()                                )
                ),
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
        }
    }

    private fun drawPrizeArcs(canvas: Canvas, center: PointF, radius: Float) {
        val rect = RectF (
            center.x - radius,
            center.y - radius,
            center.x + radius,
            center.y + radius
        )

        // With no images nothing at all is drawn here, not even the rim dots.
        if (wheelOfFortunePrizesImages.isNotEmpty()) {
            for (i in 0 until wheelOfFortunePrizesImages.size) {
                setArcGradient(i, center)
                // Slot i's arc starts at canvas angle 30·i: 15° from onDraw, plus 30° per earlier
                // slot, minus 15° here. For example, slot 2 covers 60° to 90°.
                canvas.rotate(-15F, center.x, center.y)
                canvas.drawArc(rect, 0F, 30F, true, fillArcPaint)
                canvas.drawArc(rect, 0F, 30F, true, borderArcPaint)
                drawPrizeImage(canvas, center, radius, i)
                canvas.rotate(30F, center.x, center.y)
            }

            // After 12 slots the canvas sits at 15° + 360°. This returns it to 0° so
            // the dots land on slot boundaries.
            canvas.rotate(-15F, center.x, center.y)
            setupOuterCirclePoints(canvas)
        }
    }

    /**
     * Draws twelve black 4dp dots centred 6dp in from the right edge, turning 30° about the view
     * centre before each one. With the canvas back at 0°, they fall at 30°, 60°, … 360°. The count
     * stays 12 whatever the number of slots.
     */
    private fun setupOuterCirclePoints(canvas: Canvas) {
        val center = PointF(width - ViewUtils.dpToPx(context, 6), height / 2)
        val radius = ViewUtils.dpToPx(context, 4)
        for (i in 0..11) {
            canvas.rotate(30F, (width / 2), (height / 2))
            canvas.drawCircle(center.x, center.y, radius.toFloat(), fillOuterCirclePointsPaint)
        }
    }

    fun initPaints() {
        borderInnerCirclePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            isAntiAlias = true
            alpha = 255
        }
        fillOuterCirclePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        fillOuterCirclePointsPaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        fillArcPaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
            isAntiAlias = true
            alpha = 255
        }
        borderArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.BLACK
            strokeWidth = ViewUtils.dpToPx(context, 1).toFloat()
            isAntiAlias = true
            alpha = 255
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Pre-rotation that, combined with the -15° applied per slot, makes slot 0 span 0° to 30°
        // clockwise from the positive x axis.
        canvas.rotate(15F, width / 2, height / 2)

        val outerCircleCenter = PointF(width / 2, height / 2)
        // The radius comes from width alone, so the wheel fits only when height is at least width.
        val outerRadius = width / 2

        canvas.drawCircle(outerCircleCenter.x, outerCircleCenter.y, outerRadius, fillOuterCirclePaint)

        val innerCircleStartPoint = PointF(width / 2, height / 2)
        // The 15dp band between the two circles holds the rim dots.
        val innerCircleRadius = outerRadius - ViewUtils.dpToPx(context, 15)

        canvas.drawCircle(innerCircleStartPoint.x, innerCircleStartPoint.y, innerCircleRadius, borderInnerCirclePaint)
        drawPrizeArcs(canvas, innerCircleStartPoint, innerCircleRadius)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        height = h.toFloat()

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
    }
}
