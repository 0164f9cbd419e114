/*
 * Starts a search from the keyboard's search action, or shows a toast asking for input when the
 * box is empty.
 */
package com.welberia.app.otherui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welberia.lcq.hlh.util.UiUtil;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            SearchActivity

final class SearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    SearchEditorActionListener(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; every other action does nothing here.
        if(i == 3)
            if(textview.getText().toString().isEmpty())
                UiUtil.showToast(activity, "\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57");
            else
                activity.doSearch(textview.getText().toString());
        // Returning false leaves the event unconsumed, so default handling continues.
        return false;
    }

    final SearchActivity activity;
}
