/*
 * Tests FilterActivity by starting it with an options url, a role and a preset condition, then
 * reading which option texts are drawn in the primary red. marked walks the content view
 * recursively, tap clicks an option by its text and drains the main looper, and the test checks
 * the initial marks, the marks after taps and a reset, and the condition map returned with
 * RESULT_OK.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter screen (nothing in the app starts it): options from the url it is given, the chosen ones marked, the choice handed back. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Screens.closeAll();
    }

    /** The option texts shown in red. */
    private static List<String> marked(FilterActivity filter) {
        List<String> out = new ArrayList<>();
        // The color resource is resolved to the int that getCurrentTextColor returns, so the two
        // can be compared directly.
        int red = RuntimeEnvironment.getApplication().getResources().getColor(R.color.primary_red);
        collect(filter.activityFilterContent, red, out);
        return out;
    }

    private static void collect(View view, int red, List<String> out) {
        // A red TextView is collected and not searched further; other groups are searched child by
        // child, so the list follows layout order.
        if (view instanceof TextView && ((TextView) view).getCurrentTextColor() == red) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), red, out);
            }
        }
    }

    private static void tap(FilterActivity filter, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText takes an ArrayList<View>, hence the cast through ArrayList<?>.
        filter.activityFilterContent.findViewsWithText((ArrayList<View>) (ArrayList<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // When a text matches several views, the last match is clicked; with no match, get throws.
        found.get(found.size() - 1).performClick();
        // idle drains the main looper so the marks are redrawn before the next check.
        Screens.idle();
    }

    @Test
    public void showsTheOptionsMarksTheChosenAndHandsTheChoiceBack() throws Exception {
        HashMap<String, ArrayList<String>> condition = new HashMap<>();
        condition.put("tags", new ArrayList<>(Arrays.asList("浪漫")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("url", "http://api.example/2/api/1/work/options").putExtra("role", "策划布置").putExtra("condition", condition);
        FilterActivity filter = Screens.start(intent);
        // applyButton is only assigned once the options have loaded.
        Screens.waitFor(() -> filter.applyButton != null);

        assertTrue(Screens.texts(filter.activityFilterContent).containsAll(Arrays.asList("类别", "风格", "策划布置", "中式", "重置", "确定")));
        // Each group without a preset marks its all option; the preset tag is marked in its own
        // group.
        assertEquals(Arrays.asList("全部", "浪漫"), marked(filter));

        tap(filter, "中式");
        tap(filter, "婚纱摄影");
        // Picking a category replaces that group's all option, and the order is the layout's: the
        // category group comes before the tags group.
        assertEquals(Arrays.asList("婚纱摄影", "浪漫", "中式"), marked(filter));
        tap(filter, "重置");
        // Reset returns both groups to their all option and drops the preset tag.
        assertEquals(Arrays.asList("全部", "全部"), marked(filter));
        tap(filter, "化妆造型");
        filter.applyButton.performClick();

        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        HashMap<?, ?> chosen = (HashMap<?, ?>) shadowOf(filter).getResultIntent().getSerializableExtra("condition");
        assertEquals(Arrays.asList("化妆造型"), chosen.get("category"));
        // Only the category is handed back; a group left at its all option adds no key.
        assertEquals(1, chosen.size());
    }
}
