/*
 * Stops a support-library BottomNavigationView from shifting its items. Reflection clears the menu
 * view's private mShiftingMode flag. Then each item has shifting turned off and its checked state
 * re-applied from its menu item.
 */
package ihor.tv.luganet.utils;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

import timber.log.Timber;

public final class BottomNavigationUtil {

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the menu view is the first child; any other child type makes this cast throw
        // ClassCastException, which is not caught.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is absent or not accessible, the error is only logged and no item is
            // changed.
            Timber.e(e);
        }
    }
}
