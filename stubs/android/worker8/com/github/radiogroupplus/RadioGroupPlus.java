// Stand-in for RadioGroupPlus (worker8.com.github.radiogroupplus, not served): a plain LinearLayout; the code calls none of its members.
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioGroupPlus extends LinearLayout {

    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
