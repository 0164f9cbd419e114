package com.welberia.app.otherui.activity;

import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

// Referenced classes of package com.welberia.lcq.hlh.otherui.activity:
//            SearchActivity

final class SearchTextWatcher
    implements TextWatcher
{

    SearchTextWatcher(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // An empty box hides the delete icon and shows the list.
        if(editable.toString().length() == 0)
        {
            activity.searchIvDel.setVisibility(View.GONE);
            activity.searchRv.setVisibility(View.VISIBLE);
        } else
        {
            activity.searchIvDel.setVisibility(View.VISIBLE);
            // Sets IME option 3, the search action, which the editor listener acts on; the keyboard
            // restarts its input to show it.
            if(activity.searchEdit.getImeOptions() != EditorInfo.IME_ACTION_SEARCH)
            {
                activity.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                ((android.view.inputmethod.InputMethodManager) activity.getSystemService("input_method")).restartInput(activity.searchEdit);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final SearchActivity activity;
}
