// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare.PlatformListFakeActivity): only its share-button callback interface.
package cn.sharesdk.onekeyshare;

import android.view.View;

import java.util.List;

public class PlatformListFakeActivity {
    public interface OnShareButtonClickListener {
        void onClick(View v, List<Object> checkedPlatforms);
    }
}
