/*
 * Checks that every id in ProductR's three nested classes equals the same-named field of the app's
 * R class. It then starts MainActivity and resolves a string, a layout and a view id through
 * ProductR.
 */
package com.welletec.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.welletec.android.template.MainActivity;
import com.welletec.android.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ProductRTest {
    @Test
    public void idsEqualRAndResolve() throws Exception {
        Class<?>[] types = ProductR.class.getClasses();
        assertEquals(3, types.length);
        for (Class<?> type : types) {
            // Each nested class maps to R's nested class of the same simple name, e.g.
            // ProductR.string to R$string; a missing class or field throws and fails the test.
            Class<?> rType = Class.forName(R.class.getName() + "$" + type.getSimpleName());
            for (Field field : type.getFields()) {
                // The field name is the failure message, so a mismatch names the resource.
                assertEquals(field.getName(), rType.getField(field.getName()).getInt(null), field.getInt(null));
            }
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Send image to", activity.getString(ProductR.string.send_image_to));
        assertTrue(activity.getLayoutInflater().inflate(ProductR.layout.plain_text_input_layout, null)
                .findViewById(ProductR.id.plain_text_input_edittext) instanceof EditText);
    }
}
