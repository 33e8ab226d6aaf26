// Stand-in for com.turingtechnologies.materialscrollbar.AlphabetIndicator from the
// MaterialScrollBar library, which is not served on Maven Central.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the letter of the first visible row while the list scrolls; MaterialScrollBar places it
 * beside the bar and sets its letter.
 */
public class AlphabetIndicator extends TextView {

    public AlphabetIndicator(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC000000);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setVisibility(View.GONE);
    }
}
