/*
 * Inflates, under Robolectric, every layout the generated data-binding mapper knows and checks
 * each binding's class and views. The mapper recognises a layout when its tag "layout/<name>_0"
 * maps back to that layout's id.
 */
package com.mirivo.androidude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Each layout the mapper names inflates into the portrait binding it names, with every view the
 * binding holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /** Views that only the landscape variants hold; the portrait bindings pass null for them. */
    private static final List<String> LAND_ONLY = Arrays.asList("divider4", "divider6", "textView2", "tvOtherEportPanel");

    @Test
    public void everyLayoutGetsTheBindingTheMapperNames() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        // R.layout's public int fields list every layout id of the app, including layouts without
        // data binding.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // Layouts the mapper does not map under that tag give another id and are skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            layouts++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            String name = layout.getName() + ": " + binding.getClass().getSimpleName();
            // A class name ending in dImpl, such as a LandImpl binding, fails this check, so each
            // layout must inflate into its portrait binding.
            assertTrue(name, binding.getClass().getSimpleName().matches(".*[^d]Impl"));
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !LAND_ONLY.contains(field.getName())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // Exactly 30 layouts must match, so adding a layout to the mapper or dropping one from it
        // changes this count.
        assertEquals(30, layouts);
    }
}
