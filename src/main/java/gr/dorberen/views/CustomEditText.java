/*
 * An edit text that caps input at 30 characters and rejects symbol characters and surrogate
 * characters. The filters are installed only from the XML-inflation constructor.
 */
package gr.dorberen.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

  public CustomEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFilters();
  }

  private void applyFilters() {
    // The character filter runs first, so rejected text is dropped before the length cap is
    // applied.
    setFilters(new InputFilter[]{
      new CharacterFilter(),
      new InputFilter.LengthFilter(30)
    });
  }

  private class CharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
        int dstart, int dend) {
      // Checks each inserted character; a single bad character drops the whole chunk. For example,
      // pasting a word that contains one emoji inserts nothing.
      for (int i = start; i < end; i++) {
        int type = Character.getType(source.charAt(i));
        if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL ||
          "\n".equalsIgnoreCase(source.toString())) {
          return "";
        }
      }
      // Returning null keeps the inserted text unchanged.
      return null;
    }
  }
}
