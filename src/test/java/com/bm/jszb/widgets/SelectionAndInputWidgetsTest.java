/*
 * Tests three widgets without an activity. The first is CheckBoxSpecial, whose two-argument
 * setChecked chooses whether the listener hears the change, while a click does notify. The second
 * is EmojiFilter used as an EditText input filter. The third is ClipViewLayout, which measures
 * itself square and cuts a 400-pixel avatar out of a two-coloured picture.
 */
package com.bm.jszb.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The check box of the edit lists, the emoji-free text input and the avatar clip. */
@RunWith(RobolectricTestRunner.class)
public class SelectionAndInputWidgetsTest {

    @Test
    public void checkBoxNotifiesOnlyWhenAskedTo() {
        final List<Boolean> changes = new ArrayList<>();
        CheckBoxSpecial box = new CheckBoxSpecial(RuntimeEnvironment.getApplication());
        box.setOnCheckedChangeListener(new CheckBoxSpecial.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxSpecial buttonView, boolean isChecked) {
                changes.add(isChecked);
            }
        });
        // With false as the second argument, the state changes but the listener hears nothing.
        box.setChecked(true, false);
        assertTrue(box.isChecked());
        assertEquals("[]", changes.toString());
        // With true, the change to false is reported; the click then toggles back to true and
        // reports that too.
        box.setChecked(false, true);
        box.performClick();
        assertEquals("[false, true]", changes.toString());
    }

    @Test
    public void emojiAreDroppedFromTypedText() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{new EmojiFilter()});
        // setText runs through the filters, so both the surrogate pair and the two-character
        // sequence after 打卡 are removed, while the Chinese text, the space and the ASCII letters
        // stay.
        editText.setText("健身\uD83D\uDCAA打卡\u2764\uFE0F ok");
        assertEquals("健身打卡 ok", editText.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarClipIsTheSquareInTheMiddle() {
        ClipViewLayout clip = new ClipViewLayout(RuntimeEnvironment.getApplication());
        // The left half is red and the right half blue, so a centred square clip has to show both
        // colours.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int y = 0; y < 100; y++) {
            for (int x = 100; x < 200; x++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        clip.setImageBitmap(picture);
        // The width is exact at 500 and the height is unspecified; the view still measures itself
        // square, 500 high.
        clip.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(500, clip.getMeasuredHeight());
        clip.layout(0, 0, 500, 500);
        clip.draw(new android.graphics.Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)));

        Bitmap avatar = clip.clip();
        assertEquals(400, avatar.getWidth());
        assertEquals(400, avatar.getHeight());
        // the picture is scaled to cover the square and centred: red on the left, blue on the right
        assertEquals(Color.RED, avatar.getPixel(100, 200));
        // Covering a 400 square scales the 200×100 picture by 4 to 800×400. Centred, the clip
        // spans source x 50 to 150, so clip x 100 maps to source x 75 (red) and clip x 300 to
        // source x 125 (blue).
        assertEquals(Color.BLUE, avatar.getPixel(300, 200));
        assertFalse(avatar.getPixel(100, 200) == avatar.getPixel(300, 200));
    }
}
