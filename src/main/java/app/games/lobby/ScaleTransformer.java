/*
 * Scales lobby pages by their offset from the centre. Pages one full page away or more, and most
 * pages in between, are drawn at 0.9 of full size.
 */
package app.games.lobby;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

  @Override
  public void transformPage(View page, float position) {

    if (position <= -1.0F || position >= 1.0F) {

      page.setScaleX(0.9f);
      page.setScaleY(0.9f);
    }
    else if (position == 0.9F) {

      page.setScaleX(1);
      page.setScaleY(1);
    }
    else if (1 - Math.abs(position) > 0.9f) {

      page.setScaleY(1 - Math.abs(position));
      page.setScaleX(1 - Math.abs(position));
    }
    else {

      page.setScaleY(0.9f);
      page.setScaleX(0.9f);
    }
  }
}
