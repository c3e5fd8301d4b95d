/*
 * Attaches EditSearchByChangeObserver to the search box of the share-search layout with a listener
 * that logs each search. It then advances Robolectric's paused main looper by hand to fix the
 * timing: each text change restarts the wait, a search fires only after DELAY_MILLIS of quiet and
 * with trimmed text, and the keyboard action searches at once.
 */
package com.bm.jszb.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.bm.jszb.listeners.OnSearchIconClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The search boxes search once typing pauses, or at once on the search key. */
@RunWith(RobolectricTestRunner.class)
public class EditSearchByChangeObserverTest {

    @Test
    public void searchesTheTrimmedTextOnceTypingPauses() {
        final List<String> searches = new ArrayList<>();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.activity_share_search);
        EditText editText = screen.findViewById(R.id.et_search);
        new EditSearchByChangeObserver().createObserver(editText, new OnSearchIconClickListener() {
            @Override
            public void onSearchIconClick(String data) {
                searches.add(data);
            }
        }, null);

        editText.setText("ya");
        // 200 ms pass with 'ya' still unsearched; the change that follows starts the wait again,
        // so 'ya' is never searched at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        editText.setText(" yam ");
        // Counted from the second change, this is one millisecond short of the delay, so nothing
        // has been searched yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EditSearchByChangeObserver.DELAY_MILLIS - 1));
        assertEquals("[]", searches.toString());
        // The last millisecond completes the delay, and ' yam ' arrives trimmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[yam]", searches.toString());

        editText.setText("yoga");
        // The keyboard action searches 'yoga' at once, without waiting out the delay.
        UserSteps.pressKeyboardAction(editText);
        assertEquals("[yam, yoga]", searches.toString());
        // the pending search of the same text is dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[yam, yoga]", searches.toString());
    }
}
