// Stand-in for ENViews' ENPlayView (animated play icon): a plain view, declared in the player layouts.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
