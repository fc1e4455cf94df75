/*
 * An image view that forwards its touch stream to a drag gesture listener. It reports releases
 * that the gesture detector did not handle. setGestureDetector wires the listener and detector and
 * registers the view as its own touch listener.
 */
package gr.dorberen.views.jalvedor;

import app.touch.DragGestureListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;

public class JalveDorView extends AppCompatImageView implements View.OnTouchListener {

  private GestureDetectorCompat gestureDetector;

  private DragGestureListener listener;

  public JalveDorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    boolean dispatchTouchEvent =
        motionEvent.getActionMasked() == MotionEvent.ACTION_UP
            || motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL;

    // onRelease fires only on up or cancel, and only when the detector did not consume the event.
    // For example, an up that ends a fling the detector handles does not trigger onRelease.
    if (!gestureDetector.onTouchEvent(motionEvent) && dispatchTouchEvent) {
      listener.onRelease(motionEvent);
    }

    // Consumes every event, so the view keeps receiving the rest of each gesture.
    return true;
  }

  /**
   * Must be called before any touch reaches onTouch, because onTouch uses both gestureDetector and
   * listener.
   */
  public void setGestureDetector(DragGestureListener listener) {
    this.listener = listener;
    gestureDetector = new GestureDetectorCompat(getContext(), listener);
    setOnTouchListener(this);
  }
}
