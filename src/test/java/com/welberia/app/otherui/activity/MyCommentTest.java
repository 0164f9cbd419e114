/*
 * Comments on a work and an article through CommentActivity and rates a shop through
 * GradeActivity, then opens "my comments" from the "me" tab. The test checks that each of the
 * three pages (shops, works, articles) lists what was commented. It also checks that tapping the
 * first row records a start of the matching detail screen with the item's id. The page helper
 * waits for a pager fragment's list to load, and tapFirstRow reads the started intent from
 * Robolectric's record without launching it.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.app.otherui.activity.CommentTest.comment;
import static com.welberia.app.otherui.activity.CommentTest.shown;
import static com.welberia.app.otherui.activity.CommentTest.visible;
import static com.welberia.app.otherui.activity.CommentTest.logInNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 32: "my comments" from the "me" tab (MyCommentActivity, comment/{team,work,article}/me); a row opens its
 * shop, work or article. The comments are made on their screens with the extras the detail screens send.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    @After
    public void close() throws Exception {
        // Closes every screen the test opened, so later tests start clean.
        Screens.closeAll();
    }

    /** The list of a page once it has loaded. */
    private static RecyclerView page(MyCommentActivity screen, int index) throws Exception {
        // The wait covers a fragment whose view is not created yet and a list still hidden while
        // its data loads.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) screen.myCommentVp.getAdapter()).getItem(index);
        Screens.waitFor(() -> page.getView() != null
                && page.getView().findViewById(R.id.dangqi_rv).getVisibility() == android.view.View.VISIBLE);
        return (RecyclerView) page.getView().findViewById(R.id.dangqi_rv);
    }

    /** Taps the first row of a page; returns the screen it opens. */
    private static Intent tapFirstRow(MyCommentActivity screen, RecyclerView list) {
        // The returned texts are discarded; the call is made so rows are shown before visible
        // looks for one to click.
        shown(list);
        visible(list, R.id.tandian_list_lay).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void myCommentsListWhatIRatedAndCommentedAndOpenIt() throws Exception {
        logInNewUser("13900000145");
        comment(new Intent(app(), CommentActivity.class).putExtra("id", "w6").putExtra("type", "work"), "主持人很有感染力");
        comment(new Intent(app(), CommentActivity.class).putExtra("id", "a2").putExtra("type", "article"), "预算表很实用");
        // The shop is rated rather than commented: GradeActivity takes text plus a star rating.
        GradeActivity grade = Screens.start(new Intent(app(), GradeActivity.class).putExtra("id", "t8"));
        grade.pinglunInput.setText("主持稳重");
        grade.pinglunRatingbar.setRating(5);
        grade.gradeSubmit.performClick();
        // Waiting for GradeActivity to finish marks the submit as done, before the list that
        // should show it is opened.
        Screens.waitFor(grade::isFinishing);

        MainActivity main = Screens.start(Screens.launcherIntent());
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.main_bottom_bar)).getTabAt(3).select();
        Screens.idle();
        main.findViewById(R.id.user_comment_lay).performClick();
        MyCommentActivity screen = Screens.start(shadowOf(main).getNextStartedActivity());
        assertEquals("我评论过的", screen.contentHeaderCenterText.getText().toString());

        List<String> teams = shown(page(screen, 0));
        // The second text of the shops page must begin with the shop's category line.
        assertTrue(teams.toString(), teams.contains("喜乐主持团队") && teams.get(1).startsWith("婚礼主持 • "));
        Intent team = tapFirstRow(screen, page(screen, 0));
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("t8", team.getStringExtra("id"));

        // Switching tabs makes the pager bring up page 1; page(screen, 1) then waits for that
        // page's list.
        screen.findTab2.performClick();
        assertTrue(shown(page(screen, 1)).contains("温馨婚礼主持现场"));
        Intent work = tapFirstRow(screen, page(screen, 1));
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("w6", work.getStringExtra("id"));

        screen.findTab3.performClick();
        assertTrue(shown(page(screen, 2)).contains("婚礼预算怎么分"));
        Intent article = tapFirstRow(screen, page(screen, 2));
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a2", article.getStringExtra("id"));
    }
}
