package com.bm.jszb.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.bm.jszb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Picking pictures from the device's images: at most the asked number, handed back with result code 125. */
@RunWith(RobolectricTestRunner.class)
public class SelectPictureActivityTest {

    /** The device's image store with three pictures. */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/c.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void atMostTheAskedNumberIsPickedAndHandedBack() {
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        // the chat screen asks with the number as a String
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class)
                .putExtra("intent_max_num", "2");
        SelectPictureActivity activity = Robolectric.buildActivity(SelectPictureActivity.class, start).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gv_picture);
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 1, 1);
        activity.findViewById(R.id.tv_right).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(125, shadow.getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/a.jpg"),
                shadow.getResultIntent().getStringArrayListExtra("intent_selected_picture"));
    }

    @Test
    public void nothingPickedKeepsTheScreenOpen() {
        SelectPictureActivity activity = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        activity.findViewById(R.id.tv_right).performClick();
        assertFalse(activity.isFinishing());
    }
}
