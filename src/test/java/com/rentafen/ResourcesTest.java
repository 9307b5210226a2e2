/*
 * Inflates every generated view binding and the two row menus under the app theme. A layout whose
 * ids or view types no longer match its binding, or a menu resource that fails to inflate, shows
 * up as a test failure. Bindings are found by listing the compiled classes of the databinding
 * package and calling each one's static inflate method through reflection.
 */
package com.rentafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The resources in src/main/res fit the code: every view binding inflates its layout (ids and view types as the
 * binding casts them), and the two row menus inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Wraps the application in the app theme so that theme attributes used by layouts and menus
     * resolve during inflation.
     */
    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RentaFen);
    }

    @Test
    public void everyBindingInflates() throws Exception {
        Context context = themed();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Works only when that package is a directory on the test classpath, since a File needs a
        // file URI; a jar would fail here.
        File dir = new File(ResourcesTest.class.getClassLoader().getResource("com/rentafen/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            // The suffix check skips nested and synthetic classes, whose file names end in
            // something other than Binding.class.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.rentafen.databinding." + file.replace(".class", ""));
            try {
                ViewBinding bound = (ViewBinding) binding
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
                assertTrue(bound.getRoot() instanceof View);
                count++;
            } catch (Exception e) {
                // Reflection wraps the inflater's exception in an InvocationTargetException, so
                // the cause carries the useful message.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Failures are collected rather than thrown, so one run reports every broken binding at
        // once.
        assertEquals("bindings that fail to inflate", new ArrayList<String>(), failures);
        // The lower bound keeps the test from passing when the directory holds no bindings at all.
        assertTrue("bindings found: " + count, count >= 63);
    }

    @Test
    public void rowMenusInflate() {
        Context context = themed();
        Menu block = inflate(context, R.menu.item_menu_block);
        assertEquals(1, block.size());
        assertEquals("Block", block.getItem(0).getTitle().toString());
        Menu unblock = inflate(context, R.menu.item_menu_block_unblock);
        assertEquals(1, unblock.size());
        assertEquals("Unblock", unblock.getItem(0).getTitle().toString());
    }

    private Menu inflate(Context context, int menuRes) {
        // A PopupMenu anchored to a throwaway view is used only to get a Menu filled from the
        // resource.
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.inflate(menuRes);
        return popup.getMenu();
    }
}
