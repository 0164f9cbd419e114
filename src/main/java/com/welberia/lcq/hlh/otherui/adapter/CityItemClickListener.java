/*
 * Stores the tapped city as the current one, both in UserSession and in saved config. It then
 * flags the home, works and find fragments to reload and closes the city screen.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.mainui.FindFragment;
import com.welberia.lcq.hlh.mainui.HomeFragment;
import com.welberia.lcq.hlh.mainui.UserSession;
import com.welberia.lcq.hlh.mainui.WorksFragment;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * 选定城市：记为当前城市（city_id、city_name存入本地配置，启动时由MainActivity读回），
 * 首页、作品列表和发现页回到前台时按新城市重新加载，然后关闭城市页
 */
final class CityItemClickListener implements View.OnClickListener {
    final CityAdapter adapter;
    final JSONObject city;

    CityItemClickListener(CityAdapter adapter, JSONObject city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public final void onClick(View v) {
        UserSession.cityId = DeviceUtil.getJsonValue("id", city);
        UserSession.cityName = DeviceUtil.getJsonValue("name", city);
        // Runs after the session fields are set, because the saved values are read from them.
        adapter.activity.appContext.saveConfig("city_id", UserSession.cityId);
        adapter.activity.appContext.saveConfig("city_name", UserSession.cityName);
        // Static flags, set before finish so the fragments find them when they come back to the
        // front.
        WorksFragment.needsRefresh = true;
        HomeFragment.needRefresh = true;
        FindFragment.needRefresh = true;
        adapter.activity.finish();
    }
}
