// Stand-in for android-flip's FlipViewController, which is not served: the real view draws its
// page flips with OpenGL; this one shows one adapter page at a time and turns to the next page
// when touched.
package com.aphidmobile.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AdapterViewFlipper;

public class FlipViewController extends AdapterViewFlipper {

    public FlipViewController(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showNext();
        }
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
